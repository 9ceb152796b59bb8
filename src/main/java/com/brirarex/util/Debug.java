package com.brirarex.util;

/***************************************************************************************************************************************************************
 * Class for debug messages
 **************************************************************************************************************************************************************/
public class Debug {
	// Debug switch
	public static final boolean debuggingOn = true;

	/**
	 * This method used to print some message
	 */
	public static final void print(String string) {
		// debuggingOn is a compile-time constant, so setting it to false silences both overloads.
		if (debuggingOn)
			System.out.println("Debug: " + string);
	}

	/**
	 * This method used to print some message along with object
	 */
	public static final void print(String string, Object o) {
		// Writes to standard error, unlike the one-argument form, and prints only the class name
		// of o. A null o throws NullPointerException.
		if (debuggingOn) {
			System.err.println("Debug: " + string);
			System.err.println("       " + o.getClass().getName());
		}
	}
}
