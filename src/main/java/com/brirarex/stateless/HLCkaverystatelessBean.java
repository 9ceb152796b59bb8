package com.brirarex.stateless;

import com.brirarex.util.Debug;
import com.brirarex.util.HLCMemberDetails;
import com.brirarex.util.HLCMemberUpdateDAO;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Stateless session bean. Every business method delegates to HLCMemberUpdateDAO and only logs,
 * swallows or wraps the errors.
 */
public class HLCkaverystatelessBean implements SessionBean, HLCkaverystatelessRemoteBusiness {
	
	private SessionContext context;
	private InitialContext ic = null;
	private static final String dbName = "java:/LMSMSSQLDS";
	private Connection con;
	ResultSet rs = null;
	PreparedStatement prepStmt = null;
	String mailId;
	Collection col;

	  // For Session bean we just declare the SessionContext and implement the setSesionContext method,
   // For CMP one can choose to implement callback methods, create finder methods, as well as home and component interface methods.

	public void setSessionContext(SessionContext aContext ){
		context = aContext;
	}

	public void ejbActivate ( ) { } // generic methods to manage bean instances
	public void ejbPassivate ( ) { } // generic methods to manage bean instances
	public void ejbRemove ( ) { } // generic methods to manage bean instances
	public void ejbCreate ( ) { } // methods to initialize beans
	
	/**
	 * A single DAO is created with the bean instance and shared by the methods that do not build
	 * their own.
	 */
	HLCMemberUpdateDAO objDAO = new HLCMemberUpdateDAO();


	/**
	 * This method used to add the enrollment details
	 */
	public String addEnrollDetails(HLCMemberDetails objMember) throws RemoteException {
	Debug.print("kaverystatelessBean.addEnrollDetails()");
		String enrollId = null;
		try {
			// A null member skips the insert, so the caller gets null instead of an enrollment id.
			if (objMember != null) {
				enrollId = objDAO.insertEnrollmentDetails(objMember);
			}
		} catch (Exception exp) {
					// Any failure, checked or unchecked, reaches the client as an EJBException
					// that keeps only the original message.
					throw new javax.ejb.EJBException("addEnrollDetails: "+exp.getMessage()); 
		}
		return enrollId;
	}
	
	/**
	 * This method used to check whether user id and password is available for login
	 */
	public String isLoginDetailExists(String usrName, String password) throws RemoteException {
		Debug.print("kaverystatelessBean.isLoginDetailExists() :");
		String usrId = null;
		try {
			// A null, empty or whitespace-only name or password returns null without calling the
			// DAO.
			if ((usrName != null && usrName.trim().length() != 0) && (password != null && password.trim().length() != 0)) {
				usrId = objDAO.isLoginDetailExists(usrName, password);
			}
		} catch (Exception e) {
			Debug.print("Exception in kaverystatelessBean.isLoginDetailExists()"
					+ e.getMessage());
			throw new EJBException("isLoginDetailExists: " + e.getMessage());
		}

		return usrId;
	}
	
	/**
	 * This method used to get user details based on user id
	 */
	public HLCMemberDetails getUserDetails(String userId) throws RemoteException {
		Debug.print("kaverystatelessBean.getUserDetails() :");

		HLCMemberDetails userVO = new HLCMemberDetails();
		try {
			// A blank id returns the freshly constructed empty HLCMemberDetails, not null.
			if (userId != null && userId.trim().length() != 0) {
				userVO = objDAO.getUserDetails(userId);
			}
		} catch (Exception e) {
			Debug.print("Exception in kaverystatelessBean.getUserDetails()"
					+ e.getMessage());
			throw new EJBException("getUserDetails: " + e.getMessage());
		}
		return userVO;
	}
	
	/**
	 * This method used to change given password to currently logged in user
	 */
	public boolean changePassword(String userId, String newPass)
			throws RemoteException {

		boolean bol = false;

		HLCMemberUpdateDAO objDAO = new HLCMemberUpdateDAO();
		// Exceptions are logged and swallowed, so the caller sees false exactly as for a refused
		// change.
		try {
			bol = objDAO.changePassword(userId, newPass);

		} catch (Exception e) {
			e.printStackTrace();
			Debug.print("Error In changePassword " + e.getMessage());
		}
		return bol;
	}
	
