/*
 * Robolectric tests for the chapter list: the first launch unpacks the book into BOOK_DIR and
 * lists the chapters from its myebook.xml, later launches read the unpacked XML, and failures show
 * a message in the loading view. Tests rewrite that XML or delete /sdcard, so the card is reset
 * after each one.
 */
package com.welvotra.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
	@After
	public void restoreSdcard() {
		App.freshSdcard();
	}

	private static String shownTitle(Directory directory, int position) {
		GridView grid = (GridView) directory.findViewById(R.id.contents_gridView);
		// Builds the cell from the adapter, so no layout pass is needed to read its title.
		View cell = grid.getAdapter().getView(position, null, grid);
		return ((TextView) cell.findViewById(R.id.ItemText)).getText().toString();
	}

	private static void writeBookXml(String xml) throws Exception {
		FileWriter out = new FileWriter(App.BOOK_DIR + "/myebook.xml");
		out.write(xml);
		out.close();
	}

	@Test
	public void firstLaunchUnpacksTheBookAndLaterLaunchesReadTheUnpackedCopy() throws Exception {
		App.freshSdcard();
		Directory directory = App.launch();

		assertTrue(new File(App.BOOK_DIR, "chapter3.txt").isFile());
		// The .ebz is not left in the book folder after unpacking.
		assertFalse(new File(App.BOOK_DIR, "tin_lighthouse.ebz").exists());
		ListAdapter chapters = ((GridView) directory.findViewById(R.id.contents_gridView)).getAdapter();
		assertEquals(3, chapters.getCount());
		assertEquals("Chapter One: The Niece Who Came in October", shownTitle(directory, 0));
		assertEquals("Chapter Three: The Blue Button", shownTitle(directory, 2));
		// GONE marks a successful load; on failure this same view carries the message.
		assertEquals(View.GONE, directory.findViewById(R.id.loading_process).getVisibility());

		// Rewriting the unpacked XML changes the next launch's title, which shows the archive is
		// not unpacked again over it.
		writeBookXml("<book><chapter title=\"Edited\" file=\"chapter1.txt\"/></book>");
		assertEquals("Edited", shownTitle(App.launch(), 0));
	}

	@Test
	public void aBookWithNoChaptersOrNoSdcardShowsItsFailureMessage() throws Exception {
		App.freshSdcard();
		App.launch();
		// A book element with no chapters counts as a failed load.
		writeBookXml("<book></book>");
		TextView message = (TextView) App.launch().findViewById(R.id.loading_process);
		assertEquals("Could not load the chapters.", message.getText().toString());

		// With /sdcard gone the unpack fails, which gives the other message.
		App.delete(new File("/sdcard"));
		message = (TextView) App.launch().findViewById(R.id.loading_process);
		assertEquals("Could not unpack the book. Is the SD card in place?",
				message.getText().toString());
	}

	@Test
	public void tappingAChapterOpensTheReaderOnIt() throws Exception {
		App.freshSdcard();
		Intent intent = App.tapChapter(App.launch(), 1);

		assertEquals(TxtReader.class.getName(), intent.getComponent().getClassName());
		// The chapter travels as a Serializable Contents under CHAPTER; EP_FILE_DIR holds only the
		// folder name, not the full BOOK_DIR path.
		Contents chapter = (Contents) intent.getSerializableExtra("CHAPTER");
		assertEquals("chapter2.txt", chapter.getEbFile());
		assertEquals("Chapter Two: The Logbook", chapter.getTitle());
		assertEquals(".tin_lighthouse", intent.getStringExtra("EP_FILE_DIR"));
	}

	@Test
	public void bookmarksMenuItemOpensTheBookmarksScreen() throws Exception {
		App.freshSdcard();
		Directory directory = App.launch();
		App.selectMenuItem(directory, R.id.bookmarks_btn);
		assertEquals(Bookmarks.class.getName(),
				shadowOf(directory).getNextStartedActivity().getComponent().getClassName());
	}
}
