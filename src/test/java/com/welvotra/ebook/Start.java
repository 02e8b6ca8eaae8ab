/*
 * Launches the chapter list under Robolectric and prints the loading message if it is visible,
 * then each chapter title built from the grid's adapter. Unlike the tests it asserts nothing and
 * does not clear an earlier unpack the way freshSdcard does; it only makes sure /sdcard exists.
 */
package com.welvotra.ebook;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start: opens the manifest's launcher activity under Robolectric, the host that stands in for
 * the device, as a launcher would, waits for the chapter load and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		new File("/sdcard").mkdirs();
		Directory directory = App.launch();

		TextView loading = (TextView) directory.findViewById(R.id.loading_process);
		if (loading.getVisibility() == View.VISIBLE) {
			System.out.println(loading.getText());
		}
		GridView grid = (GridView) directory.findViewById(R.id.contents_gridView);
		ListAdapter chapters = grid.getAdapter();
		// A null adapter is skipped, so only the message is printed then.
		for (int i = 0; chapters != null && i < chapters.getCount(); i++) {
			View cell = chapters.getView(i, null, grid);
			System.out.println(((TextView) cell.findViewById(R.id.ItemText)).getText());
		}
	}
}
