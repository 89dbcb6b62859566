/*
 * Prepares the index page with the board list, top news and headline, each loaded only when the
 * request lacks that attribute, then passes the request on.
 */
package edu.calrozo.filter;

import edu.calrozo.dao.BoardDAO;
import edu.calrozo.dao.HeadLineDAO;
import edu.calrozo.dao.NewsDAO;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class IndexFilter implements Filter {

	protected FilterConfig config = null;

	public void destroy() {
		config = null;
	}

	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain chain)
			throws IOException, ServletException {

		HttpServletRequest request = (HttpServletRequest) servletRequest;
		if (request.getAttribute("boardList") == null) {
			request.setAttribute("boardList", new BoardDAO().getBoards());
		}
		if (request.getAttribute("newsList") == null) {
			request.setAttribute("newsList", new NewsDAO().getTopNews());
		}
	
		// Unlike the headline filter, this checks the attribute directly without casting it.
		if (request.getAttribute("headline") == null) {
			request.setAttribute("headline", new HeadLineDAO().getHeadLine());
		}

		chain.doFilter(servletRequest, servletResponse);
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		this.config = filterConfig;
	}

}
