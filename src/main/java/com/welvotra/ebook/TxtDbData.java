/*
 * SQLite helper for myebook.db at version 1. Creating the database makes the bookmark, history and
 * setting tables, whose column names match BookDbColumns. An upgrade drops all three tables and
 * recreates them, so any version bump discards every saved bookmark.
 */
package com.welvotra.ebook;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TxtDbData extends SQLiteOpenHelper {
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "myebook.db";

	public TxtDbData(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// add_time is an integer column; Bookmarks orders by it to list the newest first.
		db.execSQL("create table bookmark (" + "_id integer primary key "
				+ "autoincrement," + "bookmark text," + "TITLE text,"
				+ "ep_file text," + "ep_file_dir text," + "page integer,"
				+ "add_time integer" + ");");
		db.execSQL("create table history (" + "_id integer primary key "
				+ "autoincrement," + "ep_file text," + "page integer,"
				+ "add_time integer" + ");");
		db.execSQL("create table setting (" + "_id integer primary key "
				+ "autoincrement," + "ep_file text," + "mode integer" + ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists bookmark");
		db.execSQL("drop table if exists history");
		db.execSQL("drop table if exists setting");
		onCreate(db);
	}
}
