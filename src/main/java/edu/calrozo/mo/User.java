/*
 * Bean for one user row. Its fields are in the same order as columns 1 to 6 that UserDAO reads.
 */
package edu.calrozo.mo;

public class User {
	private long uid;
	private String name;
	private String password;
	private String department;
	/**
	 * A new user starts as "等待审批" with "一般权限". UserDAO.save writes these values as they stand, so
	 * a registration is stored awaiting approval with general rights.
	 */
	private String verification = "等待审批";
	private String power = "一般权限";

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getVerification() {
		return verification;
	}

	public void setVerification(String verification) {
		this.verification = verification;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}
}