		/**
		 * This method used to check whether the password provided by the user is correct or not
		 */
		public boolean currtPwdExists(String currentPwd) throws RemoteException {
			boolean bol = false;

			HLCMemberUpdateDAO objDAO = new HLCMemberUpdateDAO();
			try {
				// Any exception yields false, which the caller cannot tell apart from a
				// non-matching password.
				bol = objDAO.currtPwdExists(currentPwd);

			} catch (Exception e) {
				e.printStackTrace();
				Debug.print("Error In changePassword " + e.getMessage());
			}
			return bol;
		}	
		
		/**
		 * This method used to get user details based on the category
		 */
	public ArrayList getEnrolDetailsBasedOnCategory(String category) throws RemoteException {

		Debug.print("BrahmaputraSessionBean getRoleBasedOnUserId()");
		ArrayList enrolVo = new ArrayList();
		try {
			
			// The category is passed on unchecked, so null or blank input is left to the DAO.
			enrolVo = objDAO.getEnrolDetailsBasedOnCategory(category);
		} catch (Exception exp) {

			exp.printStackTrace();
			throw new EJBException("getEnrolDetailsBasedOnCategory: " + exp.getMessage());

		}

		return enrolVo;
	}
	
	/**
	 * This method used to get user details based on user id
	 */
	public HLCMemberDetails getSingleEnrolDet(String libCrdNum) throws RemoteException {

		Debug.print("BrahmaputraSessionBean getSingleEnrolDet()");
		HLCMemberDetails singlVo = new HLCMemberDetails();
		try {
			
			singlVo = objDAO.getSingleEnrolDet(libCrdNum);
		} catch (Exception exp) {

			exp.printStackTrace();
			throw new EJBException("getSingleEnrolDet: " + exp.getMessage());

		}

		return singlVo;
	}
	
	/**
	 * This method used to update approve status of a user
	 */
	public boolean updateApproveStatus(String libCardNum, String rolId,
			String rolName, String approveStat, String apprComment)
			throws RemoteException {

		boolean bol = false;

		try {

			// Failures are logged and reported as false rather than thrown to the client.
			bol = objDAO.updateApproveStatus(libCardNum, rolId, rolName,
					approveStat, apprComment);
		} catch (Exception e) {
			e.printStackTrace();
			Debug.print("Error In updateApproveStatus() " + e.getMessage());
		}
		return bol;
	}

	/**
	 * This method used to get role name based on role id
	 */
	public String getRoleName(String rolId) throws RemoteException {
		// The empty default is never returned on error, because failures are rethrown below.
		String rolName = "";

		HLCMemberUpdateDAO objDAO = new HLCMemberUpdateDAO();
		try {
			rolName = objDAO.getRoleName(rolId);

		} catch (Exception e) {
			e.printStackTrace();
			Debug.print("Error In getRoleName() " + e.getMessage());
			throw new EJBException("getRoleName: " + e.getMessage());
		}
		return rolName;
	}
	
	/**
	 * This method used to update user their details
	 */
	public boolean updateAcct(String libCardNum, String emailId, String addre,
			String ph, String zip, String city, String contType)
			throws RemoteException {

		boolean bol = false;

		try {

			// As in updateApproveStatus, errors become a false result instead of an exception.
			bol = objDAO.updateAcct(libCardNum, emailId, addre, ph, zip, city, contType);
		} catch (Exception e) {
			e.printStackTrace();
			Debug.print("Error In updateApproveStatus() " + e.getMessage());
		}
		return bol;
	}
	
	//Connectivity
	
private void makeConnection() {
		try {
			InitialContext ic = new InitialContext();
			javax.sql.DataSource ds = (javax.sql.DataSource) ic .lookup(dbName);
			con = ds.getConnection();
			Debug.print("getConnection() .........");
		} catch ( java.sql.SQLException ex ) {
			Debug.print("SQLException() .........");
			throw new javax.ejb.EJBException ( "SQLException Unable to connect to database. "+ex.getMessage());
		} catch (Exception ex) {
			Debug.print("Exception() .........");
			throw new EJBException ("Exception Unable to connect to database. "+ex.getMessage());
		}
	}


private void releaseConnection() {
		try {
			// con must already be set, because a null con throws NullPointerException here. An
			// already closed connection is left alone.
			if (!(con.isClosed()) ) {
				Debug.print("connection released !!");
				con.close ();
			}
		} catch ( SQLException ex ) {
			throw new javax.ejb.EJBException ( "releaseConnection: "+ex.getMessage());
		}
	}
}
