/*
 * Reads and writes rows of the user table as User objects. Lookups go through getUsers, which maps
 * columns 1 to 6 in order onto uid, name, password, department, verification and power. Writes go
 * through execute. Each call opens and closes its own DBConnect, and failures are printed and
 * returned as an empty list or 0.
 */
package edu.calrozo.dao;

import edu.calrozo.common.DBConnect;
import edu.calrozo.mo.User;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserDAO {
	private DBConnect conn = null;
	private ResultSet rs = null;

	//根据用户ID获取用户信息
	public User getById(long uid){
		String []value = {String.valueOf(uid)};
		List list = getUsers("select * from user where uid=?", value);
		// Returns the first matching row only, or null when none matches or the query failed.
		return list.size()>0 ? (User)list.get(0) : null;
	}

	//根据用户名获取用户
	public List getUserByName(String name){
		String []value = {name};
		return getUsers("select * from user where name=?", value);
	}

	//获得指定审批状态的所有用户
	public List getUsersByVerification(String verification){
		String []value = {verification};
		return getUsers("select * from user where verification=? order by uid", value);
	}

	private List getUsers(String sql, String []value){
		List list = new ArrayList();
		try {
			conn = new DBConnect();
			rs = conn.executeQuery(sql,value);
			while(rs.next()){
				User u = new User();
				u.setUid(rs.getLong(1));
				u.setName(rs.getString(2));
				// The password column is copied exactly as stored; this class does not hash or
				// compare it.
				u.setPassword(rs.getString(3));
				u.setDepartment(rs.getString(4));
				u.setVerification(rs.getString(5));
				u.setPower(rs.getString(6));
				list.add(u);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	//注册新用户，新用户等待审批
	public int save(User user){
		String sql = "insert into user(name,password,department,verification,power) values(?,?,?,?,?)";
		// The array order must match the column list above. For a new User, verification and power
		// still hold their field defaults unless the caller changed them.
		String []value = {user.getName(),user.getPassword(),user.getDepartment(),user.getVerification(),user.getPower()};
		return execute(sql, value);
	}

	//更新用户的密码、部门、审批状态和权限
	public int update(User user){
		String sql = "update user set password=?,department=?,verification=?,power=? where uid=?";
		// uid comes last because it fills the WHERE placeholder after the four SET values.
		String []value = {user.getPassword(),user.getDepartment(),user.getVerification(),user.getPower(),String.valueOf(user.getUid())};
		return execute(sql, value);
	}

	//根据用户ID删除用户
	public void deleteByUid(String uid){
		String []value = {uid};
		// The affected-row count from execute is discarded, so a missing uid and a failed delete
		// both pass silently.
		execute("delete from user where uid=?", value);
	}

	/**
	 * Returns the affected-row count. It is 0 both when no row matched and when the connection or
	 * statement threw.
	 */
	private int execute(String sql, String []value){
		int flag = 0;
		try{
			conn = new DBConnect();
			flag = conn.executeUpdate(sql,value);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}
}
