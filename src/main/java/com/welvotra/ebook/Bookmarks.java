/*
 * Lists up to the 20 newest bookmarks and lets the user open or delete one. onCreate starts a
 * background thread that reads the bookmark table into the shared bookmarks list, then posts a
 * message to handler, which builds the list on the main thread. Clicks on each row's text and
 * delete button come back to onClick through the tags BookmarksAdapter sets. Opening a bookmark
 * starts TxtReader at the saved page; deleting one removes the row and rebuilds the adapter.
 */
package com.welvotra.ebook;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import java.util.ArrayList;

public class Bookmarks extends Activity implements View.OnClickListener {
	/**
	 * Message codes the loading thread sends to handler; they only need to differ from each other.
	 */
	private static final int LOAD_BOOKMARKS_OK = 4;
	private static final int LOAD_BOOKMARKS_FAILED = 5;

	TextView loadingBookmarksTip;
	ListView bookmarksList;
	ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
	ImageView cancel;
	private TxtDbData novelDb;
	private Thread bookmarkThread;
	private boolean isRunnable = false;

	/**
	 * The handler is created on the main thread, so handleMessage runs there and may touch views
	 * that the worker thread must not touch.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_BOOKMARKS_OK:
				showBookmarks();
				break;

			case LOAD_BOOKMARKS_FAILED:
				loadingBookmarksTip.setText(R.string.load_bookmarks_failed);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookmarks);
		loadingBookmarksTip = (TextView) findViewById(R.id.loading_bookmarks);
		bookmarksList = (ListView) findViewById(R.id.bookmarks_list);
		cancel = (ImageView) findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		novelDb = new TxtDbData(this);
		loadBookmarks();
	}

	private void loadBookmarks() {
		bookmarkThread = new Thread(new Runnable() {
			public void run() {
				// isRunnable is set just before start and cleared in onStop, so a thread that only
				// runs after onStop loads nothing and posts nothing.
				if (!isRunnable)
					return;
				Cursor cursor;
				try {
					SQLiteDatabase db = novelDb.getReadableDatabase();
					// Columns are read back by index 0 to 5, so this array's order must match the
					// get calls below. Rows come newest first by add_time, at most 20.
					cursor = db.query("bookmark", new String[] { "_id",
							"bookmark", "TITLE", "ep_file", "ep_file_dir",
							"page" }, null, null, null, null, "add_time DESC",
							"20");

					startManagingCursor(cursor);
					while (cursor.moveToNext()) {
						int id = cursor.getInt(0);
						String bookmarkText = cursor.getString(1);
						String title = cursor.getString(2);
						String epFile = cursor.getString(3);
						String epFileDir = cursor.getString(4);
						int page = cursor.getInt(5);
						Bookmark bk = new Bookmark(id, bookmarkText, title,
								epFile, epFileDir, page);
						bookmarks.add(bk);
					}
					stopManagingCursor(cursor);
					cursor.close();
					handler.sendMessage(handler
							.obtainMessage(LOAD_BOOKMARKS_OK));
				} catch (Throwable t) {
					t.printStackTrace();
					handler.sendMessage(handler
							.obtainMessage(LOAD_BOOKMARKS_FAILED));
				}
			}
		});
		isRunnable = true;
		bookmarkThread.start();
	}

	private void showBookmarks() {
		// An empty list keeps the tip view visible and switches it to the no-bookmarks message.
		if (bookmarks.size() < 1) {
			loadingBookmarksTip.setText(R.string.no_bookmarks);
		} else {
			loadingBookmarksTip.setVisibility(View.GONE);
			bookmarksList.setAdapter(new BookmarksAdapter(Bookmarks.this,
					bookmarks));
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// The Bookmark comes from the view tag set by BookmarksAdapter. Its title and file are
		// wrapped in a Contents, and the folder, page and a from-bookmark flag travel as extras.
		case R.id.bookmark:
			Bookmark bk2 = (Bookmark) v.getTag();
			Intent it = new Intent(this, TxtReader.class);
			Contents cp = new Contents(bk2.getTitle(), bk2.getEpFile());
			it.putExtra("CHAPTER", cp);
			it.putExtra("EP_FILE_DIR", bk2.getEpFileDir());
			it.putExtra("PAGE", bk2.getPage());
			it.putExtra("IS_FROM_BOOKMARK", true);
			finish();
			startActivity(it);
			break;

		case R.id.delete_bookmark:
			Bookmark bk = (Bookmark) v.getTag();
			deleteBookmark(bk);
			// The adapter is rebuilt rather than notified. When the last bookmark is gone, the tip
			// view that showBookmarks hid is shown again with the empty message.
			bookmarksList.setAdapter(new BookmarksAdapter(Bookmarks.this,
					bookmarks));
			if (bookmarks.size() < 1) {
				loadingBookmarksTip.setText(R.string.no_bookmarks);
				loadingBookmarksTip.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.cancel:
			finish();
			break;
		}
	}

	private void deleteBookmark(Bookmark bk) {
		try {
			SQLiteDatabase db = novelDb.getWritableDatabase();
			String where = BookDbColumns._ID + "=?";
			String[] whereArgs = new String[] { String.valueOf(bk.getId()) };
			db.delete(BookDbColumns.TABLE_NAME_BOOKMARK, where, whereArgs);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// The in-memory entry is removed even if the database delete threw; it is matched by id
		// through Bookmark.equals.
		bookmarks.remove(bk);
	}

	@Override
	protected void onStop() {
		super.onStop();
		isRunnable = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		novelDb.close();
	}
}
