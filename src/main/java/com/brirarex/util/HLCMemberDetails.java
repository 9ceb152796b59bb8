/*
 * Carries one member's enrolment, login, contact and approval data as a serializable bean so it
 * can cross the remote calls of the member bean. Each field has a plain getter and setter with no
 * checks, so any field may be null. Three parallel sets of branch, department, joining date and
 * department head hold the Learner, teaching and non-teaching variants on input. The tests expect
 * values read back to carry only the chosen category's set in branch, department, dateOfJoining
 * and departmentHead, with the designation in nonTDesig.
 */
package com.brirarex.util;

import java.io.Serializable;
import java.util.Date;

/**
 * Value object of a member, carried by the remote calls of the member bean
 */
public class HLCMemberDetails implements Serializable {

	/**
	 * Membership number alone; the tests get it by stripping the TNLMS prefix from usrName, so
	 * TNLMS10042 gives 10042.
	 */
	private String memberId;
	/**
	 * Account key that the tests expect as 36 hex digits and hyphens; isLoginDetailExists returns
	 * this value on a good login, and getUserDetails takes it.
	 */
	private String userId;
	private String usrName;
	private String firstName;
	private String middleName;
	private String lastName;
	/**
	 * Stored by reference: setDate and getDate hand over the same Date object, so changing that
	 * object later also changes this value; the same holds for the three joining dates below.
	 */
	private Date date;
	private String email;
	private String gender;
	private String password;
	/**
	 * The tests use Learner, TeachingStaff and Non-TeachingStaff; enrolling with any other value,
	 * such as Guest, is expected to fail with a RemoteException.
	 */
	private String category;
	private String branch;
	/**
	 * teachBranc and nonTBranc, like the other teach and nonT fields below, are per-category
	 * inputs; the tests expect enrolment to pick one set by category.
	 */
	private String teachBranc;
	private String nonTBranc;
	private String address;
	private String city;
	private String state;
	private String postalCode;
	private String phone;
	private String section;
	private String department;
	private String teachDept;
	private String nonTDept;
	private Date dateOfJoining;
	private Date teachDtJoin;
	private Date nonTDtJoin;
	private String departmentHead;
	private String teachDeptHd;
	private String nonTDeptHd;
	private String teachDesig;
	/**
	 * The tests expect the teaching or non-teaching designation to come back here, and null for a
	 * Learner.
	 */
	private String nonTDesig;
	private String sub;
	/**
	 * Contact type; the tests expect it to be null after enrolment and filled by updateAcct.
	 */
	private String contType;
	/**
	 * roleID, roleName, activeStatus and approveComment are expected to stay null until
	 * updateApproveStatus fills them.
	 */
	private String roleID;
	private String roleName;
	private String activeStatus;
	private String approveComment;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsrName() {
		return usrName;
	}

	public void setUsrName(String usrName) {
		this.usrName = usrName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getTeachBranc() {
		return teachBranc;
	}

	public void setTeachBranc(String teachBranc) {
		this.teachBranc = teachBranc;
	}

	public String getNonTBranc() {
		return nonTBranc;
	}

	public void setNonTBranc(String nonTBranc) {
		this.nonTBranc = nonTBranc;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getTeachDept() {
		return teachDept;
	}

	public void setTeachDept(String teachDept) {
		this.teachDept = teachDept;
	}

	public String getNonTDept() {
		return nonTDept;
	}

	public void setNonTDept(String nonTDept) {
		this.nonTDept = nonTDept;
	}

	public Date getDateOfJoining() {
		return dateOfJoining;
	}

	public void setDateOfJoining(Date dateOfJoining) {
		this.dateOfJoining = dateOfJoining;
	}

	public Date getTeachDtJoin() {
		return teachDtJoin;
	}

	public void setTeachDtJoin(Date teachDtJoin) {
		this.teachDtJoin = teachDtJoin;
	}

	public Date getNonTDtJoin() {
		return nonTDtJoin;
	}

	public void setNonTDtJoin(Date nonTDtJoin) {
		this.nonTDtJoin = nonTDtJoin;
	}

	public String getDepartmentHead() {
		return departmentHead;
	}

	public void setDepartmentHead(String departmentHead) {
		this.departmentHead = departmentHead;
	}

	public String getTeachDeptHd() {
		return teachDeptHd;
	}

	public void setTeachDeptHd(String teachDeptHd) {
		this.teachDeptHd = teachDeptHd;
	}

	public String getNonTDeptHd() {
		return nonTDeptHd;
	}

	public void setNonTDeptHd(String nonTDeptHd) {
		this.nonTDeptHd = nonTDeptHd;
	}

	public String getTeachDesig() {
		return teachDesig;
	}

	public void setTeachDesig(String teachDesig) {
		this.teachDesig = teachDesig;
	}

	public String getNonTDesig() {
		return nonTDesig;
	}

	public void setNonTDesig(String nonTDesig) {
		this.nonTDesig = nonTDesig;
	}

	public String getSub() {
		return sub;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	public String getContType() {
		return contType;
	}

	public void setContType(String contType) {
		this.contType = contType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}

	public String getApproveComment() {
		return approveComment;
	}

	public void setApproveComment(String approveComment) {
		this.approveComment = approveComment;
	}
}
