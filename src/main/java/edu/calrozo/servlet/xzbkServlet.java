/*
 * Adds a forum board by name. It refuses a name that getBoardByName already returns, saves a new
 * Board otherwise, and reports the outcome through msg.
 */
package edu.calrozo.servlet;

import edu.calrozo.common.URLEncoder;
import edu.calrozo.dao.BoardDAO;
import edu.calrozo.mo.Board;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class xzbkServlet extends HttpServlet {
	BoardDAO boardDAO = new BoardDAO();
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException{
		// Duplicate names are found by this lookup before the insert; any non-empty result counts
		// as taken.
		List list = boardDAO.getBoardByName(request.getParameter("name"));
		if(list.size()>0){
			request.setAttribute("msg", "版块名称已经存在");
			// The forward keeps the msg request attribute for /admin/index.jsp; the dispatcher
			// path is relative to the context root.
			request.getRequestDispatcher("/admin/index.jsp").forward(request, response);
		}else{
			Board board = new Board();
			board.setName(request.getParameter("name"));
			int i = boardDAO.save(board);
			// A positive save count is success; zero or less sends the failure message.
			if(i>0){
				String params[] = {"msg"};
				String values[] = {"添加版块成功!"};
				response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
			}else{
				String params[] = {"msg"};
				String values[] = {"新增版块失败!"};
				response.sendRedirect(URLEncoder.encodeURL("index.jsp", params, values, "utf-8"));
			}
		}
	}
}
