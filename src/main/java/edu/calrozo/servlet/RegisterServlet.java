/*
 * Creates an account from the register form. A name that getUserByName already finds is sent back
 * to register.jsp by forward, with msg as a request attribute. Otherwise a new User holding the
 * name, the MD5 of the password and the department is saved. A positive save count redirects to
 * index.jsp; anything else redirects to register.jsp with msg in the URL.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.MD5;
import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.UserDAO;
import edu.calrozo.mo.User;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RegisterServlet extends HttpServlet {
	UserDAO userDAO = new UserDAO();
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		List list = userDAO.getUserByName(request.getParameter("name"));
		if(list.size()>0){
			request.setAttribute("msg", "用户名已经存在，请重新选择用户名");
			// A forward rather than a redirect, so the msg request attribute set above is still
			// readable by register.jsp.
			this.getServletContext().getRequestDispatcher("/register.jsp").forward(request, response);
		}else{
			User user = new User();
			user.setName(request.getParameter("name"));
			// Stored as an MD5 digest, the same form LoginServlet computes from the entered
			// password before comparing.
			user.setPassword(new MD5().getMD5ofStr(request.getParameter("password")));
			user.setDepartment(request.getParameter("department"));
			int i = userDAO.save(user);
			if(i>0){
				response.sendRedirect("index.jsp");
			}else{
				String params[] = {"msg"};
				String values[] = {"注册失败，请联系管理员!"};
				response.sendRedirect(URLEncoder.encodeURL("register.jsp", params, values, "utf-8"));
			}
		}
	}
}
