/*
 * Reads and updates rows of the introduce table by id, mapping its three columns (id, name,
 * content) by position. Each call opens its own connection and closes it in finally, printing any
 * exception.
 */
package edu.calrozo.dao;

import edu.calrozo.common.DBConnect;
import edu.calrozo.mo.Introduce;

import java.sql.ResultSet;
import java.sql.SQLException;

public class IntroduceDAO {
	private DBConnect conn;
	private ResultSet rs;
	
	public Introduce get(String id){
		// Stays null when no row has this id or the query throws.
		Introduce introduce = null;
		try{
			conn = new DBConnect();
		    String sql = "select * from introduce where id=?";
		    String []value = {id};
		    rs = conn.executeQuery(sql,value);
			if(rs.next()){
				introduce = new Introduce();
				introduce.setId(rs.getString(1));
				introduce.setName(rs.getString(2));
				introduce.setContent(rs.getString(3));
			}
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
		return introduce;
	}
	
	public void update(Introduce i) {
		try {
		    conn = new DBConnect();
		    // Only content is changed; the name column keeps its stored value, and an unknown id
		    // updates nothing.
		    String sql = "update introduce set content=? where id=?";
		    String []value = {i.getContent(), i.getId()};
		    conn.executeUpdate(sql,value);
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
	}
}
