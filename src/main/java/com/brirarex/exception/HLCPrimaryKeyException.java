/*
 * Checked exception type offering a no-message and a message constructor.
 */
package com.brirarex.exception;

public class HLCPrimaryKeyException extends java.lang.Exception {

	public HLCPrimaryKeyException() {
		super();
	} 

	public HLCPrimaryKeyException(String pMessage) {
		super(pMessage);
	}

}
