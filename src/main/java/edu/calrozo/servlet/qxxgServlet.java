/*
 * Changes a user's verification and power fields from a GET link. It loads the user by uid,
 * applies the change chosen by flag, saves the user and returns to index.jsp?p=qxxg.
 */
package edu.calrozo.servlet;

import edu.calrozo.dao.UserDAO;
import edu.calrozo.mo.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class qxxgServlet extends HttpServlet {
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		String flag = request.getParameter("flag");
		User user = new  UserDAO().getById(Long.parseLong(request.getParameter("uid")));
		
		// A missing flag becomes empty, so none of the checks below match and the user is saved
		// unchanged.
		if(flag==null) flag="";
		if("djyh".equals(flag)){
			// Resetting verification to the pending value means LoginServlet refuses this user
			// again until approved.
			user.setVerification("等待审批");
			user.setPower("一般权限");
		}
		
		if("glyqx".equals(flag)){
			user.setPower("管理员权限");
		}
		
		if("ybqx".equals(flag)){
			user.setPower("一般权限");
		}
		
		new UserDAO().update(user);
		response.sendRedirect("index.jsp?p=qxxg");
	}
}
