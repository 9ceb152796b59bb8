/*
 * Remote component interface through which clients reach the stateless bean's enrollment, login,
 * password, approval and account-update methods, each of which passes its arguments to the member
 * DAO; getRoleName and the enrollment and user lookups turn DAO failures into EJBException.
 */
package com.brirarex.stateless;

import com.brirarex.util.HLCMemberDetails;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public interface HLCkaverystatelessRemote extends EJBObject, HLCkaverystatelessRemoteBusiness
{
	public String addEnrollDetails(HLCMemberDetails objMember) throws RemoteException;
	public ArrayList getEnrolDetailsBasedOnCategory(String category)
	throws RemoteException;
	public HLCMemberDetails getSingleEnrolDet(String libCrdNum)
	throws RemoteException;
	public boolean updateApproveStatus(String libCardNum, String rolId, String rolName, String approveStat,String apprComment)
	throws RemoteException;
	public String getRoleName(String rolId)throws RemoteException;
	/**
	 * The bean returns null without consulting the DAO unless both arguments are non-null and
	 * non-blank.
	 */
	public String isLoginDetailExists(String usrName, String password)
	throws RemoteException;
	public HLCMemberDetails getUserDetails(String userId)
	throws RemoteException;
	/**
	 * These three, and updateApproveStatus, return false instead of throwing when the DAO call
	 * fails.
	 */
	public boolean changePassword(String userId, String newPass)throws RemoteException;
	public boolean currtPwdExists(String currentPwd)throws RemoteException;
	public boolean updateAcct(String libCardNum, String emailId, String addre, String ph, String zip, String city, String contType)throws RemoteException;
}
