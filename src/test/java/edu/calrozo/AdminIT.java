/*
 * Integration tests of the admin area, run against the site at localhost:8080 through Site
 * sessions. JUnit 4 creates a new instance for each test, so the constructor logs in as admin
 * again each time and captures the token that state-changing links carry. Tests create uniquely
 * named boards, articles, users and notices, then check admin and public pages. Several steps send
 * a request without the token first and assert nothing changed, then send it again with the token
 * and assert the change happened.
 */
package edu.calrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//登录后的管理页面admin/index.jsp
public class AdminIT {
	private final Site admin;
	//管理员本次登录的token，页面上修改数据的链接都带着它
	private final String token;

	public AdminIT() throws Exception {
		admin = Site.login("admin", "admin");
		// The token is taken from the first "token=" link on the qxxg page. The leading "&" lets
		// it be appended to a query string that already has parameters.
		token = "&token=" + Site.find("token=([-\\w]+)", admin.get("admin/index.jsp?p=qxxg"));
	}

	//注册新用户，返回它在用户审批页上的uid
	private String register(String name) throws Exception {
		// Registration is sent from a new anonymous Site so the admin's logged-in session is not
		// replaced.
		new Site().post("register", "name", name, "password", "pw", "department", "软件系");
		// The pattern expects the name, a space, the department and then the sptg approval link.
		// Its group captures that user's uid.
		return Site.find(name + " 软件系 <a href=\"yhsp\\?flag=sptg&uid=(\\d+)", admin.get("admin/index.jsp?p=yhsp"));
	}

	//注册并审批通过一个新用户
	private String approvedUser() throws Exception {
		String name = Site.unique("教师");
		// Sending sptg with the token approves the user, so the returned name can log in with
		// password "pw".
		admin.get("admin/yhsp?flag=sptg&uid=" + register(name) + token);
		return name;
	}

	@Test
	public void publishEditAndDeleteOwnArticle() throws Exception {
		admin.post("admin/xzbk", "name", Site.unique("版块"));
		// Takes the first board option on the publish form. That may not be the board just
		// created; the test only needs an existing bid.
		String bid = Site.find("<option value=\"(\\d+)\"", admin.get("admin/index.jsp?p=fbwz"));
		String title = Site.unique("文章");
		assertTrue(admin.post("admin/fbwz", "title", title, "bid", bid, "content", "正文").contains("文章发表成功"));
		// ".*?" skips whatever cells sit between the title and the edit link in that row.
		String aid = Site.find(title + " .*?p=xgwz&aid=(\\d+)", admin.get("admin/index.jsp?p=myArticle"));
		assertTrue(admin.get("admin/index.jsp?p=xgwz&aid=" + aid).contains("value=\"" + title + "\""));

		String changed = Site.unique("修改后");
		admin.post("admin/xgwz", "aid", aid, "bid", bid, "title", changed, "content", "新正文");
		// Site follows redirects, so path() reports the page where the edit finally landed.
		assertEquals("/admin/index.jsp", admin.path());
		assertTrue(admin.get("article.jsp?aid=" + aid).contains("<h2>" + changed + "</h2>"));

		// Without the token the delete link is ignored, so the list still shows the article. The
		// next line repeats it with the token, and the article disappears from the list and from
		// the home page.
		assertTrue(admin.get("admin/index.jsp?p=myArticle&op=del&aid=" + aid).contains(changed));
		assertFalse(admin.get("admin/index.jsp?p=myArticle&op=del&aid=" + aid + token).contains(changed));
		assertFalse(admin.get("index.jsp").contains(changed));
	}

	@Test
	public void generalUserChangesOnlyHisOwnWork() throws Exception {
		admin.post("admin/xzbk", "name", Site.unique("版块"));
		String bid = Site.find("<option value=\"(\\d+)\"", admin.get("admin/index.jsp?p=fbwz"));
		String title = Site.unique("文章");
		admin.post("admin/fbwz", "title", title, "bid", bid, "content", "正文");
		String aid = Site.find(title + " .*?p=xgwz&aid=(\\d+)", admin.get("admin/index.jsp?p=myArticle"));
		String name = approvedUser();
		String uid = Site.find(name + " .*?flag=glyqx&uid=(\\d+)", admin.get("admin/index.jsp?p=qxxg"));
		String text = Site.unique("系部简介");
		String notice = Site.unique("通知");
		admin.post("admin/fbtz", "title", notice, "content", "内容");
		String nid = Site.find(notice + " .*?nid=(\\d+)", admin.get("admin/index.jsp?p=sctz"));

		Site user = Site.login(name, "pw");
		user.post("admin/fbwz", "title", Site.unique("文章"), "bid", bid, "content", "正文");
		// The user's own token comes from his own page. Each forbidden request below carries it,
		// so a refusal there is not caused by a missing token.
		String userToken = "&token=" + Site.find("token=([-\\w]+)", user.get("admin/index.jsp?p=myArticle"));
		user.post("admin/xgwz", "aid", aid, "bid", bid, "title", "改", "content", "改");
		user.get("admin/index.jsp?p=myArticle&op=del&aid=" + aid + userToken);
		user.get("admin/qxxg?flag=glyqx&uid=" + uid + userToken);
		user.post("admin/jjgl", "id", "1", "content", text);
		user.get("admin/index.jsp?p=sctz&nid=" + nid + userToken);

		// Each assertion checks that one of the user's attempts left the data unchanged: the
		// admin's article, his own rights, introduce section 1 and the notice.
		assertTrue(new Site().get("article.jsp?aid=" + aid).contains("<h2>" + title + "</h2>"));
		// "用户审批" appears on the admin page only for administrators, so its absence shows the glyqx
		// request had no effect.
		assertFalse(Site.login(name, "pw").get("admin/index.jsp").contains("用户审批"));
		assertFalse(new Site().get("introduce.jsp?id=1").contains(text));
		assertTrue(new Site().get("listAnnounce.jsp").contains(notice));
	}

