/*
 * Builds a HeadLine from the posted title, content, img and intro fields, saves it through
 * HeadLineDAO, and redirects to index.jsp with a msg parameter.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.HeadLineDAO;
import edu.calrozo.mo.HeadLine;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class fbttServlet extends HttpServlet {
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		HeadLine headline = new HeadLine();
		headline.setTitle(request.getParameter("title"));
		headline.setContent(request.getParameter("content"));
		headline.setImg(request.getParameter("img"));
		headline.setIntro(request.getParameter("intro"));
		// The return value of save is not read, so the same success message is sent whatever the
		// save returns.
		new HeadLineDAO().save(headline);
		String params[] = {"msg"};
		String values[] = {"操作成功"};
		response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
	}
}
