/*
 * Home interface whose create method hands clients a new remote stateless bean reference.
 */
package com.brirarex.stateless;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface HLCkaverystatelessRemoteHome extends EJBHome {
	public HLCkaverystatelessRemote create() throws CreateException, RemoteException;
}
