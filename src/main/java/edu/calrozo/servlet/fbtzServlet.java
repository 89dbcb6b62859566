/*
 * Publishes a News item from the posted title and content through a shared NewsDAO, then redirects
 * to index.jsp with a msg parameter that reports success or failure.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.NewsDAO;
import edu.calrozo.mo.News;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class fbtzServlet extends HttpServlet {
	private NewsDAO newsDAO = new NewsDAO();
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		News news = new News();
		news.setContent(request.getParameter("content"));
		news.setTitle(request.getParameter("title"));
		// save returns a count: any value above zero picks the success message, and zero or less
		// picks the failure message.
		int i=  newsDAO.save(news);
		if(i>0){
			String params[] = {"msg"};
			String values[] = {"通知发布成功"};
			response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
		}else{
			String params[] = {"msg"};
			String values[] = {"通知发布失败，请重试"};
			response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
		}
	}
}
