/*
 * Changes the logged-in user's password and department. It edits the User object held in the
 * session and writes it back through UserDAO.update. It then reports the outcome as a msg
 * parameter on index.jsp.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.MD5;
import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.UserDAO;
import edu.calrozo.mo.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateUserServlet extends HttpServlet {
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		// Expects the user attribute that LoginServlet puts in the session; the object is changed
		// in place, so the session sees the new values whether or not update succeeds.
		User user = (User)request.getSession().getAttribute("user");
		// An absent parameter leaves the field as it is; a present but empty one is still hashed
		// and stored.
		if(request.getParameter("password")!=null)
			user.setPassword(new MD5().getMD5ofStr(request.getParameter("password")));
		if(request.getParameter("department")!=null)
			user.setDepartment(request.getParameter("department"));
		int i = new UserDAO().update(user);
		if(i>0){
			String params[] = {"msg"};
			String values[] = {"更新成功"};
			response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
		}else{
			String params[] = {"msg"};
			String values[] = {"更新失败"};
			response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
		}
	}
}
