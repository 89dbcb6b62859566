/*
 * Reads and inserts rows of the board table as Board objects. Each call opens its own DBConnect
 * and closes it in a finally block before returning. Lookups share getList, which maps column 1 to
 * bid and column 2 to name. Database errors are printed and then returned as an empty list or a
 * zero count, not as exceptions.
 */
package edu.calrozo.dao;

import edu.calrozo.common.DBConnect;
import edu.calrozo.mo.Board;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BoardDAO {
	private DBConnect conn = null;
	private ResultSet rs = null;

	//根据版块ID获取版块
	public Board getById(long bid){
		String []value = {String.valueOf(bid)};
		List list = getList("select * from board where bid=?", value);
		// Only the first matching row is used; the method returns null when no row matches or the
		// query failed.
		return list.size()>0 ? (Board)list.get(0) : null;
	}

	//获得所有版块
	public List getBoards(){
		return getList("select * from board order by bid", null);
	}

	//根据版块名称获取版块
	public List getBoardByName(String name){
		String []value = {name};
		return getList("select * from board where name=?", value);
	}

	/**
	 * All rows are copied into Board objects before the finally block closes the connection,
	 * because the result set cannot be read after that.
	 */
	private List getList(String sql, String []value){
		List list = new ArrayList();
		try {
			conn = new DBConnect();
			rs = conn.executeQuery(sql,value);
			while(rs.next()){
				Board b = new Board();
				b.setBid(rs.getLong(1));
				b.setName(rs.getString(2));
				list.add(b);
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

	//新增版块
	public int save(Board board){
		int flag = 0;
		try{
			conn = new DBConnect();
			String sql = "insert into board(name) values(?)";
			String []value = {board.getName()};
			// flag is the insert's affected-row count. It stays 0 if the connection or the insert
			// throws.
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
