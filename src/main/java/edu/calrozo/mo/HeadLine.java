/*
 * Bean for a headline: title, short intro, image path, content and time. It carries no id field.
 */
package edu.calrozo.mo;

import java.sql.Timestamp;

public class HeadLine {
	private String title;
	private String content;
	private String img;
	/**
	 * Defaults to the time the object is built, so a new headline is stamped "now" unless setAtime
	 * replaces the value.
	 */
	private Timestamp atime = new Timestamp(System.currentTimeMillis());
	private String intro;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public Timestamp getAtime() {
		return atime;
	}

	public void setAtime(Timestamp atime) {
		this.atime = atime;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
}
