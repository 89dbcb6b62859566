/*
 * Bean for a notice: nid, title, content and time. ntime defaults to the time the object is built,
 * and NewsDAO.save writes that value as the publish time unless setNtime replaces it.
 */
package edu.calrozo.mo;

import java.sql.Timestamp;

public class News {
	private long nid;
	private String title;
	private String content;
	private Timestamp ntime = new Timestamp(System.currentTimeMillis());

	public long getNid() {
		return nid;
	}

	public void setNid(long nid) {
		this.nid = nid;
	}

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

	public Timestamp getNtime() {
		return ntime;
	}

	public void setNtime(Timestamp ntime) {
		this.ntime = ntime;
	}
}
