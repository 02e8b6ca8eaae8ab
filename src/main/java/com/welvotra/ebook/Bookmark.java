/*
 * Plain value holder for one bookmark row. Bookmarks builds instances from query results,
 * BookmarksAdapter shows the text, and a click reads the title, file, folder and page back out to
 * open the reader.
 */
package com.welvotra.ebook;

public class Bookmark {
	private int id;
	private String bookmarkText;
	private String title;
	private String epFile;
	private String epFileDir;
	private int page;

	public Bookmark() {
	}

	/**
	 * Parameter order matches the column order of the query in Bookmarks.loadBookmarks.
	 */
	public Bookmark(int id, String bookmarkText, String title, String epFile,
			String epFileDir, int page) {
		this.id = id;
		this.bookmarkText = bookmarkText;
		this.title = title;
		this.epFile = epFile;
		this.epFileDir = epFileDir;
		this.page = page;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBookmarkText() {
		return bookmarkText;
	}

	public void setBookmarkText(String bookmarkText) {
		this.bookmarkText = bookmarkText;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEpFile() {
		return epFile;
	}

	public void setEpFile(String epFile) {
		this.epFile = epFile;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Equality rests on the database id alone. Bookmarks relies on this to remove a clicked
	 * bookmark from its list after deleting its row.
	 */
	@Override
	public boolean equals(Object o) {
		Bookmark bk = (Bookmark) o;
		return this.id == bk.getId();
	}

	@Override
	public int hashCode() {
		return getId() + bookmarkText.hashCode();
	}

	public String getEpFileDir() {
		return epFileDir;
	}

	public void setEpFileDir(String epFileDir) {
		this.epFileDir = epFileDir;
	}
}
