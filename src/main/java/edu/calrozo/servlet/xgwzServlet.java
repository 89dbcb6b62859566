package edu.calrozo.servlet;

import edu.calrozo.dao.ArticleDAO;
import edu.calrozo.mo.Article;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class xgwzServlet extends HttpServlet {
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		long aid = Long.parseLong(request.getParameter("aid"));
		Article article = new ArticleDAO().getById(aid);
		article.setBid(Long.parseLong(request.getParameter("bid")));
		article.setTitle(request.getParameter("title"));
		article.setContent(request.getParameter("content"));
		new ArticleDAO().update(article);
		response.sendRedirect("index.jsp?p=myArticle");
	}
}