	@Test
	public void changedPasswordWorksAtNextLogin() throws Exception {
		String name = approvedUser();
		Site user = Site.login(name, "pw");
		assertTrue(user.post("admin/updateUser", "password", "新密码", "department", "计算机系").contains("更新成功"));
		// The new password logs in, and the department saved in the same form shows up prefilled.
		assertTrue(Site.login(name, "新密码").get("admin/index.jsp?p=grxxwh").contains("value=\"计算机系\""));
		// The old password no longer works, so the login ends back on login.jsp.
		assertEquals("/login.jsp", Site.login(name, "pw").path());
	}

	@Test
	public void approveOneRegistrationAndDeleteAnother() throws Exception {
		String approved = Site.unique("教师");
		admin.get("admin/yhsp?flag=sptg&uid=" + register(approved) + token);
		assertEquals("/index.jsp", Site.login(approved, "pw").path());

		String deleted = Site.unique("教师");
		String uid = register(deleted);
		// scyh without the token deletes nothing, which the next line confirms. The request after
		// that carries the token, and the registration is gone from the list and from login.
		admin.get("admin/yhsp?flag=scyh&uid=" + uid);
		assertTrue(admin.get("admin/index.jsp?p=yhsp").contains(deleted));
		assertFalse(admin.get("admin/yhsp?flag=scyh&uid=" + uid + token).contains(deleted));
		assertTrue(new Site().post("login", "name", deleted, "password", "pw").contains("用户名不存在"));
	}

	@Test
	public void grantAdministratorThenFreeze() throws Exception {
		String name = approvedUser();
		String uid = Site.find(name + " .*?flag=glyqx&uid=(\\d+)", admin.get("admin/index.jsp?p=qxxg"));
		assertFalse(Site.login(name, "pw").get("admin/index.jsp").contains("用户审批"));
		// glyqx with the token grants the approval menu, ybqx removes it, and djyh makes login
		// answer as if the user were still waiting for approval.
		admin.get("admin/qxxg?flag=glyqx&uid=" + uid + token);
		assertTrue(Site.login(name, "pw").get("admin/index.jsp").contains("用户审批"));
		admin.get("admin/qxxg?flag=ybqx&uid=" + uid + token);
		assertFalse(Site.login(name, "pw").get("admin/index.jsp").contains("用户审批"));
		admin.get("admin/qxxg?flag=djyh&uid=" + uid + token);
		assertTrue(new Site().post("login", "name", name, "password", "pw").contains("用户等待审批中"));
	}

	@Test
	public void boardNameIsTakenOnlyOnce() throws Exception {
		String name = Site.unique("版块");
		admin.post("admin/xzbk", "name", name);
		assertTrue(admin.get("admin/index.jsp?p=xgbk").contains("<p>" + name + "</p>"));
		// A second create with the same name is refused with an error instead of adding a
		// duplicate.
		assertTrue(admin.post("admin/xzbk", "name", name).contains("版块名称已经存在"));
	}

	@Test
	public void publishAndDeleteNotice() throws Exception {
		String title = Site.unique("通知");
		admin.post("admin/fbtz", "title", title, "content", "内容");
		String nid = Site.find(title + " .*?nid=(\\d+)", admin.get("admin/index.jsp?p=sctz"));
		assertTrue(admin.get("admin/index.jsp?p=sctz&nid=" + nid).contains(title));
		assertFalse(admin.get("admin/index.jsp?p=sctz&nid=" + nid + token).contains(title));
		assertFalse(admin.get("listAnnounce.jsp").contains(title));
	}

	@Test
	public void publishHeadline() throws Exception {
		assertTrue(admin.get("admin/index.jsp?p=fbtt").contains("<form action=\"fbtt\""));
		String title = Site.unique("头条");
		admin.post("admin/fbtt", "title", title, "intro", "简介", "img", "images/Sorry.jpg", "content", "内容");
		assertTrue(admin.get("index.jsp").contains(title));
	}

	@Test
	public void introduceFormIsFilledAndSaved() throws Exception {
		String text = Site.unique("专业介绍");
		admin.post("admin/jjgl", "id", "3", "content", text);
		// With flag=3 the jjgl form reloads section 3's saved text into its textarea.
		assertTrue(admin.get("admin/index.jsp?p=jjgl&flag=3").contains(">" + text + "</textarea>"));
		assertTrue(admin.get("introduce.jsp?id=3").contains(text));
	}

	@Test
	public void adminAreaNeedsLogin() throws Exception {
		Site site = new Site();
		site.get("admin/index.jsp");
		// An anonymous visit to the admin area is redirected to the login page.
		assertEquals("/login.jsp", site.path());
	}
}
