/*
 * Opens one MariaDB connection per instance, using the url, user and password in the classpath
 * resource /db.properties, and runs parameterised SQL on it. Callers build an instance, call
 * executeQuery or executeUpdate, read any result, then call close. Every placeholder is bound as a
 * string, in array order.
 */
package edu.calrozo.common;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

//该类用于连接数据库并执行SQL语句，连接参数在db.properties中
public class DBConnect {
	private Connection conn = null;
	/**
	 * Holds only the statement from the latest execute call, because each call replaces it.
	 */
	private PreparedStatement ps = null;

	public DBConnect() throws Exception {
		Properties p = new Properties();
		InputStream in = DBConnect.class.getResourceAsStream("/db.properties");
		try {
			p.load(in);
		} finally {
			in.close();
		}
		Class.forName("org.mariadb.jdbc.Driver");
		conn = DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
	}

	//执行查询，返回可滚动的结果集
	public ResultSet executeQuery(String sql, String[] values) throws SQLException {
		// The result set is scroll-insensitive so callers can jump with last() and absolute(), as
		// NewsDAO's paging does.
		ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		setValues(values);
		return ps.executeQuery();
	}

	//执行增删改，返回受影响的行数
	public int executeUpdate(String sql, String[] values) throws SQLException {
		ps = conn.prepareStatement(sql);
		setValues(values);
		return ps.executeUpdate();
	}

	private void setValues(String[] values) throws SQLException {
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters are 1-based, so values[0] fills the first "?". A null array
				// binds nothing, which suits SQL that has no placeholders.
				ps.setString(i + 1, values[i]);
			}
		}
	}

	public void close() throws SQLException {
		conn.close();
	}
}
