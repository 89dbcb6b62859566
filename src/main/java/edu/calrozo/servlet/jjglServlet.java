package edu.calrozo.servlet;

import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.IntroduceDAO;
import edu.calrozo.mo.Introduce;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class jjglServlet extends HttpServlet {
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		Introduce intro = new Introduce();
		intro.setId(request.getParameter("id"));
		intro.setContent(request.getParameter("content"));
		// The update result is not read, so the same message follows any outcome.
		new IntroduceDAO().update(intro);
		String params[] = {"msg"};
		// Stores the posted content into the Introduce record named by the posted id through
		// IntroduceDAO.update, then redirects to index.jsp with a msg parameter.
		String values[] = {"修改成功"};
		response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
	}
}
