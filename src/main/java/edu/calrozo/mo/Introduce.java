/*
 * Bean that pairs an introduce section id, kept as a string, with its name and content text.
 */
package edu.calrozo.mo;

public class Introduce {
	private String id;
	private String name;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
