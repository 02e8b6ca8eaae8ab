/*
 * Robolectric tests for the chapter reader TxtReader: most open chapter1 through App.openChapter,
 * which unpacks the book fresh, then drive buttons, menu items, dialogs and touches and read back
 * the title, the status such as "2/3", the page text, colours, layout rules, started intents and
 * bookmark rows. Menu items go through App.selectMenuItem and dialogs are taken from ShadowDialog,
 * so OK presses run the app's own listeners. The first page holds 2048 characters and chapter1
 * spans three pages.
 */
package com.welvotra.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TxtReaderTest {
	/**
	 * Both share actions must carry exactly this text.
	 */
	private static final String SHARE_TEXT = "I am reading \"The Tin Lighthouse\", a free e-book for"
			+ " Android. Get it at https://welvotra.example/ebook";

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Opens a dialog from the menu, types into its field and presses OK. */
	private static void answerDialog(Activity activity, int menuId, int fieldId, String typed) {
		App.selectMenuItem(activity, menuId);
		// The dialog the menu item just opened.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(fieldId)).setText(typed);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the OK handler queued on the main looper before the caller checks.
		ShadowLooper.idleMainLooper();
	}

	private static void longPress(View view, float x) {
		long now = SystemClock.uptimeMillis();
		// A down, one second of looper time, then an up at the same point: advancing the looper
		// lets the long-press timeout fire, so the gesture counts as a long press, not a tap; x
		// picks the left or right edge and y is fixed at 10.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, 10, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void readingAChapterShowsItsFirstPageTitleAndStatus() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		// The title is cut to its first 32 characters plus "...": the full one is "Chapter One:
		// The Niece Who Came in October".
		assertEquals("Chapter One: The Niece Who Came ...", text(reader, R.id.chapter_title));
		assertEquals("1/3", text(reader, R.id.status_title));
		String page = text(reader, R.id.content);
		// A full page is 2048 characters, and the chapter's text begins with its own title line.
		assertEquals(2048, page.length());
		assertTrue(page.startsWith("Chapter One: The Niece Who Came in October\n\nThe lighthouse"));
	}

	@Test
	public void pagesTurnByButtonsAndLongPressesAndStopAtBothEnds() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		// Back on page 1 stays on "1/3", and the third forward from page 1 stays on "3/3".
		click(reader, R.id.back_btn);
		assertEquals("1/3", text(reader, R.id.status_title));
		click(reader, R.id.forward_btn);
		click(reader, R.id.forward_btn);
		click(reader, R.id.forward_btn);
		assertEquals("3/3", text(reader, R.id.status_title));

		View content = reader.findViewById(R.id.content);
		// A long press at the left edge goes back one page, one at the right edge forward one.
		longPress(content, 1);
		assertEquals("2/3", text(reader, R.id.status_title));
		longPress(content, content.getWidth() - 1);
		assertEquals("3/3", text(reader, R.id.status_title));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void textSizeGrowsAndShrinksByATenthWithinTheLimits() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		TextView content = (TextView) reader.findViewById(R.id.content);
		assertEquals(30f, content.getTextSize(), 0.01f);
		click(reader, R.id.fontsize_add);
		// Each step scales the current size by a tenth: 30 × 1.1 = 33, then 33 × 0.9 = 29.7, so
		// growing then shrinking does not return to 30.
		assertEquals(33f, content.getTextSize(), 0.01f);
		click(reader, R.id.fontsize_sub);
		assertEquals(29.7f, content.getTextSize(), 0.01f);

		// Thirty grows pass the upper limit; any size in [50, 55) passes, allowing one step's
		// overshoot above 50, and likewise (9, 10] for the lower limit after forty shrinks.
		for (int i = 0; i < 30; i++) {
			click(reader, R.id.fontsize_add);
		}
		float largest = content.getTextSize();
		assertTrue(largest >= 50f && largest < 55f);
		for (int i = 0; i < 40; i++) {
			click(reader, R.id.fontsize_sub);
		}
		float smallest = content.getTextSize();
		assertTrue(smallest <= 10f && smallest > 9f);
	}

	@Test
	public void goToPageIsHeldToTheChapterAndIgnoresAnEmptyField() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		// The typed number is one-based like the status: 99 gives "3/3", 0 gives "1/3", 2 gives
		// "2/3", and an empty field leaves "2/3".
		answerDialog(reader, R.id.flipto_btn, R.id.page_number, "99");
		assertEquals("3/3", text(reader, R.id.status_title));
		answerDialog(reader, R.id.flipto_btn, R.id.page_number, "0");
		assertEquals("1/3", text(reader, R.id.status_title));
		answerDialog(reader, R.id.flipto_btn, R.id.page_number, "2");
		assertEquals("2/3", text(reader, R.id.status_title));
		answerDialog(reader, R.id.flipto_btn, R.id.page_number, "");
		assertEquals("2/3", text(reader, R.id.status_title));
	}

	@Test
	public void addBookmarkStoresThePageAndSkipsAnEmptyText() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		// One turn puts the reader on page index 1, stored as 1 below and shown as "2/3".
		click(reader, R.id.forward_btn);
		String page = text(reader, R.id.content);
		App.selectMenuItem(reader, R.id.add_bookmark_btn);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog is prefilled with the first 50 characters of the page plus "...".
		assertEquals(page.substring(0, 50) + "...",
				((EditText) dialog.findViewById(R.id.add_bookmark_edit)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		// Reads the row back through the app's own helper to check every stored column.
		Cursor row = new TxtDbData(reader).getReadableDatabase().query("bookmark", new String[] {
				"bookmark", "TITLE", "ep_file", "ep_file_dir", "page", "add_time" },
				null, null, null, null, null);
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals(page.substring(0, 50) + "...", row.getString(0));
		assertEquals("Chapter One: The Niece Who Came in October", row.getString(1));
		assertEquals("chapter1.txt", row.getString(2));
		assertEquals(".tin_lighthouse", row.getString(3));
		assertEquals(1, row.getInt(4));
		// add_time depends on the clock, so only that it was set is checked.
		assertTrue(row.getLong(5) > 0);
		row.close();

		// Whitespace-only text counts as empty: still one row.
		answerDialog(reader, R.id.add_bookmark_btn, R.id.add_bookmark_edit, "   ");
		row = new TxtDbData(reader).getReadableDatabase().query("bookmark", null, null, null,
				null, null, null);
		assertEquals(1, row.getCount());
		row.close();
	}

	@Test
	public void leavingSavesTheLastPageAndAPagePastTheEndShowsPageOne() throws Exception {
		ActivityController<TxtReader> reader = App.openChapter(0);
		click(reader.get(), R.id.forward_btn);
		click(reader.get(), R.id.forward_btn);
		// Leaving by Home and returning keeps "3/3" on the same activity instance.
		reader.pause().stop().restart().start().resume();
		assertEquals("3/3", text(reader.get(), R.id.status_title));
		App.assertNoClosedCursorIsManaged(reader.get());
		// Back and destroy leave the reader; reopening chapter1 from a new list then starts on the
		// saved "3/3".
		reader.get().onBackPressed();
		reader.pause().stop().destroy();
		TxtReader again = App.openReader(App.tapChapter(App.launch(), 0)).get();
		assertEquals("3/3", text(again, R.id.status_title));

		// One short page makes the saved page index 2 lie past the end, and the reader shows page
		// one of one: "1/1".
		FileWriter shorter = new FileWriter(App.BOOK_DIR + "/chapter1.txt");
		shorter.write("A chapter of a single page.");
		shorter.close();
		TxtReader shortened = App.openReader(App.tapChapter(App.launch(), 0)).get();
		assertEquals("1/1", text(shortened, R.id.status_title));
	}

	@Test
	public void bookmarkAndGoToDoNothingWhenTheChapterDoesNotLoad() throws Exception {
		// The chapter file is deleted after its intent is built but before the reader starts, so
		// the load fails.
		App.freshSdcard();
		Intent chapter = App.tapChapter(App.launch(), 0);
		new File(App.BOOK_DIR + "/chapter1.txt").delete();
		// Built directly because openReader would fail waiting for a status that never appears.
		TxtReader reader = Robolectric.buildActivity(TxtReader.class, chapter).setup().get();
		App.selectMenuItem(reader, R.id.add_bookmark_btn);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// With no page loaded the bookmark text is empty, and going to page 2 leaves the status
		// empty.
		assertEquals("", ((EditText) dialog.findViewById(R.id.add_bookmark_edit)).getText().toString());
		answerDialog(reader, R.id.flipto_btn, R.id.page_number, "2");
		assertEquals("", text(reader, R.id.status_title));
	}

	@Test
	public void dayNightSwitchesTheColoursAndIsKeptForTheChapterFile() throws Exception {
		ActivityController<TxtReader> reader = App.openChapter(0);
		TextView content = (TextView) reader.get().findViewById(R.id.content);
		// The text starts white; the switch turns it black on a white container.
		assertEquals(0xffffffff, content.getCurrentTextColor());
		App.selectMenuItem(reader.get(), R.id.DayNight_btn);
		assertEquals(0xff000000, content.getCurrentTextColor());
		View container = reader.get().findViewById(R.id.content_container);
		assertEquals(0xffffffff, ((ColorDrawable) container.getBackground()).getColor());
		reader.pause().stop().destroy();

		// A new list and readers: chapter1 keeps black text while chapter2 is white, so the choice
		// is kept per chapter file.
		Directory directory = App.launch();
		TxtReader sameChapter = App.openReader(App.tapChapter(directory, 0)).get();
		assertEquals(0xff000000,
				((TextView) sameChapter.findViewById(R.id.content)).getCurrentTextColor());
		TxtReader otherChapter = App.openReader(App.tapChapter(directory, 1)).get();
		assertEquals(0xffffffff,
				((TextView) otherChapter.findViewById(R.id.content)).getCurrentTextColor());
	}

	@Test
	public void fullScreenHidesTheToolbarsAndBackRestoresThem() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		// selectMenuItem returns the item, so its changed title can be checked.
		MenuItem item = App.selectMenuItem(reader, R.id.screen_mode_btn);
		assertEquals(View.GONE, reader.findViewById(R.id.top_toolbar).getVisibility());
		assertEquals(View.GONE, reader.findViewById(R.id.bottom_toolbar).getVisibility());
		assertEquals("Normal screen", item.getTitle().toString());

		// In full screen, Back leaves full screen without finishing; the second Back finishes.
		reader.onBackPressed();
		assertFalse(reader.isFinishing());
		assertEquals(View.VISIBLE, reader.findViewById(R.id.top_toolbar).getVisibility());
		assertEquals(View.VISIBLE, reader.findViewById(R.id.bottom_toolbar).getVisibility());
		assertEquals("Full screen", item.getTitle().toString());
		reader.onBackPressed();
		assertTrue(reader.isFinishing());
	}

	@Test
	public void shareBySmsAndByEmailCarryTheShareText() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		App.selectMenuItem(reader, R.id.sharesms_btn);
		// SMS goes as ACTION_VIEW with the SMS type and the text under sms_body; email goes
		// through a chooser wrapping an ACTION_SEND with text and subject.
		Intent sms = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(SHARE_TEXT, sms.getStringExtra("sms_body"));

		App.selectMenuItem(reader, R.id.shareemail_btn);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(SHARE_TEXT, mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("The Tin Lighthouse", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void tappingTheTipHidesItAndTappingTheAdMovesItBelowTheText() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		click(reader, R.id.ad_tip);
		assertEquals(View.GONE, reader.findViewById(R.id.ad_tip).getVisibility());
		assertEquals(View.VISIBLE, reader.findViewById(R.id.close_ad_btn).getVisibility());

		click(reader, R.id.admob_ad);
		// getRules holds the anchor view id at BELOW and TRUE (-1) at ALIGN_PARENT_BOTTOM.
		int[] rules = ((RelativeLayout.LayoutParams) reader.findViewById(R.id.admob_ad)
				.getLayoutParams()).getRules();
		assertEquals(R.id.content_container, rules[RelativeLayout.BELOW]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(View.GONE, reader.findViewById(R.id.close_ad_btn).getVisibility());
	}

	@Test
	public void bookmarksMenuItemOpensTheBookmarksScreen() throws Exception {
		TxtReader reader = App.openChapter(0).get();
		App.selectMenuItem(reader, R.id.bookmarks_btn);
		assertEquals(Bookmarks.class.getName(),
				shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
	}
}
