/*
 * Bean for a board: its numeric bid and its name, the two columns BoardDAO reads.
 */
package edu.calrozo.mo;

public class Board {
	private long bid;
	private String name;

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
