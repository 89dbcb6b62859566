/*
 * Saves a new Article from the posted bid, title and content, with the session's logged-in User as
 * author. It then redirects to index.jsp with a msg parameter chosen by the count that save
 * returns.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.ArticleDAO;
import edu.calrozo.mo.Article;
import edu.calrozo.mo.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class fbwzServlet extends HttpServlet {
	ArticleDAO articleDAO = new ArticleDAO();
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		Article article = new Article();
		// A User must already be in the session, as set by LoginServlet, because its uid and the
		// object itself are used below.
		User user = (User)request.getSession(true).getAttribute("user");
		// bid must be a numeric string; Long.parseLong throws NumberFormatException on a missing
		// or non-numeric value before anything is saved.
		article.setBid(Long.parseLong(request.getParameter("bid")));
		// The owner uid comes from the session user, not from form input.
		article.setUid(user.getUid());
		article.setContent(request.getParameter("content"));
		article.setTitle(request.getParameter("title"));
		article.setAuthor(user);
		int i = articleDAO.save(article);
		if(i > 0){
			String params[] = {"msg"};
			String values[] = {"文章发表成功"};
			response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
		}else{
			String params[] = {"msg"};
			String values[] = {"通知发布失败"};
			response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
		}
	}
}
