/*
 * Edits an existing article. It loads the article by aid, applies the posted bid, title and
 * content, saves only when the article's uid matches the session user's uid, and always returns to
 * index.jsp?p=myArticle.
 */
package edu.calrozo.servlet;

import edu.calrozo.dao.ArticleDAO;
import edu.calrozo.mo.Article;
import edu.calrozo.mo.User;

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
		// On a uid mismatch nothing is saved, but the redirect below still runs, so the caller
		// sees the same page either way.
		if(article.getUid()==((User)request.getSession().getAttribute("user")).getUid())
			new ArticleDAO().update(article);
		response.sendRedirect("index.jsp?p=myArticle");
	}
}
