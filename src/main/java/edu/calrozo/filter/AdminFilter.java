/*
 * Guards the admin pages and loads the data each one shows before passing the request down the
 * chain. A request whose session holds no user is redirected to the login page. The servlet path
 * is then checked against the user's power and the session token, and a forbidden path gets a 403.
 * After that the p parameter picks which lists go on the request, and for the article and notice
 * pages a valid delete request is carried out first, so the list read afterwards no longer holds
 * the removed record.
 */
package edu.calrozo.filter;

import edu.calrozo.dao.ArticleDAO;
import edu.calrozo.dao.BoardDAO;
import edu.calrozo.dao.IntroduceDAO;
import edu.calrozo.dao.NewsDAO;
import edu.calrozo.dao.UserDAO;
import edu.calrozo.mo.Article;
import edu.calrozo.mo.User;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AdminFilter implements Filter {

	/**
	 * Set by init and cleared by destroy; doFilter here never reads it.
	 */
	protected FilterConfig config = null;

	public void destroy() {
		config = null;
	}

	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain chain)
			throws IOException, ServletException {

		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;

		// getSession(true) creates a session when none exists, so a first visit reaches this null
		// check and is sent to login.
		if (request.getSession(true).getAttribute("user") == null) {
			response.sendRedirect(request.getContextPath() + "/login.jsp");
			return;
		}
		// "p" selects the admin page whose data is prepared below
		String p = request.getParameter("p");
		// op is read only by the myArticle branch, where "del" asks for a deletion.
		String op = request.getParameter("op");
		// Empty defaults let the equals checks below run without null tests; an empty p matches no
		// branch and the request passes straight through.
		if (p == null)
			p = "";
		if (op == null)
			op = "";
		// 用户审批、权限修改、版块、通知、头条和简介只有管理员能修改，链接上的修改还要带有本次登录的token
		User user = (User) request.getSession().getAttribute("user");
		boolean admin = "管理员权限".equals(user.getPower());
		boolean token = request.getSession().getAttribute("token").equals(request.getParameter("token"));
		// && binds tighter than ||, so the first group of paths needs admin power alone, while the
		// second needs admin power plus the matching token.
		if (request.getServletPath().matches("/admin/(xzbk|fbtz|fbtt|jjgl)") && !admin
				|| request.getServletPath().matches("/admin/(yhsp|qxxg)") && !(admin && token)) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		if ("fbwz".equals(p)) {
			request.setAttribute("boardList", new BoardDAO().getBoards());
		}
		if ("yhsp".equals(p)) {
			request.setAttribute("userList",
					new UserDAO().getUsersByVerification("等待审批"));
		}
		if ("qxxg".equals(p)) {
			request.setAttribute("userList",
					new UserDAO().getUsersByVerification("审批通过"));
		}
		if ("xgbk".equals(p)) {
			request.setAttribute("boardList", new BoardDAO().getBoards());
		}
		if ("myArticle".equals(p)) {
			// An article is deleted only when op is del, the token matches and its uid equals the
			// logged-in user's; the author's list is read after this.
			if ("del".equals(op) && token) {
				Article article = new ArticleDAO().getById(Long.parseLong(request.getParameter("aid")));
				if (article != null && article.getUid() == user.getUid())
					new ArticleDAO().deleteByAid(request.getParameter("aid"));
			}
			request.setAttribute("articleList", new ArticleDAO()
					.getByAuthor(user));
		}
		if ("xgwz".equals(p)) {
			request.setAttribute("article",
					new ArticleDAO().getById(Long.parseLong(request
							.getParameter("aid"))));
			request.setAttribute("boardList", new BoardDAO().getBoards());
		}
		if ("jjgl".equals(p)) {
			String flag = request.getParameter("flag");
			request.setAttribute("introduce", new IntroduceDAO().get(flag));

		}
		if ("sctz".equals(p)) {
			NewsDAO ndao = new NewsDAO();
			// A notice is deleted only when nid is given and the caller is an admin with the
			// token; the list shown is then page 1 with 15 per page.
			if (request.getParameter("nid") != null && admin && token)
				ndao.deleteById(request.getParameter("nid"));
			request.setAttribute("newsList", ndao.getByPage(15, 1));

		}
		if ("grxxwh".equals(p)) {

		}

		chain.doFilter(servletRequest, servletResponse);
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		this.config = filterConfig;

	}

}
