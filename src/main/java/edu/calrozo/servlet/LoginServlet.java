/*
 * Handles the login form post. It looks up the account by the submitted name and turns it away
 * while its verification is still the waiting-for-approval value. Otherwise it compares the MD5 of
 * the submitted password with the stored hash. On a match it stores the User and a new random
 * token in the session and goes to index.jsp. Each failure redirects to login.jsp with a msg query
 * parameter built by URLEncoder.encodeURL.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.MD5;
import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.UserDAO;
import edu.calrozo.mo.User;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginServlet extends HttpServlet {
	/**
	 * One DAO instance per servlet object, used by every request this servlet handles.
	 */
	UserDAO userDAO = new UserDAO();
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		List list =  userDAO.getUserByName(request.getParameter("name"));
		if(list.size()>0){
			// Only the first match is used; any further users returned for the same name are
			// ignored.
			User user = (User)list.iterator().next();
			// The approval check comes before the password check, so a pending account gets the
			// waiting message even when the password is wrong.
			if(user.getVerification().equals("等待审批")){
				String params[] = {"msg"};
				String values[] = {"用户等待审批中,如果长时间无法审批通过请联系管理员。注册注意事项：本站只对软件系教职工开放注册!"};
				response.sendRedirect(URLEncoder.encodeURL("login.jsp", params, values, "utf-8"));
			}else{
				String temp =new MD5().getMD5ofStr(request.getParameter("password"));
				if(user.getPassword().equals(temp)){
					// getSession(true) creates the session if needed, so the next line's
					// getSession() returns that same session.
					request.getSession(true).setAttribute("user", user);
					request.getSession().setAttribute("token", UUID.randomUUID().toString());
					response.sendRedirect("index.jsp");
				}else{
					String params[] = {"msg"};
					String values[] = {"密码错误，请重新输入!"};
					response.sendRedirect(URLEncoder.encodeURL("login.jsp", params, values, "utf-8"));
				}
			}
		}else{
			String params[] = {"msg"};
			String values[] = {"用户名不存在，请注册"};
			response.sendRedirect(URLEncoder.encodeURL("login.jsp", params, values, "utf-8"));
		}
	}
}
