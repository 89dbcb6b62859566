/*
 * Maps rows of the article table to Article objects by column position (aid, bid, uid, title,
 * content, verification, remark, atime) and writes them back through DBConnect. Each method opens
 * its own connection, runs one statement and closes the connection in finally. Exceptions are only
 * printed, so callers get null, an empty or partly filled list, or 0 instead of an error. Read
 * methods fill author and board through separate UserDAO and BoardDAO lookups on the ids just
 * read. conn and rs are instance fields reassigned by every call.
 */
package edu.calrozo.dao;

import edu.calrozo.common.DBConnect;
import edu.calrozo.mo.Article;
import edu.calrozo.mo.User;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ArticleDAO {
	private DBConnect conn = null;
	private ResultSet rs = null;
		
	//根据主题ID从数据库获取主题信息
	public Article getById(long aid){
		// Stays null when no row matches or the query throws; aid is a long, so concatenating it
		// into the SQL yields a plain number.
		Article a = null;
		try {
			conn = new DBConnect();
			String sql = "select * from article where aid="+aid;
			rs = conn.executeQuery(sql,null);
			if(rs.next()){
				a = new Article();
				a.setAid(rs.getLong(1));
				a.setBid(rs.getLong(2));
				a.setUid(rs.getLong(3));
				a.setTitle(rs.getString(4));
				a.setContent(rs.getString(5));
				a.setVerification(rs.getString(6));
				a.setRemark(rs.getString(7));
				a.setAtime(rs.getTimestamp(8));
				// Author and board come from separate DAO calls keyed by the uid and bid just
				// read.
				a.setAuthor(new UserDAO().getById(a.getUid()));
				a.setBoard(new BoardDAO().getById(a.getBid())); 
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
		return a;
	}
	
	//获得某个用户发表的所有主题
	public List getByAuthor(User author){
        List list = new ArrayList();
		try {
			conn = new DBConnect();
			// Returns at most the 20 newest articles of the user, whatever their verification
			// state.
			String sql = "select * from article where uid=? order by atime desc limit 0 , 20";
			String []value = {String.valueOf(author.getUid())};
	        rs = conn.executeQuery(sql,value);
	        Article a = null;
			while(rs.next()){
				a = new Article();
				a.setAid(rs.getLong(1));
				a.setBid(rs.getLong(2));
				a.setUid(rs.getLong(3));
				a.setTitle(rs.getString(4));
				a.setContent(rs.getString(5));
				a.setVerification(rs.getString(6));
				a.setRemark(rs.getString(7));
				a.setAtime(rs.getTimestamp(8));
				// Reuses the passed User rather than looking the author up again.
				a.setAuthor(author);
				a.setBoard(new BoardDAO().getById(a.getBid()));
				list.add(a);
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
	
	//向数据库中保存主题
	public int save(Article article){
		int flag = 0;
		try{
			conn = new DBConnect();
			String sql = "insert into article values(?,?,?,?,?,?,?,?)";
			// Values go in table column order; a null atime throws here, which is caught and
			// leaves flag at 0.
			String []value = {String.valueOf(article.getAid()),String.valueOf(article.getBid()),String.valueOf(article.getUid()),article.getTitle(),article.getContent(),article.getVerification(),article.getRemark(),article.getAtime().toString()};
			// flag is the affected row count, 0 when the insert failed.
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
	
	//根据主题ＩＤ删除主题
	public void deleteByAid(String aid){
		try{
			conn = new DBConnect();
			String sql = "delete from article where aid=?";
			String []value = {aid};
			// The affected row count is discarded, so a missing aid is silent.
			conn.executeUpdate(sql,value);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(conn !=null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	//获得最新发表的几篇文章
	public List getTopArticles(String count){
		List list=new ArrayList();
		try {
			conn = new DBConnect();
			// count is trimmed and parsed before concatenation, e.g. " 5 " gives "limit 0,5"; a
			// non-numeric count throws NumberFormatException, caught, and an empty list is
			// returned.
			String sql = "select * from article where verification=? order by atime desc limit 0,"+Integer.parseInt(count.trim());
			// Only rows whose verification column equals this status literal are listed.
			String []value = {"审核通过"};
	        rs = conn.executeQuery(sql,value);
	        Article a = null;
			while(rs.next()){
				a = new Article();
				a.setAid(rs.getLong(1));
				a.setBid(rs.getLong(2));
				a.setUid(rs.getLong(3));
				a.setTitle(rs.getString(4));
				a.setContent(rs.getString(5));
				a.setVerification(rs.getString(6));
				a.setRemark(rs.getString(7));
				a.setAtime(rs.getTimestamp(8));
				a.setAuthor(new UserDAO().getById(a.getUid()));
				a.setBoard(new BoardDAO().getById(a.getBid()));
				list.add(a);
			}
		}catch (Exception e) {
			e.printStackTrace();				
		}finally{
			if(conn !=null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}		
		return list;
	}

	//获得某一版块最新发表的几篇文章
	public List getTopArticles(String count, long bid){
		List list=new ArrayList();
		try {
			conn = new DBConnect();
			// Same as the overload above, additionally restricted to one board through a bound bid
			// parameter.
			String sql = "select * from article where verification=? and bid=? order by atime desc limit 0,"+Integer.parseInt(count.trim());
			String []value = {"审核通过",String.valueOf(bid)};
	        rs = conn.executeQuery(sql,value);
	        Article a = null;
			while(rs.next()){
				a = new Article();
				a.setAid(rs.getLong(1));
				a.setBid(rs.getLong(2));
				a.setUid(rs.getLong(3));
				a.setTitle(rs.getString(4));
				a.setContent(rs.getString(5));
				a.setVerification(rs.getString(6));
				a.setRemark(rs.getString(7));
				a.setAtime(rs.getTimestamp(8));
				a.setAuthor(new UserDAO().getById(a.getUid()));
				a.setBoard(new BoardDAO().getById(a.getBid()));
				list.add(a);
			}
		}catch (Exception e) {
			e.printStackTrace();				
		}finally{
			if(conn !=null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}		
		return list;
	}

	//更新文章
	public void update(Article a) {
		try {
			conn = new DBConnect();
			// Only title, content and bid change; verification, remark and atime keep their stored
			// values.
			String sql = "update article set title=?,content=?,bid=? where aid=?";
			String []value = {a.getTitle(), a.getContent(), String.valueOf(a.getBid()), String.valueOf(a.getAid())};
	        conn.executeUpdate(sql, value);
		}catch (Exception e) {
		    e.printStackTrace();				
		}finally{
			if(conn !=null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}		
	}

	//获得某一版面上指定审核状态的主题(或者如果bid为0，则获得数据库中所有该状态的主题)，用于分页显示，分页大小为pagesize，要显示的当前页为topage
	public List getByPage(long bid, int pagesize, int topage ,String verification) {
		List list=new ArrayList();
		try {
			conn = new DBConnect();
			//bid为零表示不用考虑版块号，直接从所有文章中获取
			String sql = "select * from article where verification=? order by atime desc ";
			if(bid!=0){
				// bid is a long, so it is concatenated as a number while verification stays a
				// bound parameter.
				sql = "select * from article where verification=? and bid="+bid+" order by atime desc ";
			}
			String []value = {verification};
	        rs = conn.executeQuery(sql,value);
	        // Counts rows by jumping to the last one and reading its row number, which relies on
	        // DBConnect returning a scrollable result set.
	        rs.last();
	        int recordcount=rs.getRow();
	        // Ceiling division: 23 rows with pagesize 10 gives (23+9)/10 = 3 pages.
	        int pagecount=(recordcount+pagesize-1)/pagesize;
	        // A page past the end is clamped to the last page, e.g. topage 5 becomes 3 in the
	        // example above.
	        if(topage>pagecount) topage=pagecount;
	        // Moves to the first row of the page: page 3 of size 10 starts at row 21.
	        rs.absolute((topage-1)*pagesize+1);
	        
	        Article a = null;
	        int count=0;
			// Stops after pagesize rows or when the cursor passes the last row, so the final page
			// may be shorter (rows 21–23).
			while(count<pagesize&&!rs.isAfterLast()){
				a = new Article();
				a.setAid(rs.getLong(1));
				a.setBid(rs.getLong(2));
				a.setUid(rs.getLong(3));
				a.setTitle(rs.getString(4));
				a.setContent(rs.getString(5));
				a.setVerification(rs.getString(6));
				a.setRemark(rs.getString(7));
				a.setAtime(rs.getTimestamp(8));
				a.setAuthor(new UserDAO().getById(a.getUid()));
				a.setBoard(new BoardDAO().getById(a.getBid()));
				list.add(a);
				count++;
				rs.next();
			}
		}catch (Exception e) {
		    e.printStackTrace();				
		}finally{
			if(conn !=null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}		
		return list;
	}
}
