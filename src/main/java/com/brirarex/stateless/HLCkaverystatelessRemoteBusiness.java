package com.brirarex.stateless;

/**
 * Remote business interface
 */

public interface HLCkaverystatelessRemoteBusiness {
}
