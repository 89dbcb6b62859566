/*
 * Tests of the public pages. An admin session adds data through the site's own forms, and the
 * pages are then read from fresh anonymous Site sessions. Unique names let each assertion find
 * only the data its test just created, whatever rows already exist.
 */
package edu.calrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//前台页面，数据由管理员通过网站自己的servlet添加
public class PublicPagesIT {
	private final Site admin;

	public PublicPagesIT() throws Exception {
		admin = Site.login("admin", "admin");
	}

	//新增版块，返回它在首页上的bid
	private String newBoard(String name) throws Exception {
		admin.post("admin/xzbk", "name", name);
		// The bid is read from the home page link whose text is the board name, which also proves
		// the new board appears there.
		return Site.find("listAll.jsp\\?bid=(\\d+)\">" + name + "<", admin.get("index.jsp"));
	}

	//在版块中发表文章，返回它的aid
	private String newArticle(String bid, String title) throws Exception {
		admin.post("admin/fbwz", "title", title, "bid", bid, "content", "正文" + title);
		// The aid is read from the board's own list page, so this also checks that the article is
		// listed under its board.
		return Site.find("aid=(\\d+)\">" + title + "<", admin.get("listAll.jsp?bid=" + bid));
	}

	@Test
	public void homePageShowsNewArticleNoticeBoardAndHeadline() throws Exception {
		String board = Site.unique("版块");
		String article = Site.unique("文章");
		String notice = Site.unique("通知");
		String headline = Site.unique("头条");
		newArticle(newBoard(board), article);
		admin.post("admin/fbtz", "title", notice, "content", "通知内容");
		admin.post("admin/fbtt", "title", headline, "intro", "头条简介", "img", "images/Sorry.jpg", "content", "头条内容");
		String home = new Site().get("");
		for (String text : new String[] { board, article, notice, headline, "头条简介" }) {
			// The text is passed as the failure message, so a failure names the missing item.
			assertTrue(text, home.contains(text));
		}
		// Exact equality requires the empty path and index.jsp to render the same page, with
		// nothing changing between the two requests.
		assertEquals(home, new Site().get("index.jsp"));
	}

	@Test
	public void boardListShowsItsArticlesTenAPage() throws Exception {
		String bid = newBoard(Site.unique("版块"));
		String first = Site.unique("第一篇");
		newArticle(bid, first);
		for (int i = 0; i < 10; i++) {
			newArticle(bid, Site.unique("文章"));
		}
		String page1 = new Site().get("listAll.jsp?bid=" + bid);
		// Splitting on the link prefix gives one more piece than there are matches: ten article
		// links give 11 pieces, so the result is 10.
		assertEquals(10, page1.split("<p><a href=\"article.jsp").length - 1);
		assertTrue(page1.contains("listAll.jsp?bid=" + bid + "&strpage=2"));
		String page2 = new Site().get("listAll.jsp?bid=" + bid + "&strpage=2");
		assertEquals(1, page2.split("<p><a href=\"article.jsp").length - 1);
		// Of 11 articles, the one posted first is the only one on page 2, which means the list
		// runs newest first.
		assertTrue(page2.contains(first));
		// Without a bid the list page still shows articles.
		assertTrue(new Site().get("listAll.jsp").contains("<p><a href=\"article.jsp"));
	}

	@Test
	public void articlePageShowsTitleBoardAndAuthor() throws Exception {
		String board = Site.unique("版块");
		String title = Site.unique("文章");
		String page = new Site().get("article.jsp?aid=" + newArticle(newBoard(board), title));
		assertTrue(page.contains("<h2>" + title + "</h2>"));
		assertTrue(page.contains("版块：" + board + " 作者：admin"));
		assertTrue(page.contains("正文" + title));
	}

	@Test
	public void headlinePageShowsNewestHeadline() throws Exception {
		String title = Site.unique("头条");
		admin.post("admin/fbtt", "title", title, "intro", "简介", "img", "images/Sorry.jpg", "content", "内容" + title);
		String page = new Site().get("headline.jsp");
		assertTrue(page.contains("<h2>" + title + "</h2>"));
		assertTrue(page.contains("<img src=\"images/Sorry.jpg\""));
		assertTrue(page.contains("内容" + title));
	}

	@Test
	public void introducePageShowsNewText() throws Exception {
		String text = Site.unique("师资介绍");
		admin.post("admin/jjgl", "id", "2", "content", text);
		String page = new Site().get("introduce.jsp?id=2");
		// Section id 2 is shown under the heading "师资队伍".
		assertTrue(page.contains("<h2>师资队伍</h2>"));
		assertTrue(page.contains(text));
	}

	@Test
	public void noticeListShowsNotice() throws Exception {
		String title = Site.unique("通知");
		admin.post("admin/fbtz", "title", title, "content", "内容" + title);
		String page = new Site().get("listAnnounce.jsp");
		assertTrue(page.contains("<h3>" + title + "</h3>"));
		assertTrue(page.contains("内容" + title));
	}
}
