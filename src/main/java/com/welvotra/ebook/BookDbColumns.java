/*
 * Shared names for the SQLite tables and columns. TxtDbData creates tables with these names, and
 * Bookmarks reads and deletes bookmark rows, partly through these constants and partly through
 * matching literal strings.
 */
package com.welvotra.ebook;

import android.provider.BaseColumns;

public interface BookDbColumns extends BaseColumns {
	public static final String TABLE_NAME_BOOKMARK = "bookmark";
	public static final String TABLE_NAME_HISTORY = "history";
	public static final String TABLE_NAME_SETTING = "setting";

	public static final String _ID = "_id";
	public static final String BOOKMARK = "bookmark";
	public static final String TITLE = "TITLE";
	public static final String EP_FILE = "ep_file";
	public static final String EP_FILE_DIR = "ep_file_dir";
	public static final String PAGE = "page";
	public static final String MODE = "mode";
	public static final String ADD_TIME = "add_time";
}
