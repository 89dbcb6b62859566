/*
 * Runs approval actions picked by a GET flag. One sets a user's verification to the approved value
 * that LoginServlet needs before checking passwords. The other deletes the user by uid. Any other
 * or missing flag does nothing and sends no redirect.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.UserDAO;
import edu.calrozo.mo.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class yhspServlet extends HttpServlet {
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		String flag = request.getParameter("flag");
		if(flag==null) flag="";
		if("sptg".equals(flag)){
			User user = new UserDAO().getById(Long.parseLong(request.getParameter("uid")));
			user.setVerification("审批通过");
			int i = new UserDAO().update(user);
			if(i>0){
				// sendRedirect starts a new request, so this attribute does not reach the page
				// loaded after it.
				request.setAttribute("msg", "修改成功");
				response.sendRedirect("index.jsp?p=yhsp");
			}else{
				String params[] = {"msg"};
				String values[] = {"修改失败!"};
				response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
			}
		}else{
			if("scyh".equals(flag)){
				// deleteByUid receives the uid as the raw string parameter, while getById above is
				// passed a parsed long.
				new UserDAO().deleteByUid(request.getParameter("uid"));
				response.sendRedirect("index.jsp?p=yhsp");
			}
		}
	}
}
