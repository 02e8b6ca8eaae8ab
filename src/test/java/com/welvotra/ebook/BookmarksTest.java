/*
 * Robolectric tests for the Bookmarks screen: each test inserts rows straight into the bookmark
 * table through the app's TxtDbData, opens the screen and waits until its loading tip changes,
 * then checks rows, the tip, the table and started intents. Rows are built from the list's adapter
 * for a given position, so checks see what the adapter would draw.
 */
package com.welvotra.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
	private SQLiteDatabase db;

	@Before
	public void openDatabase() {
		// The app's own database helper, so rows inserted here are the ones the screen reads; the
		// first test's empty-list check relies on each test starting with no rows.
		db = new TxtDbData(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/**
	 * Every row points at chapter1.txt in the .tin_lighthouse folder, the chapter the app's list
	 * gives at position 0, so a tapped bookmark can open a real file.
	 */
	private void addBookmark(String text, int page, long addTime) {
		ContentValues values = new ContentValues();
		values.put("bookmark", text);
		values.put("TITLE", "Chapter One: The Niece Who Came in October");
		values.put("ep_file", "chapter1.txt");
		values.put("ep_file_dir", ".tin_lighthouse");
		values.put("page", page);
		// add_time orders the list, newest first.
		values.put("add_time", addTime);
		db.insert("bookmark", null, values);
	}

	private static Bookmarks open() throws Exception {
		return openController().get();
	}

	private static ActivityController<Bookmarks> openController() throws Exception {
		final ActivityController<Bookmarks> controller =
				Robolectric.buildActivity(Bookmarks.class).setup();
		final Bookmarks screen = controller.get();
		App.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Until the load ends the tip reads "Loading bookmarks…"; after it the tip is
				// either hidden (null) or shows the empty text, and either ends the wait.
				return !"Loading bookmarks…".equals(tip(screen));
			}
		});
		return controller;
	}

	private static View row(Bookmarks screen, int position, int id) {
		ListView list = (ListView) screen.findViewById(R.id.bookmarks_list);
		// Builds the row from the adapter, so the check does not depend on which rows the ListView
		// has laid out.
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	private static String tip(Bookmarks screen) {
		TextView tip = (TextView) screen.findViewById(R.id.loading_bookmarks);
		// null stands for a hidden tip, so assertions tell hidden from shown.
		return tip.getVisibility() == View.VISIBLE ? tip.getText().toString() : null;
	}

	@Test
	public void listShowsTheTwentyNewestFirstOrTheNoBookmarksText() throws Exception {
		assertEquals("No bookmarks yet.", tip(open()));

		// 21 rows with add_time 1000 to 1020: only the 20 newest are shown, so "mark 20" is first,
		// "mark 1" last and "mark 0" left out.
		for (int i = 0; i < 21; i++) {
			addBookmark("mark " + i, 0, 1000 + i);
		}
		Bookmarks screen = open();
		ListAdapter shown = ((ListView) screen.findViewById(R.id.bookmarks_list)).getAdapter();
		assertEquals(20, shown.getCount());
		assertEquals("mark 20", ((TextView) row(screen, 0, R.id.bookmark)).getText().toString());
		assertEquals("mark 1", ((TextView) row(screen, 19, R.id.bookmark)).getText().toString());
		assertEquals(null, tip(screen));
	}

	@Test
	public void tappingABookmarkOpensTheReaderAtItsPageAndClosesTheList() throws Exception {
		// openChapter unpacks the book, so chapter1.txt exists when the bookmark opens it.
		App.openChapter(0).get().findViewById(R.id.forward_btn).performClick();
		// page is zero-based: 2 is shown as "3/3".
		addBookmark("the last page", 2, 1000);
		Bookmarks screen = open();
		row(screen, 0, R.id.bookmark).performClick();

		// The screen finishes itself as it starts the reader.
		assertTrue(screen.isFinishing());
		Intent intent = shadowOf(screen).getNextStartedActivity();
		TxtReader reader = App.openReader(intent).get();
		assertEquals("3/3", ((TextView) reader.findViewById(R.id.status_title)).getText().toString());
	}

	@Test
	public void deleteRemovesTheBookmarkAndTheLastOneBringsBackTheNoBookmarksText()
			throws Exception {
		addBookmark("older", 0, 1000);
		addBookmark("newer", 1, 2000);
		Bookmarks screen = open();
		// Row 0 is "newer" (add_time 2000), so deleting it leaves "older".
		row(screen, 0, R.id.delete_bookmark).performClick();

		assertEquals(1, DatabaseUtils.queryNumEntries(db, "bookmark"));
		ListView list = (ListView) screen.findViewById(R.id.bookmarks_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("older", ((TextView) row(screen, 0, R.id.bookmark)).getText().toString());
		assertEquals(null, tip(screen));

		row(screen, 0, R.id.delete_bookmark).performClick();
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "bookmark"));
		// Deleting the last row brings the empty text back without reopening the screen.
		assertEquals("No bookmarks yet.", tip(screen));
	}

	@Test
	public void leavingByHomeAndReturningKeepsTheList() throws Exception {
		addBookmark("kept", 0, 1000);
		ActivityController<Bookmarks> screen = openController();
		// The lifecycle of leaving by Home and coming back, with the same activity instance.
		screen.pause().stop().restart().start().resume();
		assertEquals("kept", ((TextView) row(screen.get(), 0, R.id.bookmark)).getText().toString());
		App.assertNoClosedCursorIsManaged(screen.get());
	}

	@Test
	public void cancelClosesTheScreen() throws Exception {
		Bookmarks screen = open();
		screen.findViewById(R.id.cancel).performClick();
		// Only finishing is checked; no started intent is looked at.
		assertTrue(screen.isFinishing());
	}
}
