/*
 * Shared Robolectric helpers: they reset the fake SD card, launch the manifest's launcher activity
 * and wait for its chapter thread, tap a chapter to capture the reader intent, then start
 * TxtReader from it and poll until its status shows. openChapter chains freshSdcard, launch,
 * tapChapter and openReader in that order, so a test starts on an unpacked book. Loading runs off
 * the main thread, so waits alternate idling the main looper with checks.
 */
package com.welvotra.ebook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.Callable;

/** Test helpers: open the screens the way the app joins them, and wait for their loader threads. */
final class App {
	/**
	 * The folder the book is unpacked into; tests read and rewrite its files directly.
	 */
	static final String BOOK_DIR = "/sdcard/.myebook/.tin_lighthouse";

	/** Stands in for a device with an SD card and a book not yet unpacked. */
	static void freshSdcard() {
		// Removing the whole folder makes the next launch unpack the book again; /sdcard itself is
		// then recreated empty.
		delete(new File("/sdcard/.myebook"));
		new File("/sdcard").mkdirs();
	}

	static void delete(File f) {
		// listFiles gives null for a plain file or a missing path, which ends the recursion;
		// children go first because File.delete does not remove a non-empty folder.
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		f.delete();
	}

	static void idleUntil(Callable<Boolean> done) throws Exception {
		// Up to 1000 rounds 10 ms apart, about ten seconds of sleep, before the AssertionError;
		// each round first runs the tasks queued on the main looper, then checks done.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the screen did not finish loading");
	}

	/** Starts the manifest's launcher activity as a launcher would, and waits for its chapters. */
	static Directory launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Resolving the launcher from the manifest, rather than naming a class, also checks which
		// activity the launcher is.
		ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		intent.setClassName(launcher.packageName, launcher.name);
		// The cast fails if the launcher activity is not Directory.
		Directory directory = (Directory) Robolectric.buildActivity(
				Class.forName(launcher.name).asSubclass(Activity.class), intent).setup().get();
		// The chapters are loaded on this thread; after join, idling the main looper runs any
		// tasks left queued for the main thread before the grid is read.
		directory.loadContentsThread.join();
		shadowOf(Looper.getMainLooper()).idle();
		return directory;
	}

	/** Taps a chapter in the list and returns the intent that it starts. */
	static Intent tapChapter(Directory directory, int position) {
		GridView grid = (GridView) directory.findViewById(R.id.contents_gridView);
		// No view is passed; the item click listener gets the position, which is also passed as
		// the id.
		grid.performItemClick(null, position, position);
		// Robolectric records started intents instead of starting activities; this takes the next
		// recorded one, or null if the tap started nothing.
		return shadowOf(directory).getNextStartedActivity();
	}

	static ActivityController<TxtReader> openReader(Intent intent) throws Exception {
		ActivityController<TxtReader> reader = Robolectric.buildActivity(TxtReader.class, intent)
				.setup();
		final TextView status = (TextView) reader.get().findViewById(R.id.status_title);
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The reader has loaded once its status text is non-empty, such as "1/3".
				return status.length() > 0;
			}
		});
		return reader;
	}

	/** Opens a chapter of the freshly unpacked book from the chapter list. */
	static ActivityController<TxtReader> openChapter(int position) throws Exception {
		freshSdcard();
		return openReader(tapChapter(launch(), position));
	}

	/** A restart requeries each managed cursor, and a closed one throws on a device. */
	static void assertNoClosedCursorIsManaged(Activity activity) {
		// Each cursor the activity manages must still be open after a restart.
		for (Cursor cursor : shadowOf(activity).getManagedCursors()) {
			assertFalse(cursor.isClosed());
		}
	}

	/** Opens the options menu as the user does and taps an item of it. */
	static MenuItem selectMenuItem(Activity activity, int id) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		MenuItem item = menu.findItem(id);
		// A hidden item would be out of the user's reach, so the test fails instead of calling the
		// handler.
		assertTrue(item.isVisible());
		// Calls the activity's handler directly; no menu is drawn or clicked.
		activity.onOptionsItemSelected(item);
		return item;
	}
}
