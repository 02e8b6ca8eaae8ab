package com.welvotra.ebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		intent.setClassName(launcher.packageName, launcher.name);
		Directory directory = (Directory) Robolectric.buildActivity(
				Class.forName(launcher.name).asSubclass(Activity.class), intent).setup().get();
		directory.loadContentsThread.join();
		shadowOf(Looper.getMainLooper()).idle();

		TextView loading = (TextView) directory.findViewById(R.id.loading_process);
		if (loading.getVisibility() == View.VISIBLE) {
			System.out.println(loading.getText());
		}
		GridView grid = (GridView) directory.findViewById(R.id.contents_gridView);
		ListAdapter chapters = grid.getAdapter();
		for (int i = 0; chapters != null && i < chapters.getCount(); i++) {
			View cell = chapters.getView(i, null, grid);
			System.out.println(((TextView) cell.findViewById(R.id.ItemText)).getText());
		}
	}
}
