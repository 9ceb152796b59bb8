/*
 * Reads and writes member enrollment rows in tblUserDetails, plus a role-name lookup in
 * tblRoleMaster, through a data source found by JNDI. Every public method follows the same cycle:
 * makeConnection stores a fresh connection in the shared con field, the method runs one
 * parameterised statement, and releaseConnection closes whatever con holds at that moment.
 * Enrollment chains three such cycles in order: retrieveNextId supplies a GUID user id,
 * selectMemberId derives the next numeric membership id, and only then is the insert run on its
 * own connection. isLoginDetailExists, getRoleName and the password and update methods log
 * failures and return null, an empty string or false, while the other methods wrap failures in
 * EJBException.
 */
package com.brirarex.util;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class HLCMemberUpdateDAO {
	/**
	 * JNDI name of the container data source that makeConnection looks up on every call.
	 */
	private static final String dbName = "java:/LMSMSSQLDS";
	/**
	 * Connection shared by every method; each makeConnection replaces it and releaseConnection
	 * closes the current one, so insertEnrollmentDetails lets retrieveNextId and selectMemberId
	 * open and close con before it opens its own.
	 */
	private Connection con = null;
	/**
	 * Statement and result set fields used by isLoginDetailExists, getUserDetails and getRoleName;
	 * the other methods declare locals of the same name or use their own variables.
	 */
	private PreparedStatement prepStmt = null;
	private ResultSet rs = null;

	/* Method for Inserting Personal Details */

	public String insertEnrollmentDetails(HLCMemberDetails objMember) {
		// Assigns both generated ids to objMember, inserts one row and returns the login name
		// "TNLMS" plus the membership id, so membership id 10005 gives "TNLMS10005". The login
		// name is returned whenever both ids were obtained, even if executeUpdate reports zero
		// rows; if retrieveNextId yields null, no row is inserted and "" is returned. Failures in
		// id generation or in the insert surface as EJBException.
		Debug.print("MemberUpdateDAO.insertEnrollmentDetails():");
		boolean result = false;
		PreparedStatement prepStmt = null;
		String userId = null;
		String memberId = null;
		String logName = "";
		String insertStatement = "";
		try {
			userId = retrieveNextId();
			if (userId != null) {
				memberId = selectMemberId();
				// The login name is derived only from the membership id, so its uniqueness follows
				// from the numbering in selectMemberId.
				logName = "TNLMS" + memberId;
			}
		} catch (Exception e) {
			Debug.print("Exception while calling getNextId():" + e.getMessage());
			throw new EJBException("Exception while calling getNextId():" + e.getMessage());
		}

		Debug.print("MemberUpdateDAO.insertEnrollmentDetails() After Getting userId :" + userId);
		// Both ids must be non-blank before objMember is changed or a connection is opened;
		// otherwise the method falls through and returns the empty logName.
		if (userId != null && userId.trim().length() != 0 && memberId != null && memberId.trim().length() != 0) {

			objMember.setMemberId(memberId);
			objMember.setUserId(userId);
			// Opened only after the two id helpers have released their own connections, since all
			// three share con.
			makeConnection();

			try {
				insertStatement = "insert into tblUserDetails (user_id,  first_name,last_name,middle_name,dob,email_id, gender, login_name, password, "
						+ "branch_id,address,city,state,zip,phone,section,departmentId,membership_id,date_of_joining,department_head,category," + "designation,subject) "
						+ "values ( ? , ? , ? , ? , ? , ? , ? , ? , ?, ? , ? , ? , ? , ?, ? , ? , ? , ?, ?, ?,?,?,?) ";
				// The 23 placeholders map in order to the 23 listed columns, from user_id through
				// subject.
				prepStmt = con.prepareStatement(insertStatement);
				prepStmt.setString(1, objMember.getUserId());
				prepStmt.setString(2, objMember.getFirstName());
				prepStmt.setString(3, objMember.getLastName());
				prepStmt.setString(4, objMember.getMiddleName());
				prepStmt.setDate(5, DBHelper.toSQLDate(objMember.getDate()));
				prepStmt.setString(6, objMember.getEmail());
				prepStmt.setString(7, objMember.getGender());
				prepStmt.setString(8, logName);
				prepStmt.setString(9, objMember.getPassword());
				// Branch, department, joining date and department head each come from a different
				// group of getters depending on category: "Learner" uses the plain getters,
				// "TeachingStaff" the Teach ones and "Non-TeachingStaff" the NonT ones, matched
				// case-insensitively. For a null or any other category this code binds none of
				// these parameters.
				if (objMember.getCategory() != null) {
					if (objMember.getCategory().equalsIgnoreCase("Learner")) {
						prepStmt.setString(10, objMember.getBranch());
					} else if (objMember.getCategory().equalsIgnoreCase("TeachingStaff")) {
						prepStmt.setString(10, objMember.getTeachBranc());
					} else if (objMember.getCategory().equalsIgnoreCase("Non-TeachingStaff")) {
						prepStmt.setString(10, objMember.getNonTBranc());
					}
				}

				prepStmt.setString(11, objMember.getAddress());
				prepStmt.setString(12, objMember.getCity());
				prepStmt.setString(13, objMember.getState());
				prepStmt.setString(14, objMember.getPostalCode());
				prepStmt.setString(15, objMember.getPhone());
				prepStmt.setString(16, objMember.getSection());
				if (objMember.getCategory() != null) {
					if (objMember.getCategory().equalsIgnoreCase("Learner")) {
						prepStmt.setString(17, objMember.getDepartment());
					} else if (objMember.getCategory().equalsIgnoreCase("TeachingStaff")) {
						prepStmt.setString(17, objMember.getTeachDept());
					} else if (objMember.getCategory().equalsIgnoreCase("Non-TeachingStaff")) {
						prepStmt.setString(17, objMember.getNonTDept());
					}
				}

				// membership_id receives the number from selectMemberId, the same value embedded
				// in the login name.
				prepStmt.setString(18, objMember.getMemberId());

				if (objMember.getCategory() != null) {
					if (objMember.getCategory().equalsIgnoreCase("Learner")) {
						prepStmt.setDate(19, DBHelper.toSQLDate(objMember.getDateOfJoining()));
					} 
					else if (objMember.getCategory().equalsIgnoreCase("TeachingStaff")) {
						prepStmt.setDate(19, DBHelper.toSQLDate(objMember.getTeachDtJoin()));
					} 
					else if (objMember.getCategory().equalsIgnoreCase("Non-TeachingStaff")) {
						prepStmt.setDate(19, DBHelper.toSQLDate(objMember.getNonTDtJoin()));
					}
				}

				if (objMember.getCategory() != null) {
					if (objMember.getCategory().equalsIgnoreCase("Learner")) {
						prepStmt.setString(20, objMember.getDepartmentHead());
					} else if (objMember.getCategory().equalsIgnoreCase("TeachingStaff")) {
						prepStmt.setString(20, objMember.getTeachDeptHd());
					} else if (objMember.getCategory().equalsIgnoreCase("Non-TeachingStaff")) {
						prepStmt.setString(20, objMember.getNonTDeptHd());
					}
				}

				prepStmt.setString(21, objMember.getCategory());
				// Learners get an explicit null designation, while each staff category binds its
				// own designation getter.
				if (objMember.getCategory() != null) {
					if (objMember.getCategory().equalsIgnoreCase("TeachingStaff")) {
						prepStmt.setString(22, objMember.getTeachDesig());
					} else if (objMember.getCategory().equalsIgnoreCase("Non-TeachingStaff")) {
						prepStmt.setString(22, objMember.getNonTDesig());
					} 
					else if (objMember.getCategory().equalsIgnoreCase("Learner")) {
						prepStmt.setString(22, null);
					}
				}
				// Subject is bound from getSub for every category.
				prepStmt.setString(23, objMember.getSub());

				int cnt = prepStmt.executeUpdate();

				// result only feeds the log; the returned login name does not depend on it.
				if (cnt > 0) {
					Debug.print("Record Inserted succefully into insertEnrollmentDetails " + cnt);
					result = true;
				}
				Debug.print("MemberUpdateDAO insertEnrollmentDetails() Status :" + result);
				prepStmt.close();
				releaseConnection();
			} catch (SQLException sql) {
				// The connection is released before the SQLException is rethrown as EJBException.
				releaseConnection();
				Debug.print("SQL Exception in MemberUpdateDAO.insertEnrollmentDetails():" + sql.getMessage());
				throw new EJBException("SQL Exception in MemberUpdateDAO.insertEnrollmentDetails():" + sql.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				releaseConnection();
				throw new EJBException("General Exception in MemberUpdateDAO.insertEnrollmentDetails():" + e.getMessage());
			}
		}
		return logName;
	}

	/* Method for checking UserName and Password Exists */

	public String isLoginDetailExists(String usrName, String password) throws SQLException {
		// Returns the user_id of the first row whose login name and password both match, or null
		// when none matches or the query throws an SQLException, which is logged and swallowed.
		Debug.print("MemberUpdateDAO isLoginDetailExists() usrName:" + usrName);
		String usrId = null;
		try {
			makeConnection();
			String selectStatement = "SELECT user_id FROM tblUserDetails WHERE login_name=? and password=?";
			prepStmt = con.prepareStatement(selectStatement);
			prepStmt.setString(1, usrName);
			prepStmt.setString(2, password);
			rs = prepStmt.executeQuery();
			if (rs.next()) {
				usrId = rs.getString(1);
			}
			rs.close();
			Debug.print("MemberUpdateDAO isLoginDetailExists() result: " + usrId);
			prepStmt.close();
			releaseConnection();
		} catch (SQLException sqe) {
			releaseConnection();
			Debug.print("Error while calling isLoginDetailExists : " + sqe.getMessage());
		}
		return usrId;
	}

	// Generate userId Using newid() method for primary key

	public String retrieveNextId() throws Exception {
		// Asks the database for a new GUID through SQL Server's newid() and returns it as a
		// string; it opens and releases its own connection, and any failure is rethrown as
		// EJBException.
		Debug.print("MemberUpdateDAO retrieveNextId");
		makeConnection();
		String nextId = null;

		try {
			String selectStatement = "select newid() as userId";
			PreparedStatement prepSelect = con.prepareStatement(selectStatement);
			ResultSet rs = prepSelect.executeQuery();
			// A select with no FROM clause yields exactly one row, so the boolean from next() is
			// not checked.
			rs.next();
			nextId = rs.getString(1);
			rs.close();
			prepSelect.close();
			releaseConnection();
			return nextId;
		} catch (SQLException sql) {
			releaseConnection();
			throw new EJBException("SQL Exception in MemberUpdateDAO getNextUserId:" + sql.getMessage());
		}
		catch (Exception e) {
			releaseConnection();
			throw new EJBException("General Exception  in MemberUpdateDAO getNextUserId:" + e.getMessage());
		}
	}

	// Generate new MemberId for Primary key
	public String selectMemberId() throws RemoteException {
		// Derives the next membership id from the largest membership_id cast to int: an empty
		// table gives null, treated as "0", which starts numbering at 10000; a stored maximum of
		// 10004 gives 10005. A stored maximum of 0 is also mapped to 10000, and failures surface
		// as EJBException.
		Debug.print("MemberUpdateDAO.selectMemberId():");
		
		String memberId = null;
		PreparedStatement prepSelect = null;
		makeConnection();
		try {
			String selectStatement = "SELECT max(cast(membership_id as int)) from tblUserDetails";
			prepSelect = con.prepareStatement(selectStatement);
			ResultSet rs = prepSelect.executeQuery();
			// The aggregate returns a single row; the loop keeps the last value read.
			while (rs.next()) {
				memberId = rs.getString(1);
			}
			if (memberId == null) {
				memberId = "0";
			}
			long nextId = Long.valueOf(memberId).longValue();
			// Zero stands for no members yet, so the first id issued is 10000 rather than 1.
			if (nextId == 0) {
				nextId = 10000;
			} else {
				nextId = nextId + 1;
			}

			rs.close();
			prepSelect.close();
			memberId = Long.toString(nextId);
			Debug.print("MemberUpdateDAO selectMemberId() Status memberId:" + memberId);
			releaseConnection();
			Debug.print("MemberUpdateDAO selectMemberId() Status memberId:" + memberId);
		} catch (SQLException sql) {
			releaseConnection();
			Debug.print("SQL Exception in MemberUpdateDAO.selectMemberId():" + sql.getMessage());
			throw new EJBException("SQL Exception in MemberUpdateDAO.selectMemberId():" + sql.getMessage());
		}
		catch (Exception e) {
			releaseConnection();
			Debug.print("General Exception  in MemberUpdateDAO.selectMemberId():" + e.getMessage());
			throw new EJBException("General Exception  in MemberUpdateDAO.selectMemberId():" + e.getMessage());
		}
		Debug.print("MemberUpdateDAO selectMemberId() Status Final MembershipId:" + memberId);
		return memberId;
	}

	public HLCMemberDetails getUserDetails(String userId) throws RemoteException {
		String selStmt = null;
		Debug.print("Inside DAO");
		Debug.print("userId::::: " + userId);
		// Returns a new object even when no row matches, so callers get empty fields rather than
		// null; if several rows match, the last row's values win.
		HLCMemberDetails userVO = new HLCMemberDetails();

		try {
			makeConnection();

			// contact_type is read here and set through setContType; updateAcct writes the same
			// column.
			selStmt = "select login_name, membership_id, first_name, middle_name, last_name, email_id, phone, address, city, zip,"
					+ "contact_type from tblUserDetails where user_id=?";
			Debug.print("Query: " + selStmt);
			prepStmt = con.prepareStatement(selStmt);
			prepStmt.setString(1, userId);

			rs = prepStmt.executeQuery();
			while (rs.next()) {

				String logName = rs.getString(1);
				String libCardNo = rs.getString(2);
				String firstName = rs.getString(3);
				String middleName = rs.getString(4);
				String lastName = rs.getString(5);
				String emailId = rs.getString(6);
				String ph = rs.getString(7);
				String addr = rs.getString(8);
				String city = rs.getString(9);
				String zip = rs.getString(10);
				String conType = rs.getString(11);
				userVO.setUsrName(logName);
				userVO.setMemberId(libCardNo);
				userVO.setFirstName(firstName);
				userVO.setMiddleName(middleName);
				userVO.setLastName(lastName);
				userVO.setEmail(emailId);
				userVO.setPhone(ph);
				userVO.setAddress(addr);
				userVO.setCity(city);
				userVO.setPostalCode(zip);
				userVO.setContType(conType); 
			}
			Debug.print("eventList in DAO" + userVO);

			rs.close();
			prepStmt.close();

			return userVO;
		} catch (SQLException sqe) {
			Debug.print("Exception in MemberUpdateDAO.getUserDetails()");
			sqe.printStackTrace();
			throw new EJBException("Exception in MemberUpdateDAO.getUserDetails(): " + sqe.getMessage());
		} finally {
			// The finally block releases the connection on both the return and the throw path.
			releaseConnection();
		}

	}

	/* Updates the password of the given user */

	public boolean changePassword(String userId, String newPass) throws Exception {
		// Returns true only if at least one row was updated; blank arguments skip the update and
		// return false, and any exception is logged and also yields false.
		Debug.print("MemberUpdateDAO changePassword");
		int cnt = 0;
		try {
			makeConnection();
			// Empty branch: a null or whitespace-only id or password means nothing is written, but
			// the connection opened just above is still released in finally.
			if (newPass == null || newPass.trim().length() <= 0 || userId == null || userId.trim().length() <= 0) {

			} else {
				String str = "update  tblUserDetails set password = ?  WHERE user_id = ?";
				PreparedStatement prepStmt = con.prepareStatement(str);
				prepStmt.setString(1, newPass);
				prepStmt.setString(2, userId);
				cnt = prepStmt.executeUpdate();

				Debug.print("Succefully Password Changed......" + cnt);

				prepStmt.close();

			}
		} catch (Exception e) {
			// releaseConnection skips an already closed connection, so calling it here and again
			// in finally only logs twice.
			releaseConnection();
			Debug.print("Error while change password  : " + e.getMessage());
		} finally {
			releaseConnection();
		}

		if (cnt > 0) {
			return true;
		} else {
			return false;
		}
	}

	/* Check Current Password Exists or not */

	public boolean currtPwdExists(String currentPwd) throws Exception {
		// Returns true if any row in tblUserDetails has this password, counting matches across all
		// users rather than for one user; blank input or any exception gives false.
		Debug.print("MemberUpdateDAO currtPwdExists()");
		int cnt = 0;
		boolean output = false;
		try {
			makeConnection();
			if (currentPwd == null || currentPwd.trim().length() == 0) {

			} else {
				String str = "select * from tblUserDetails where password=?";
				PreparedStatement prepStmt = con.prepareStatement(str);
				prepStmt.setString(1, currentPwd);
				ResultSet pwdRs = prepStmt.executeQuery();
				while (pwdRs.next()) {
					cnt++;
				}
				pwdRs.close();
				if (cnt > 0) {
					output = true;
				}
				Debug.print("Pwd......" + cnt);
				prepStmt.close();

			}
		} catch (Exception e) {
			releaseConnection();
			Debug.print("Error while checking password  : " + e.getMessage());
			return output;
		} finally {
			releaseConnection();
		}
		return output;
	}

	/**
	 * Builds one HLCMemberDetails per row whose category equals categ and returns an empty list
	 * when none match. The designation column is stored through setNonTDesig and approve_status
	 * through setActiveStatus for every row, whatever its category. Any exception is rethrown as
	 * EJBException after the connection is released.
	 */
	public ArrayList getEnrolDetailsBasedOnCategory(String categ) {
		Debug.print("MemberUpdateDAO getEnrolDetailsBasedOnCategory()");
		ArrayList<HLCMemberDetails> enrObj = new ArrayList<HLCMemberDetails>();
		HLCMemberDetails enrolVo = null;
		PreparedStatement prepStmt2 = null;
		ResultSet rs2 = null;

		String selectStatement;
		try {
			makeConnection();

			selectStatement = "select user_id,login_name,membership_id,first_name,middle_name,last_name,dob,gender, email_id, branch_id,role_id,role_name,section,departmentId,department_head,approve_status,phone,date_of_joining,designation,subject,category,approve_comment from tblUserDetails where category=?";

			prepStmt2 = con.prepareStatement(selectStatement);

			prepStmt2.setString(1, categ);
			rs2 = prepStmt2.executeQuery();
			while (rs2.next()) {
				enrolVo = new HLCMemberDetails();
				enrolVo.setUserId(rs2.getString(1));
				enrolVo.setUsrName(rs2.getString(2));
				enrolVo.setMemberId(rs2.getString(3));
				enrolVo.setFirstName(rs2.getString(4));
				enrolVo.setMiddleName(rs2.getString(5));
				enrolVo.setLastName(rs2.getString(6));
				enrolVo.setDate(rs2.getDate(7));
				enrolVo.setGender(rs2.getString(8));
				enrolVo.setEmail(rs2.getString(9));
				enrolVo.setBranch(rs2.getString(10));
				enrolVo.setRoleID(rs2.getString(11));
				enrolVo.setRoleName(rs2.getString(12));
				enrolVo.setSection(rs2.getString(13));
				enrolVo.setDepartment(rs2.getString(14));
				enrolVo.setDepartmentHead(rs2.getString(15));
				enrolVo.setActiveStatus(rs2.getString(16));
				enrolVo.setPhone(rs2.getString(17));
				enrolVo.setDateOfJoining(rs2.getDate(18));
				enrolVo.setNonTDesig(rs2.getString(19));
				enrolVo.setSub(rs2.getString(20));
				enrolVo.setCategory(rs2.getString(21));
				enrolVo.setApproveComment(rs2.getString(22));
				enrObj.add(enrolVo);

			}
			rs2.close();

			prepStmt2.close();
			releaseConnection();
			return enrObj;
		} catch (Exception ex) {
			ex.printStackTrace();
			releaseConnection();
			throw new EJBException("Exception in MemberUpdateDAO.getEnrolDetailsBasedOnCategory(): " + ex.getMessage());
		}
	}

	/**
	 * Uses the same column list and mapping as getEnrolDetailsBasedOnCategory, keyed by
	 * membership_id; with no match the returned object has empty fields, and with several matches
	 * the last row wins.
	 */
	public HLCMemberDetails getSingleEnrolDet(String libCrdNum) {
		Debug.print("LMSRoleMgtDAO getSingleEnrolDet()");
		PreparedStatement prepStmt2 = null;
		ResultSet rs2 = null;
		String selectStatement;
		HLCMemberDetails enrolVo = new HLCMemberDetails();
		try {
			makeConnection();
			selectStatement = "select user_id,login_name,membership_id,first_name,middle_name,last_name,dob,gender, email_id, branch_id,role_id,role_name,section,departmentId,department_head,approve_status,phone,date_of_joining,designation,subject,category,approve_comment from tblUserDetails where membership_id=?";
			prepStmt2 = con.prepareStatement(selectStatement);
			prepStmt2.setString(1, libCrdNum);

			rs2 = prepStmt2.executeQuery();
			while (rs2.next()) {
				String usrId = rs2.getString(1);
				String logName = rs2.getString(2);
				String libCardNo = rs2.getString(3);
				String fName = rs2.getString(4);
				String midName = rs2.getString(5);
				String lastName = rs2.getString(6);
				Date dob = rs2.getDate(7);
				String gen = rs2.getString(8);
				String email = rs2.getString(9);

				String branch = rs2.getString(10);
				String rolusrId = rs2.getString(11);
				String rolusrName = rs2.getString(12);
				String sec = rs2.getString(13);
				String depart = rs2.getString(14);
				String departHd = rs2.getString(15);
				String actStatus = rs2.getString(16);
				String ph = rs2.getString(17);
				Date doj = rs2.getDate(18);
				String desig = rs2.getString(19);
				String subject = rs2.getString(20);
				String categor = rs2.getString(21);
				String approCom = rs2.getString(22);
				enrolVo.setUserId(usrId);
				enrolVo.setUsrName(logName);
				enrolVo.setMemberId(libCardNo);
				enrolVo.setFirstName(fName);
				enrolVo.setMiddleName(midName);
				enrolVo.setLastName(lastName);
				enrolVo.setEmail(email);
				enrolVo.setPhone(ph);
				enrolVo.setBranch(branch);
				enrolVo.setDate(dob);
				enrolVo.setDateOfJoining(doj);
				enrolVo.setDepartment(depart);
				enrolVo.setDepartmentHead(departHd);
				enrolVo.setGender(gen);
				enrolVo.setNonTDesig(desig);
				enrolVo.setSection(sec);
				enrolVo.setSub(subject);
				enrolVo.setRoleID(rolusrId);
				enrolVo.setRoleName(rolusrName);
				enrolVo.setActiveStatus(actStatus);
				enrolVo.setCategory(categor);
				enrolVo.setApproveComment(approCom);

			}
			rs2.close();

			prepStmt2.close();
			releaseConnection();
			return enrolVo;
		} catch (Exception ex) {
			ex.printStackTrace();
			releaseConnection();
			throw new EJBException("Exception in MemberUpdateDAO.getSingleEnrolDet(): " + ex.getMessage());
		}
	}

	public boolean updateApproveStatus(String libCardNum, String rolId, String rolName, String approveStat, String apprComment) throws Exception {

		// Sets role and approval fields on the member with the given membership id and returns
		// true if at least one row changed; a blank id skips the update, and exceptions are logged
		// and return false.
		Debug.print("MemberUpdateDAO updateApproveStatus()");
		int cnt = 0;
		boolean output = false;
		try {
			makeConnection();
			if (libCardNum == null || libCardNum.trim().length() == 0) {

			} else {
				String str = "update tblUserDetails set role_id=?, role_name=?, approve_status=?,approve_comment=? where membership_id = ?";
				PreparedStatement prepStmt = con.prepareStatement(str);
				prepStmt.setString(1, rolId);
				prepStmt.setString(2, rolName);
				prepStmt.setString(3, approveStat);
				prepStmt.setString(4, apprComment);
				prepStmt.setString(5, libCardNum);
				cnt = prepStmt.executeUpdate();
				if (cnt > 0) {
					output = true;
				}
				Debug.print("Update......" + cnt);
				prepStmt.close();

			}
		} catch (Exception e) {
			releaseConnection();
			Debug.print("Error while updateApproveStatus(): " + e.getMessage());
			return output;
		} finally {
			releaseConnection();
		}
		return output;
	}

	/* Method to get role name from role id */

	public String getRoleName(String rolId) throws SQLException {
		// Returns the role_name of the first matching role, or "" when none matches or an
		// SQLException is logged and swallowed.
		Debug.print("MemberUpdateDAO getRoleName() usrName:" + rolId);
		String rolName = "";
		try {
			makeConnection();
			String selectStatement = "SELECT role_name FROM tblRoleMaster WHERE role_id=?";
			prepStmt = con.prepareStatement(selectStatement);
			prepStmt.setString(1, rolId);
			rs = prepStmt.executeQuery();
			if (rs.next()) {
				rolName = rs.getString(1);
			}
			rs.close();
			Debug.print("MemberUpdateDAO getRoleName() result: " + rolName);
			prepStmt.close();
			releaseConnection();
		} catch (SQLException sqe) {
			releaseConnection();
			Debug.print("Error while calling getRoleName() : " + sqe.getMessage());
		}
		return rolName;

	}

	public boolean updateAcct(String libCardNum, String emailId, String addre, String ph, String zip, String city, String contType) throws Exception {

		// Overwrites the contact fields for the given membership id, writing SQL NULL for any null
		// argument, and returns true if any row changed; a blank id or an exception yields false.
		Debug.print("MemberUpdateDAO updateAcct()");
		int cnt = 0;
		boolean output = false;
		try {
			makeConnection();
			if (libCardNum == null || libCardNum.trim().length() == 0) {

			} else {
				String str = "update tblUserDetails set email_id=?, address=?,phone=?,zip=?,city=?,contact_type=? where membership_id = ?";
				PreparedStatement prepStmt = con.prepareStatement(str);
				prepStmt.setString(1, emailId);
				prepStmt.setString(2, addre);
				prepStmt.setString(3, ph);
				prepStmt.setString(4, zip);
				prepStmt.setString(5, city);
				prepStmt.setString(6, contType);
				prepStmt.setString(7, libCardNum);
				cnt = prepStmt.executeUpdate();
				if (cnt > 0) {
					output = true;
				}
				Debug.print("Update......" + cnt);
				prepStmt.close();

			}
		} catch (Exception e) {
			releaseConnection();
			Debug.print("Error while updateAcct(): " + e.getMessage());
			return output;
		} finally {
			releaseConnection();
		}
		return output;
	}

	/* Method used for creating Connection */

	private void makeConnection() {
		// Looks up the data source afresh on every call and stores its connection in con,
		// replacing the earlier reference; a lookup or connection failure is logged and rethrown
		// as EJBException.
		try {
			// Looks up the container-managed data source
			InitialContext ic = new InitialContext();

			DataSource ds = (DataSource) ic.lookup(dbName);
			con = ds.getConnection();
			Debug.print(" Opening a connection...");
		} catch (Exception ex) {
			Debug.print("Unable to connect to database. " + ex.getMessage());
			throw new EJBException("Unable to connect to database. " + ex.getMessage());
		}
	}

	/* Method used for releasing connection */

	private void releaseConnection() {
		// Closes con only if it is non-null and open, logs the closing message either way, and
		// logs and swallows any SQLException from the check or the close, so repeated calls are
		// harmless.
		try {
			if (con != null && !con.isClosed()) {
				con.close();
			}
			Debug.print(" Closing a connection...");
		} catch (SQLException ex) {

			Debug.print("releaseConnection: " + ex.getMessage());
		}
	}

}
