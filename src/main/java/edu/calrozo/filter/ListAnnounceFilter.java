package edu.calrozo.filter;

import edu.calrozo.dao.BoardDAO;
import edu.calrozo.dao.NewsDAO;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Loads one page of notices, along with the board list and top news, and passes the request on.
 * The page size comes from the filter's pageSize init parameter and the page number from strpage.
 * It sets prePage and nextPage so the page can link to its neighbours.
 */
public class ListAnnounceFilter implements Filter {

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

	// pageSize must be a numeric init parameter; it is parsed on every request, not in init.
	int pageSize = Integer.parseInt(config.getInitParameter("pageSize"));
	int topage;
	String strpage = request.getParameter("strpage");

	// Page numbers start at 1; a missing strpage gives 1, and any value below 1 is raised to 1, so
	// strpage=0 shows page 1.
	if (strpage == null) {
	    topage = 1;
	} else {
	    topage = Integer.parseInt(strpage);
	    if (topage < 1)
		topage = 1;

	}

	// A second NewsDAO is made here; the one used for newsList above is not kept.
	request.setAttribute("announceList", new NewsDAO().getByPage(
		pageSize, topage));
	// For page 4 these are 3 and 5; on page 1 prePage is 0, and nextPage has no upper limit.
	request.setAttribute("prePage", topage - 1);
	request.setAttribute("nextPage", topage + 1);
	chain.doFilter(servletRequest, servletResponse);

    }

    public void init(FilterConfig filterConfig) throws ServletException {
	this.config = filterConfig;
    }

}
