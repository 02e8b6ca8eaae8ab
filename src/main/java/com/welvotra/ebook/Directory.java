/*
 * Entry screen showing the book's chapter grid. A background thread copies the first file listed
 * in the assets ebz folder to the sdcard path, unzips it and parses myebook.xml with
 * ContentsHandler. It then reports the outcome to the main-thread handler, which fills the grid or
 * shows red error text. Tapping a chapter opens TxtReader with that Contents and epFileDir, which
 * unpackEbzFile sets. The options menu opens Bookmarks or ends the process.
 */
package com.welvotra.ebook;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;
import com.welvotra.ebook.my_VampireAcademy.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class Directory extends Activity implements OnItemClickListener {
	private GridView contentsGridView;
	private ArrayList<Contents> contents;
	private static final int LOAD_CHAPTERS_OK = 1;
	private static final int LOAD_CHAPTERS_FAILED = 2;
	private static final int UNPACK_FILES_FAILED = 3;
	private TextView loadingProcess;
	private AdView adView;

	Thread loadContentsThread;
	private String epFileDir;

	/**
	 * Gate read by the loader thread; onStop clears it and onStart sets it again.
	 */
	private boolean isRunnable = false;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_CHAPTERS_OK:
				loadingProcess.setVisibility(View.GONE);
				showContents();
				break;
			case LOAD_CHAPTERS_FAILED:
				loadingProcess.setTextColor(Color.RED);
				loadingProcess.setText(R.string.loading_files_failed);
				break;

			case UNPACK_FILES_FAILED:
				loadingProcess.setTextColor(Color.RED);
				loadingProcess.setText(R.string.unpacking_files_failed);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.directory);

		contentsGridView = (GridView) findViewById(R.id.contents_gridView);
		loadingProcess = (TextView) findViewById(R.id.loading_process);

		loadContents();

		// ad
		adView = (AdView) findViewById(R.id.admob_ad);
		adView.setAdListener(new SimpleAdListener() {

			@Override
			public void onReceiveAd(AdView adView) {
				Integer code = (Integer) adView.getTag();
				if (code != null) {
					int c = code.intValue();
				}
			}

			@Override
			public void onReceiveRefreshedAd(AdView arg0) {
				super.onReceiveRefreshedAd(arg0);
			}

		});

	}

	private void showContents() {
		contentsGridView.setAdapter(new ContentsAdapter(Directory.this,
				contents));
		contentsGridView.setOnItemClickListener(this);
	}

	private void loadContents() {
		loadContentsThread = new Thread(new Runnable() {
			public void run() {
				// isRunnable is set just before start, so this check only stops a thread that runs
				// after onStop.
				if (!isRunnable) {
					return;
				}

				try {
					if (!unpackEbzFile()) {
						handler.sendMessage(handler
								.obtainMessage(UNPACK_FILES_FAILED));
					} else {
						SAXParserFactory parserFactory = SAXParserFactory
								.newInstance();
						SAXParser parser = parserFactory.newSAXParser();
						ContentsHandler cph = new ContentsHandler();
						// This path must match the one unpackEbzFile checks, or every launch
						// unpacks again.
						File file = new File("/sdcard/.myebook/"
								+ epFileDir + "/myebook.xml");
						parser.parse(file, cph);
						// contents is assigned on the worker thread before LOAD_CHAPTERS_OK is
						// sent, and showContents reads it only when that message arrives. A parse
						// that yields no chapters is treated as a failure.
						contents = cph.getChapters();
						if (contents == null || contents.size() < 1) {
							handler.sendMessage(handler
									.obtainMessage(LOAD_CHAPTERS_FAILED));
						} else {
							handler.sendMessage(handler
									.obtainMessage(LOAD_CHAPTERS_OK));
						}
					}
				} catch (Throwable t) {
					t.printStackTrace();
					handler.sendMessage(handler
							.obtainMessage(LOAD_CHAPTERS_FAILED));
				}
			}
		});
		isRunnable = true;
		loadContentsThread.start();
	}

	/**
	 * Drops the last dot and everything after it: "book.ebz" gives "book" and "a.b.c" gives "a.b".
	 * Null, empty or dot-free names come back unchanged.
	 */
	public static String trimExtension(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int i = filename.lastIndexOf('.');
			if ((i > -1) && (i < (filename.length()))) {
				return (filename.substring(0, i));
			}
		}
		return filename;
	}

	private boolean unpackEbzFile() throws IOException {
		AssetManager am = getAssets();
		String[] ebzs = am.list("ebz");
		// An empty asset folder throws here, and the loader thread reports that as
		// LOAD_CHAPTERS_FAILED. The unpack folder name is the file name without its extension plus
		// a leading dot, e.g. book.ebz gives .book.
		String ebzFilename = ebzs[0];
		epFileDir = ("." + trimExtension(ebzFilename));

		File file = new File("/sdcard/.myebook/" + epFileDir
				+ "/myebook.xml");
		// An index already on disk means an earlier launch unpacked the book, so nothing is
		// copied; the index's contents are not checked.
		if (file.exists()) {
			return true;
		}

		if (!findOrCreateUnpackDir(epFileDir)) {
			return false;
		}

		String ebzFilePath = "/sdcard/.myebook/" + epFileDir + "/"
				+ ebzFilename;
		File ebzFile = new File(ebzFilePath);
		if (ebzFile.exists()) {
			ebzFile.delete();
		}

		byte[] data = new byte[2048];
		FileOutputStream fos = new FileOutputStream(ebzFile);
		BufferedOutputStream bos = new BufferedOutputStream(fos, data.length);

		InputStream in = am.open("ebz/" + ebzFilename);
		int i = 0;
		while ((i = in.read(data)) != -1) {
			bos.write(data, 0, i);
		}
		in.close();
		bos.flush();
		fos.close();
		bos.close();

		// The archive is unzipped into the book folder it was copied to, then the copied archive
		// is deleted.
		String direc = "/sdcard/.myebook/" + epFileDir;
		ZipUtils.unZip(ebzFilePath, direc);
		ebzFile.delete();
		return true;
	}

	/**
	 * Makes sure the root folder and the named book folder both exist as directories, replacing a
	 * plain file of the same name. It returns false when a required delete or mkdir fails. mkdir
	 * creates only one level, so the root must be handled first.
	 */
	private boolean findOrCreateUnpackDir(String dirname) {
		File rootDir = new File("/sdcard/.myebook");
		if (!rootDir.exists()) {
			if (!rootDir.mkdir())
				return false;
		} else if (rootDir.isFile()) {
			rootDir.delete();
			if (!rootDir.mkdir())
				return false;
		}

		File unpackDir = new File("/sdcard/.myebook/" + dirname);
		if (!unpackDir.exists()) {
			return unpackDir.mkdir();
		} else if (unpackDir.isFile()) {
			return unpackDir.delete() && unpackDir.mkdir();
		}
		return true;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.bookmarks_btn:
			startActivity(new Intent(this, Bookmarks.class));
			break;
		case R.id.exit_btn:
			// Ends the whole process, not just this activity.
			System.exit(0);
			break;
		}

		return false;
	}

	public void onItemClick(AdapterView<?> adv, View v, int position, long id) {
		Contents cp = contents.get(position);
		Intent i = new Intent(this, TxtReader.class);
		i.putExtra("CHAPTER", cp);
		// The reader gets the folder name that unpackEbzFile set during loading.
		i.putExtra("EP_FILE_DIR", epFileDir);
		startActivity(i);
	}

	@Override
	protected void onStop() {
		super.onStop();
		isRunnable = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Restores the flag onStop cleared, so a loader thread that had not started running when
		// the activity stopped still loads once the activity is visible again.
		isRunnable = true;
	}
}
