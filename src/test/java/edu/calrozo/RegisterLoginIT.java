/*
 * Tests registration and login from anonymous sessions. A new name must wait for approval and
 * cannot be registered twice, an unknown name or a wrong password is refused on the login page,
 * and the admin lands on the home page with a link to the admin area.
 */
package edu.calrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//注册与登录
public class RegisterLoginIT {
	@Test
	public void newUserWaitsForApprovalAndItsNameIsTaken() throws Exception {
		String name = Site.unique("教师");
		Site site = new Site();
		site.post("register", "name", name, "password", "pw", "department", "软件系");
		assertTrue(site.post("login", "name", name, "password", "pw").contains("用户等待审批中"));
		// The second registration is refused even though the password differs; only the name is
		// checked.
		assertTrue(site.post("register", "name", name, "password", "x", "department", "").contains("用户名已经存在，请重新选择用户名"));
	}

	@Test
	public void unknownNameAndWrongPasswordAreRefused() throws Exception {
		Site site = new Site();
		assertTrue(site.post("login", "name", Site.unique("nobody"), "password", "pw").contains("用户名不存在，请注册"));
		assertTrue(site.post("login", "name", "admin", "password", "wrong").contains("密码错误，请重新输入!"));
		// After the refused logins the session is still on login.jsp.
		assertEquals("/login.jsp", site.path());
	}

	@Test
	public void administratorLandsOnHomePage() throws Exception {
		Site site = Site.login("admin", "admin");
		assertEquals("/index.jsp", site.path());
		// The home page shows the logged-in name followed by the admin link.
		assertTrue(site.get("").contains("admin <a href=\"admin/index.jsp\">"));
	}
}
