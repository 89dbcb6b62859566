/*
 * Test helper that acts as one browser session against localhost:8080. Each instance keeps its own
 * cookies, follows redirects and remembers the last response, so path() reports where the last
 * request finally landed. The static helpers log in, make unique names and pull a value out of a
 * page by regex.
 */
package edu.calrozo;

import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//测试辅助：像浏览器一样访问mvn jetty运行的网站，保存会话Cookie并跟随重定向
public class Site {
	/**
	 * Each Site has its own CookieManager, so each instance is a separate session. NORMAL follows
	 * redirects except from HTTPS to HTTP.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();
	private HttpResponse<String> last;

	public static Site login(String name, String password) throws Exception {
		Site site = new Site();
		site.post("login", "name", name, "password", password);
		return site;
	}

	public static String unique(String prefix) {
		// The nanoTime suffix gives names that differ from call to call, so tests do not collide
		// with rows left by earlier runs.
		return prefix + System.nanoTime();
	}

	//在页面中找出正则表达式第一组的内容，找不到则测试失败
	public static String find(String regex, String page) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(regex + " 不在页面中:\n" + page, m.find());
		// Returns capture group 1, so every regex passed in must contain one capture group.
		return m.group(1);
	}

	public String get(String path) throws Exception {
		return send(HttpRequest.newBuilder(URI.create("http://localhost:8080/" + path)).build());
	}

	//提交表单，参数为名称和值交替排列
	public String post(String path, String... nameValues) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < nameValues.length; i += 2) {
			// Names are sent as given and values are URL-encoded as UTF-8. For example, ("name",
			// "a b") becomes "name=a+b&", and the trailing "&" is left in place. An odd number of
			// arguments throws ArrayIndexOutOfBoundsException.
			form.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8)).append('&');
		}
		return send(HttpRequest.newBuilder(URI.create("http://localhost:8080/" + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build());
	}

	public String path() {
		// Gives the path of the final URI after any redirects. It can be called only after a get
		// or post, since last starts out null.
		return last.uri().getPath();
	}

	private String send(HttpRequest request) throws Exception {
		// Decodes the body as UTF-8 and keeps the whole response so path() can read it later.
		last = client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		return last.body();
	}
}
