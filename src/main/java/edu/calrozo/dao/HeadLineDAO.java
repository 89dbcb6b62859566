/*
 * Stores headline rows and fetches the newest one; each method opens a DBConnect connection and
 * closes it in finally, printing any exception.
 */
package edu.calrozo.dao;

import edu.calrozo.common.DBConnect;
import edu.calrozo.mo.HeadLine;

import java.sql.ResultSet;
import java.sql.SQLException;

public class HeadLineDAO {
	private DBConnect conn;
	private ResultSet rs;	
	
	public void save(HeadLine headLine){
		try{
			conn = new DBConnect();
			// Five values in table column order: title, content, img, atime, intro; a null atime
			// throws and is caught.
			String sql = "insert into headline values(?,?,?,?,?)";
			String []value = {headLine.getTitle(),headLine.getContent(),headLine.getImg(),headLine.getAtime().toString(),headLine.getIntro()};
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
	
	public HeadLine getHeadLine(){
		HeadLine headLine = null;
		try{
			conn = new DBConnect();
		    // Only the newest row by atime is read.
		    String sql = "select * from headline order by atime desc limit 0,1";
		    rs = conn.executeQuery(sql,null);
		    if(rs.next()){
		   	    headLine = new HeadLine();
		   	    headLine.setTitle(rs.getString(1));
		   	    headLine.setContent(rs.getString(2));
		   	    headLine.setImg(rs.getString(3));
		   	    headLine.setAtime(rs.getTimestamp(4));
		   	    headLine.setIntro(rs.getString(5));
		   }else{
			   headLine = new HeadLine(); 
			   headLine.setTitle("暂时没有头条");
			   headLine.setContent("暂时没有头条");
			   headLine.setImg("images/Sorry.jpg");
			   headLine.setIntro("111");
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
		return headLine;
	}	
}
