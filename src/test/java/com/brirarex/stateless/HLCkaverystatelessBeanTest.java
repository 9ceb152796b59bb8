/*
 * Exercises the member bean end to end: one remote home looked up once creates a single shared
 * bean. Each test enrols its own member through addEnrollDetails, which answers the login name
 * TNLMS plus the membership id, and then reads the member back by membership id, user id or
 * category. Most tests chain calls: the membership id is cut from the login name, and
 * isLoginDetailExists turns a login name and password into the user id that the account calls
 * take. Two tests open their own JDBC connection to the same database to delete rows, rewrite ids
 * or rename a column, so they change the data that the other tests see.
 */
package com.brirarex.stateless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brirarex.util.HLCMemberDetails;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the bean as a client does, through the embedded OpenEJB container and its data source LMSMSSQLDS
 */
public class HLCkaverystatelessBeanTest {

	/**
	 * Created once for the whole class and shared by every test, including the eight threads of
	 * the concurrency test.
	 */
	private static HLCkaverystatelessRemote bean;

	@BeforeClass
	public static void deploy() throws Exception {
		Properties p = new Properties();
		// OpenEJB's local context factory makes the lookup reach the container running inside the
		// test JVM.
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		HLCkaverystatelessRemoteHome home = (HLCkaverystatelessRemoteHome) new InitialContext(p).lookup("HLCkaverystatelessBeanRemoteHome");
		bean = home.create();
	}

	/**
	 * A member of the category with every category's fields filled, so that each category has to pick its own
	 */
	private static HLCMemberDetails member(String category, String password) {
		// The three joining dates differ as well (2020, 2015 and 2010), so a date read back also
		// shows which category's set the bean kept.
		HLCMemberDetails m = new HLCMemberDetails();
		m.setFirstName("Anu");
		m.setMiddleName("K");
		m.setLastName("Raman");
		m.setDate(java.sql.Date.valueOf("2000-01-02"));
		m.setEmail("anu@lib.in");
		m.setGender("F");
		m.setPassword(password);
		m.setCategory(category);
		m.setAddress("1 Main Road");
		m.setCity("Chennai");
		m.setState("TN");
		m.setPostalCode("600001");
		m.setPhone("044-1234");
		m.setSection("A");
		m.setSub("Physics");
		m.setBranch("Learner branch");
		m.setTeachBranc("Teaching branch");
		m.setNonTBranc("Non-teaching branch");
		m.setDepartment("Learner dept");
		m.setTeachDept("Teaching dept");
		m.setNonTDept("Non-teaching dept");
		m.setDateOfJoining(java.sql.Date.valueOf("2020-06-01"));
		m.setTeachDtJoin(java.sql.Date.valueOf("2015-07-01"));
		m.setNonTDtJoin(java.sql.Date.valueOf("2010-08-01"));
		m.setDepartmentHead("Learner head");
		m.setTeachDeptHd("Teaching head");
		m.setNonTDeptHd("Non-teaching head");
		m.setTeachDesig("Professor");
		m.setNonTDesig("Clerk");
		return m;
	}

	private static String memberId(String login) {
		// Assumes the login starts with TNLMS, so TNLMS10000 gives 10000; a string shorter than
		// five characters throws StringIndexOutOfBoundsException.
		return login.substring("TNLMS".length());
	}

	/**
	 * The fields of an enrolment that member() fills alike for every category
	 */
	private static void assertPersonalDetails(HLCMemberDetails got) {
		assertEquals("Anu K Raman", got.getFirstName() + " " + got.getMiddleName() + " " + got.getLastName());
		// This passes only when the returned date prints as yyyy-mm-dd, as java.sql.Date does; a
		// null date prints as the text null and fails.
		assertEquals("2000-01-02", String.valueOf(got.getDate()));
		assertEquals("F", got.getGender());
		assertEquals("anu@lib.in", got.getEmail());
		assertEquals("044-1234", got.getPhone());
		assertEquals("A", got.getSection());
		assertEquals("Physics", got.getSub());
	}

