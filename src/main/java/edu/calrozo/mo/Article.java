/*
 * Bean for one article. It holds the ids of its board (bid) and author (uid), the title, content,
 * review state, remark and posting time, plus Board and User objects that callers can attach for
 * display. Nothing here keeps bid and uid consistent with the attached objects.
 */
package edu.calrozo.mo;

import java.sql.Timestamp;

public class Article {
	private long aid;
	private long bid;
	private long uid;
	private String title;
	private String content;
	/**
	 * New articles start as "审核通过", so they count as passed review unless a caller sets another
	 * state.
	 */
	private String verification = "审核通过";
	private String remark;
	/**
	 * Defaults to the time this object was built, not the time a row was stored. Loading code
	 * replaces it with setAtime.
	 */
	private Timestamp atime = new Timestamp(System.currentTimeMillis());
	private User author;
	private Board board;

	public long getAid() {
		return aid;
	}

	public void setAid(long aid) {
		this.aid = aid;
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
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

	public String getVerification() {
		return verification;
	}

	public void setVerification(String verification) {
		this.verification = verification;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Timestamp getAtime() {
		return atime;
	}

	public void setAtime(Timestamp atime) {
		this.atime = atime;
	}

	public User getAuthor() {
		return author;
	}

	public void setAuthor(User author) {
		this.author = author;
	}

	public Board getBoard() {
		return board;
	}

	public void setBoard(Board board) {
		this.board = board;
	}
}
