-- Tables of the member back end; H2 runs this on every new connection, so it may run again
create table if not exists tblUserDetails (
	user_id varchar(50) primary key,
	first_name varchar(100),
	last_name varchar(100),
	middle_name varchar(100),
	dob date,
	email_id varchar(100),
	gender varchar(10),
	login_name varchar(50),
	password varchar(50),
	branch_id varchar(50),
	address varchar(255),
	city varchar(100),
	state varchar(100),
	zip varchar(20),
	phone varchar(30),
	section varchar(50),
	departmentId varchar(50),
	membership_id varchar(20) unique,
	date_of_joining date,
	department_head varchar(100),
	category varchar(50),
	designation varchar(100),
	subject varchar(100),
	role_id varchar(50),
	role_name varchar(100),
	approve_status varchar(50),
	approve_comment varchar(255),
	contact_type varchar(50)
);

create table if not exists tblRoleMaster (
	role_id varchar(50) primary key,
	role_name varchar(100)
);

merge into tblRoleMaster key(role_id) values ('1', 'Admin');
merge into tblRoleMaster key(role_id) values ('2', 'Librarian');
merge into tblRoleMaster key(role_id) values ('3', 'Member');