	@Test
	public void enrolStoresTheMemberUnderItsLoginName() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "enrol-pw"));
		// The login must be TNLMS followed only by digits; the login is passed as the message, so
		// a failure shows the value received.
		assertTrue(login, login.matches("TNLMS\\d+"));
		HLCMemberDetails got = bean.getSingleEnrolDet(memberId(login));
		assertEquals(login, got.getUsrName());
		assertEquals(memberId(login), got.getMemberId());
		// 36 characters of hex digits and hyphens, the length of a textual UUID.
		assertTrue(got.getUserId(), got.getUserId().matches("[0-9a-fA-F-]{36}"));
		try {
			// If the unknown category enrols, fail reports the returned login and throws
			// AssertionError, which the catch below does not take; only a RemoteException lets the
			// test pass.
			fail("no row is stored for an unknown category, yet enrolment answered " + bean.addEnrollDetails(member("Guest", "enrol-pw")));
		} catch (RemoteException expected) {
		}
	}

	@Test
	public void concurrentEnrolmentsNeverShareAMembershipId() throws Exception {
		// Eight threads each submit one enrolment at the same time against the shared bean.
		ExecutorService clients = Executors.newFixedThreadPool(8);
		List<Future<String>> logins = new ArrayList<Future<String>>();
		for (int i = 0; i < 8; i++)
			logins.add(clients.submit(() -> bean.addEnrollDetails(member("Learner", "together-pw"))));
		Set<String> distinct = new HashSet<String>();
		int enrolled = 0;
		// A refused enrolment arrives as ExecutionException from get and is not counted; the test
		// only requires the enrolments that succeed to have different logins, so 7 successes must
		// give 7 distinct names.
		for (Future<String> login : logins) {
			try {
				distinct.add(login.get());
				enrolled++;
			} catch (ExecutionException refused) {
			}
		}
		clients.shutdown();
		assertEquals(enrolled, distinct.size());
	}

	@Test
	public void loginReturnsTheUserId() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "login-pw"));
		String userId = bean.getSingleEnrolDet(memberId(login)).getUserId();
		// For a correct password, isLoginDetailExists answers the user id itself, not a flag.
		assertEquals(userId, bean.isLoginDetailExists(login, "login-pw"));
	}

	@Test
	public void userDetailsShowTheAccount() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "details-pw"));
		HLCMemberDetails got = bean.getUserDetails(bean.isLoginDetailExists(login, "details-pw"));
		assertEquals(login, got.getUsrName());
		assertEquals(memberId(login), got.getMemberId());
		assertEquals("Anu K Raman", got.getFirstName() + " " + got.getMiddleName() + " " + got.getLastName());
		assertEquals("anu@lib.in", got.getEmail());
		assertEquals("044-1234", got.getPhone());
		assertEquals("1 Main Road", got.getAddress());
		assertEquals("Chennai", got.getCity());
		assertEquals("600001", got.getPostalCode());
		// Contact type stays null until updateAcct sets it.
		assertNull(got.getContType());
	}

	@Test
	public void updateAcctChangesTheAccount() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "update-pw"));
		// updateAcct takes the membership id, not the user id, followed by email, address, phone,
		// postal code, city and contact type in that order, and answers true on success.
		assertTrue(bean.updateAcct(memberId(login), "new@lib.in", "2 Hill Street", "080-99", "560001", "Bangalore", "Email"));
		HLCMemberDetails got = bean.getUserDetails(bean.isLoginDetailExists(login, "update-pw"));
		assertEquals("new@lib.in", got.getEmail());
		assertEquals("2 Hill Street", got.getAddress());
		assertEquals("080-99", got.getPhone());
		assertEquals("560001", got.getPostalCode());
		assertEquals("Bangalore", got.getCity());
		assertEquals("Email", got.getContType());
	}

	@Test
	public void changePasswordLetsOnlyTheNewOneLogIn() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "old-pw"));
		String userId = bean.isLoginDetailExists(login, "old-pw");
		// currtPwdExists takes only a password, so each test uses its own password text; any other
		// account with old-pw would keep this check true after the change.
		assertTrue(bean.currtPwdExists("old-pw"));
		// changePassword is keyed by user id; afterwards the same login resolves to that user id
		// with the new password and to null with the old one.
		assertTrue(bean.changePassword(userId, "new-pw"));
		assertEquals(userId, bean.isLoginDetailExists(login, "new-pw"));
		assertNull(bean.isLoginDetailExists(login, "old-pw"));
		assertFalse(bean.currtPwdExists("old-pw"));
	}

	@Test
	public void listsEveryEnrolmentOfTheCategory() throws Exception {
		String staff = bean.addEnrollDetails(member("TeachingStaff", "list-pw"));
		String learner = bean.addEnrollDetails(member("Learner", "list-pw"));
		// Rows from other tests and earlier runs can appear here too, so the loop checks every
		// row's category and picks out only the staff member enrolled above.
		ArrayList list = bean.getEnrolDetailsBasedOnCategory("TeachingStaff");
		HLCMemberDetails found = null;
		for (Object o : list) {
			HLCMemberDetails m = (HLCMemberDetails) o;
			assertEquals("TeachingStaff", m.getCategory());
			assertFalse(learner.equals(m.getUsrName()));
			if (staff.equals(m.getUsrName()))
				found = m;
		}
		// If the staff member is missing from the list, found stays null and this line throws
		// NullPointerException.
		assertEquals(memberId(staff), found.getMemberId());
		assertPersonalDetails(found);
		assertEquals("Teaching branch", found.getBranch());
		assertEquals("Teaching dept", found.getDepartment());
		assertEquals("Teaching head", found.getDepartmentHead());
		assertEquals("2015-07-01", String.valueOf(found.getDateOfJoining()));
		// The teaching designation Professor is expected in nonTDesig, not in teachDesig.
		assertEquals("Professor", found.getNonTDesig());
		assertEquals(bean.isLoginDetailExists(staff, "list-pw"), found.getUserId());
		// Approval fields stay null until updateApproveStatus runs.
		assertNull(found.getRoleID());
		assertNull(found.getRoleName());
		assertNull(found.getActiveStatus());
		assertNull(found.getApproveComment());
	}

	@Test
	public void singleEnrolmentShowsTheRecord() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "single-pw"));
		HLCMemberDetails got = bean.getSingleEnrolDet(memberId(login));
		assertEquals(bean.isLoginDetailExists(login, "single-pw"), got.getUserId());
		assertPersonalDetails(got);
		assertEquals("Learner", got.getCategory());
		assertNull(got.getActiveStatus());
	}

	@Test
	public void approveSetsRoleStatusAndComment() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "approve-pw"));
		// Role id 2 is expected to resolve to Librarian in the database the tests use.
		String roleName = bean.getRoleName("2");
		assertEquals("Librarian", roleName);
		// updateApproveStatus takes the membership id, role id, role name, status and comment, and
		// answers true on success.
		assertTrue(bean.updateApproveStatus(memberId(login), "2", roleName, "Approved", "documents checked"));
		HLCMemberDetails got = bean.getSingleEnrolDet(memberId(login));
		assertEquals("2", got.getRoleID());
		assertEquals("Librarian", got.getRoleName());
		assertEquals("Approved", got.getActiveStatus());
		assertEquals("documents checked", got.getApproveComment());
	}

	@Test
	public void eachCategoryStoresItsOwnFields() throws Exception {
		// Each row gives the category, then the expected branch, department, joining date,
		// department head and designation; a Learner has no designation, hence null.
		String[][] expected = {
				{ "Learner", "Learner branch", "Learner dept", "2020-06-01", "Learner head", null },
				{ "TeachingStaff", "Teaching branch", "Teaching dept", "2015-07-01", "Teaching head", "Professor" },
				{ "Non-TeachingStaff", "Non-teaching branch", "Non-teaching dept", "2010-08-01", "Non-teaching head", "Clerk" } };
		for (String[] e : expected) {
			HLCMemberDetails got = bean.getSingleEnrolDet(memberId(bean.addEnrollDetails(member(e[0], "category-pw"))));
			assertEquals(e[0], got.getCategory());
			assertEquals(e[1], got.getBranch());
			assertEquals(e[2], got.getDepartment());
			assertEquals(e[3], String.valueOf(got.getDateOfJoining()));
			assertEquals(e[4], got.getDepartmentHead());
			assertEquals(e[5], got.getNonTDesig());
		}
	}

	@Test
	public void membershipIdsStartAt10000ThenFollowTheHighest() throws Exception {
		// Opens its own connection to the same database, taking the URL from the
		// LMSMSSQLDS.JdbcUrl system property.
		try (Connection con = DriverManager.getConnection(System.getProperty("LMSMSSQLDS.JdbcUrl"), "sa", "")) {
			// Deletes every member, including those of other tests, so the id starts from its
			// base: with no rows the bean issues TNLMS10000.
			con.createStatement().executeUpdate("delete from tblUserDetails");
			assertEquals("TNLMS10000", bean.addEnrollDetails(member("Learner", "id-pw")));
			// Setting every row to 10041 makes it the highest id, so the next enrolment gets 10041
			// + 1 = 10042.
			con.createStatement().executeUpdate("update tblUserDetails set membership_id = '10041'");
			assertEquals("TNLMS10042", bean.addEnrollDetails(member("Learner", "id-pw")));
		}
	}

	@Test
	public void readsReportADatabaseErrorInsteadOfAnEmptyResult() throws Exception {
		String login = bean.addEnrollDetails(member("Learner", "error-pw"));
		String userId = bean.isLoginDetailExists(login, "error-pw");
		try (Connection con = DriverManager.getConnection(System.getProperty("LMSMSSQLDS.JdbcUrl"), "sa", "")) {
			// Renaming a column that the reads select makes their queries fail; each read must
			// then throw RemoteException rather than answer an empty result.
			con.createStatement().executeUpdate("alter table tblUserDetails rename column email_id to email_lost");
			try {
				bean.getUserDetails(userId);
				fail("getUserDetails");
			} catch (RemoteException expected) {
			}
			try {
				bean.getEnrolDetailsBasedOnCategory("Learner");
				fail("getEnrolDetailsBasedOnCategory");
			} catch (RemoteException expected) {
			}
			try {
				bean.getSingleEnrolDet(memberId(login));
				fail("getSingleEnrolDet");
			} catch (RemoteException expected) {
			}
		} finally {
			// Restores the column on a fresh connection even when an assertion has failed, so
			// later tests find the normal table.
			try (Connection con = DriverManager.getConnection(System.getProperty("LMSMSSQLDS.JdbcUrl"), "sa", "")) {
				con.createStatement().executeUpdate("alter table tblUserDetails rename column email_lost to email_id");
			}
		}
	}

	@Test
	public void guardsAnswerNullOrFalse() throws Exception {
		// Enrols with a one-space password; the next assertion expects that blank password not to
		// log in.
		String login = bean.addEnrollDetails(member("Learner", " "));
		String userId = bean.getSingleEnrolDet(memberId(login)).getUserId();
		assertNull(bean.isLoginDetailExists(login, " "));
		assertNull(bean.isLoginDetailExists(login, "wrong"));
		// The bean refuses an empty new password and answers false.
		assertFalse(bean.changePassword(userId, ""));
		// With an empty membership id, both updateAcct and updateApproveStatus are expected to
		// answer false.
		assertFalse(bean.updateAcct("", "x@lib.in", "x", "x", "x", "x", "x"));
		assertFalse(bean.updateApproveStatus("", "2", "Librarian", "Approved", "x"));
		// An unknown role id answers the empty string, not null.
		assertEquals("", bean.getRoleName("99"));
	}
}
