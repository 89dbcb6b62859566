/*
 * Reads, pages, inserts and deletes rows of the news table as News objects, ordered newest first
 * by ntime. Each call opens a fresh DBConnect and closes it in a finally block. Failures are
 * printed and returned as an empty list or 0.
 */
package edu.calrozo.dao;

import edu.calrozo.common.DBConnect;
import edu.calrozo.mo.News;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewsDAO {
	private DBConnect conn = null;
	private ResultSet rs = null;

	//获得最新的几条通知
	public List getTopNews(){
		// Returns the first page of eight, which holds the eight newest notices because getByPage
		// sorts by ntime descending.
		return getByPage(8, 1);
	}

	//获得通知，用于分页显示，分页大小为pagesize，要显示的当前页为topage
	public List getByPage(int pagesize, int topage){
		List list = new ArrayList();
		try {
			conn = new DBConnect();
			String sql = "select * from news order by ntime desc";
			rs = conn.executeQuery(sql,null);
			// Moving to the last row makes getRow() equal the total row count. This needs the
			// scrollable result set that DBConnect.executeQuery creates.
			rs.last();
			int recordcount=rs.getRow();
			// Ceiling division. For example, 17 rows with pagesize 8 gives (17+7)/8 = 3 pages, and
			// a request for page 5 is lowered to page 3.
			int pagecount=(recordcount+pagesize-1)/pagesize;
			if(topage>pagecount) topage=pagecount;
			// absolute(k) leaves the cursor on row k, so the first next() reads row k+1. For page
			// 3 of size 8 that is absolute(16), then row 17. Page 1 calls absolute(0), which
			// places the cursor before the first row.
			rs.absolute((topage-1)*pagesize);
			int count=0;
			while(count<pagesize&&rs.next()){
				News n = new News();
				n.setNid(rs.getLong(1));
				n.setTitle(rs.getString(2));
				n.setContent(rs.getString(3));
				n.setNtime(rs.getTimestamp(4));
				list.add(n);
				count++;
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

	//根据通知ID删除通知
	public void deleteById(String nid){
		try{
			conn = new DBConnect();
			String sql = "delete from news where nid=?";
			String []value = {nid};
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

	//发布通知
	public int save(News news){
		int flag = 0;
		try{
			conn = new DBConnect();
			String sql = "insert into news(title,content,ntime) values(?,?,?)";
			// The publish time is bound as the string form of the Timestamp, like every other
			// parameter in DBConnect.
			String []value = {news.getTitle(),news.getContent(),news.getNtime().toString()};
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
