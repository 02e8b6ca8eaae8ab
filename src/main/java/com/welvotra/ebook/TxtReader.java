/*
 * Shows one chapter of an e-book a page at a time, with saved reading position, per-file night/day
 * colours and bookmarks. onCreate reads the chapter, directory, start page and bookmark flag from
 * the launching Intent. It then resolves the start page and colour mode from SQLite and starts a
 * background thread that parses the chapter file into a list of page strings. When parsing
 * finishes, the thread posts to the handler, which renders the current page on the main thread.
 * Touches, long presses, toolbar buttons and a jump-to dialog change the page index. The
 * "history", "setting" and "bookmark" tables hold the last page, the colour mode and bookmarks,
 * each keyed by the chapter's file name.
 */
package com.welvotra.ebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;
import com.welvotra.ebook.my_VampireAcademy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

public class TxtReader extends Activity 
	implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {		
	private TextView contentview,statusTitle,adTip;	
	private AdView adView; 
	private ImageView backBtn,forwardBtn,fontsize_add,fontsize_sub,closeAdBtn;
	private LinearLayout contentContainer;
	private TxtDbData novelDb;
	/**
	 * Both dialogs are built on first use and reused afterwards, so these EditText references
	 * always point into the first inflated dialog view.
	 */
	AlertDialog fliptoDialog,addBookmarkDialog;
	EditText pageNumberEdit,addBookmarkEdit;
	Contents content;	
	String epFileDir;
	MenuItem screenModeMenuItem;
	
	private Thread loadContentsThread;
	/**
	 * Replaced as a whole by the loader thread; it stays empty until parsing succeeds, and while
	 * it is empty showPage does nothing.
	 */
	private ArrayList<String> contents = new ArrayList<String>();

	private ScrollView scrollView;	
	
	/**
	 * Zero-based index into contents; the status line shows it plus one.
	 */
	private int page = 0;
	private int mode = 0;    //0 Night Mode 1 Day Mode
	/**
	 * Gate read by the loader thread when it begins running: loadContents sets it before starting
	 * the thread, onStart sets it, onStop clears it.
	 */
	private boolean isRun = false;	
	private boolean isFromBookmark = false;
	/**
	 * Written by onTouch from the half of the text that was last touched and read by onLongClick
	 * to choose the flip direction.
	 */
	private boolean isFlipNext = true;
	
	boolean isFullScreenMode = false;
	/**
	 * Holds the label the screen-mode menu item should show, which names the mode that the next
	 * toggle will switch to.
	 */
	String fullScreenTitle;	
		
	private static final int LOAD_CONTENTS_OK = 1;
	private static final int LOAD_CONTENTS_FAILED = 2;

	/**
	 * Created on the main thread, so page rendering and the failure toast run there even though
	 * the loader thread sends the messages.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_CONTENTS_OK:
				showPage();
				break;
			case LOAD_CONTENTS_FAILED:
				Toast.makeText(TxtReader.this, R.string.loading_files_failed, 2000).show();
				break;
			}
		}
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        
        content = (Contents) getIntent().getSerializableExtra("CHAPTER");
        epFileDir = getIntent().getStringExtra("EP_FILE_DIR");
        page = getIntent().getIntExtra("PAGE", 0);        
        isFromBookmark = getIntent().getBooleanExtra("IS_FROM_BOOKMARK", false);
        
        TextView chapterTitle = (TextView) findViewById(R.id.chapter_title);
        String title = content.getTitle();
        // Long titles are cut to 32 characters plus "..."; a 40-character title shows its first 32
        // characters followed by the ellipsis.
        if (title.length() > 32) {
        	title = title.substring(0, 32) + "...";
        }
        
        chapterTitle.setText(title);
        contentview = (TextView) findViewById(R.id.content);       
        // The content view gets click, touch and long-click listeners; onTouch returns false so
        // the long press is still detected after the touch position is recorded.
        contentview.setOnClickListener(this);
        contentview.setOnTouchListener(this);
        contentview.setOnLongClickListener(this);
        contentContainer = (LinearLayout) findViewById(R.id.content_container);
        
        fontsize_add = (ImageView) findViewById(R.id.fontsize_add);
        fontsize_add.setOnClickListener(this);

        fontsize_sub = (ImageView) findViewById(R.id.fontsize_sub);
        fontsize_sub.setOnClickListener(this);
        
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        
        forwardBtn = (ImageView) findViewById(R.id.forward_btn);
        forwardBtn.setOnClickListener(this);
        
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        statusTitle = (TextView)findViewById(R.id.status_title);
        
		fullScreenTitle = getString(R.string.full_screen_mode);

        novelDb = new TxtDbData(this);        

        // A bookmark launch keeps the PAGE extra; any other launch replaces it with the newest
        // history row for this file, or 0.
        if (!isFromBookmark) {
        	page = getLastReadPage(content.getEbFile());
        }
        
        // Mode and start page are resolved before loadContents, because the handler renders
        // contents.get(page) as soon as parsing finishes.
        mode = getMode();        
        applyDayNightMode();        
        
        loadContents();        
        
        adTip = (TextView) findViewById(R.id.ad_tip);
        adTip.setOnClickListener(this);
        
        closeAdBtn = (ImageView) findViewById(R.id.close_ad_btn);
        
        adView = (AdView) findViewById(R.id.admob_ad);
        // set listener to the Ad
        adView.setOnClickListener(this);        
        // Register the listener that listens to ads
        adView.setAdListener(new SimpleAdListener() {
            	
            public void onReceiveAd(AdView adView) {
            	Integer state = (Integer) adView.getTag();
        	          	
            	if (state != null) {
        			if (state.intValue() == 1) {
        				return;
        			}
            	}
            }
        	
        	public void onReceiveRefreshedAd(AdView ad) {
                super.onReceiveRefreshedAd(ad);
        	}    
        });
    }   
    
    /**
     * Reads the page of the newest history row for the file, ordered by add_time descending with
     * limit 1; column index 1 is "page" because "_id" comes first. Returns 0 when there is no row
     * or any error is thrown.
     */
    private int getLastReadPage(String ebFile) {
    	int p = 0;
    	
        try {        
            SQLiteDatabase db = novelDb.getReadableDatabase();
            
          	String[] from = new String[] { 
          			"_id", 
          			"page",     
          		};
          	String where = "ep_file=?";
          	String[] whereArgs = new String[] {
          		ebFile
          	};
      		String orderBy = "add_time DESC";
      		String limit = "1";        	        		
			Cursor cursor = db.query("history", from, where, whereArgs, null, null, orderBy, limit);
			startManagingCursor(cursor);		        	
	
			if (cursor.moveToNext()) {
				p = cursor.getInt(1);
			}			
			// The cursor is released from activity management before it is closed, so the activity
			// does not keep managing a cursor that is already closed.
			stopManagingCursor(cursor);
			cursor.close();
        } catch (Throwable t) {
        	t.printStackTrace();
        } 
        return p;
    }
    
	/**
	 * Renders the current page, scrolls back to the top and writes "n/total". A stored page past
	 * the end resets to the first page; for example, saved page 12 of a chapter now split into 10
	 * pages shows "1/10". For page 4 of 10, the status shows "5/10".
	 */
	public void showPage() {	            	 	
		if (contents.isEmpty()) {
			return;
		}
		if (page >= contents.size()) {
			page = 0;
		}
		
    	contentview.setText(contents.get(page));
    	scrollView.scrollTo(0, 0);
    	statusTitle.setText((page+1) + "/" + contents.size());    	        
	}
	
    private void loadContents() {
    	loadContentsThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// If onStop ran before the thread started, the file is not read and no message is
				// sent.
				if (isRun) {
					try {		
						// The path is built from the directory extra and the chapter's file name.
						String filePath = "/sdcard/.myebook/" +epFileDir + "/" + content.getEbFile();
						File f = new File(filePath);
						InputStream in = new FileInputStream(f);
						
						EbFileParser parser = new EbFileParser(in);
						contents = parser.parseEbFile();
					
						// Success and failure are reported only through the handler, so no view is
						// touched from this thread.
						handler.sendMessage(handler.obtainMessage(LOAD_CONTENTS_OK));
					} catch (Exception e) {
						e.printStackTrace();
						
						handler.sendMessage(handler.obtainMessage(LOAD_CONTENTS_FAILED));
					}
				} 
			}
    	});

        // Set before start() so the first check in run() sees true.
        isRun = true;
        loadContentsThread.start();      
    }

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        case R.id.fontsize_add:
    		addFontsize(); 
            break;
        case R.id.fontsize_sub:
    		subFontsize();
            break;
        case R.id.back_btn:
        	back();
        	break;
        case R.id.forward_btn:
        	forward();
        	break;
        // Both the ad view and the tip text are wired to this listener in onCreate.
        case R.id.admob_ad:    		
        	hideAdView();
        	break;
        case R.id.ad_tip:
        	adTip.setVisibility(View.GONE);
        	break;
        }
	}

	@Override
	public boolean onLongClick(View v) {
        switch (v.getId()) {
        case R.id.content:
        	// flip direction depends on which half of the text was last touched
        	if(isFlipNext == false){
        		back();
        	}
        	else{
        		forward();
        	}
            return true;
		}
        return false;
	}
	
	/**
	 * Splits the text view at half its width. With a width of 480, a touch at x=200 marks the next
	 * long press as "back" and a touch at x=300 marks it as "forward". Returns false so the view
	 * still receives the event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.content) {
			int w = v.getWidth();
			float x = event.getX();
			
			if  (x < w/2) {
				isFlipNext = false;
			} else {
				isFlipNext = true;
			}
		}
		return false;
	}
	
	/**
	 * A null or 0 tag means the ad has not been moved yet. The ad is re-anchored to the parent's
	 * bottom below the content container and tagged 1, so later clicks change nothing; the tip and
	 * close button are hidden as well.
	 */
	private void hideAdView() {
		Integer tag = (Integer) adView.getTag();
		
		if ((tag == null) || (tag.intValue() == 0)) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.BELOW, R.id.content_container);
			adView.setLayoutParams(lp);
			adView.setTag(new Integer(1));
			
			adTip.setVisibility(View.GONE);
    		closeAdBtn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Toggles the top and bottom toolbars and the container's bottom margin (0 in full screen, 60
	 * otherwise). The menu title is updated only once onCreateOptionsMenu has stored the item.
	 */
	protected void setScreenMode() {
		View topToolbar = findViewById(R.id.top_toolbar);
		View bottomToolbar = findViewById(R.id.bottom_toolbar);
		
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)contentContainer.getLayoutParams();
		
		if (!isFullScreenMode) {
			topToolbar.setVisibility(View.GONE);
			bottomToolbar.setVisibility(View.GONE);
			isFullScreenMode = true;
			fullScreenTitle = getString(R.string.screen_normal_mode);
			lp.bottomMargin = 0;
		} else {
			topToolbar.setVisibility(View.VISIBLE);
			bottomToolbar.setVisibility(View.VISIBLE);
			isFullScreenMode = false;
			fullScreenTitle = getString(R.string.full_screen_mode);
			
			lp.bottomMargin = 60;
		} 
		
		if (screenModeMenuItem != null) {
			screenModeMenuItem.setTitle(fullScreenTitle);
		}				
	}
	
	/**
	 * Offers any app that handles ACTION_SEND through a chooser, with the app name as the subject
	 * and the share text as the body.
	 */
	protected void shareByMail() {
		Intent it = new Intent(Intent.ACTION_SEND);
		String mailBody = getString(R.string.share_desc_1) + " \"" 
			+ getString(R.string.app_name) + "\"" + getString(R.string.share_desc_2) + " " + getString(R.string.website_url);
		it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		it.putExtra(Intent.EXTRA_TEXT, mailBody);
		it.setType("text/html");
		startActivity(Intent.createChooser(it, getString(R.string.choose_email_client)));
	}
	
	/**
	 * Opens the messaging app through ACTION_VIEW with the share text prefilled in the "sms_body"
	 * extra.
	 */
	protected void shareBySMS() {
		final Intent sendIntent = new Intent(Intent.ACTION_VIEW, null);
		final String smsBody = getString(R.string.share_desc_1) + " \"" 
			+ getString(R.string.app_name) + "\"" + getString(R.string.share_desc_2) + " " + getString(R.string.website_url);
		sendIntent.putExtra("sms_body", smsBody);
		sendIntent.setType("vnd.android-dir/mms-sms");
		startActivity(sendIntent);
	}
	
	/**
	 * Stops on the last page; with an empty list, size()-1 is -1, so the page never advances.
	 */
	private void forward() {
		if (page < contents.size()-1) {
			page++;
			showPage();
		}
	}
	
	/**
	 * Stops on the first page; showPage ignores the call while nothing is loaded.
	 */
	private void back() {
		if (page > 0) {
			page--;
			showPage();
		} 
	}
	
    @Override
    protected void onStop() {
        super.onStop();
        isRun = false;     
    }
   
    @Override
	protected void onStart() {
		super.onStart();
		isRun = true;
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {  
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_detail, menu); 
                
        // The first item of menu_detail is taken as the screen-mode item that setScreenMode
        // relabels.
        screenModeMenuItem = menu.getItem(0);
    	
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Only the bookmarks and add-bookmark items return true; the others break out and return
    	// false.
    	switch (item.getItemId()) {
        case R.id.bookmarks_btn:
        	startActivity(new Intent(this, Bookmarks.class));
            return true;
        case R.id.screen_mode_btn:
        	setScreenMode();
        	break;
        case R.id.flipto_btn:
        	showFliptoDialog();
            break;
    	    case R.id.add_bookmark_btn:
    	    	showAddBookmarkDialog();
        	    return true;
    	    case R.id.DayNight_btn:
    	    	toggleMode();
    	        break;
        case R.id.sharesms_btn:
        	shareBySMS();
            break;
        case R.id.shareemail_btn:
        	shareByMail();
            break;
          case R.id.content_btn:
          	    // The page is saved first because ending the process means onDestroy, which
          	    // normally saves it, does not run.
          	    saveLastPageToDb();
          	    System.exit(0);//此方法使程序彻底执行结束
            break;
        }
    	return false;
    }

    /**
     * Shrinks the text by 10% while it is above 10 px. For example, 20 px becomes 18 px; because
     * the check comes before shrinking, 10.5 px can still drop to 9.45 px, and then shrinking
     * stops.
     */
    private void subFontsize() {  
        float textSize = contentview.getTextSize();    
        Log.d("TextSize Log", String.format("%.1f", textSize));
        if (textSize > 10.0f) {        	
        	contentview.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (textSize - (textSize * 0.1))); 
        }        
    }
    
    /**
     * Grows the text by 10% while it is below 50 px; for example, 48 px becomes 52.8 px, after
     * which growing stops.
     */
    private void addFontsize() {
        float textSize = contentview.getTextSize();    
        Log.d("TextSize Log", String.format("%.1f", textSize));
        if (textSize < 50.0f) {
        	contentview.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (textSize + (textSize * 0.1))); 
        }        
    }
    
    private void showFliptoDialog() {
    	// A new view is inflated on every call, but only the first one is used, because the dialog
    	// and the EditText are cached.
    	View gotoView = LayoutInflater.from(this).inflate(R.layout.go_to, null);	    
	  
    	if (pageNumberEdit == null) {
        	pageNumberEdit = (EditText)gotoView.findViewById(R.id.page_number);
    	}
  
    	if (fliptoDialog == null) {
    		fliptoDialog = new AlertDialog.Builder(this)
    			.setTitle(R.string.flipto_label)
    			.setIcon(R.drawable.flipto)
    			.setView(gotoView)
				.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						fliptoPage();
					}
    			})
    			.setNegativeButton(R.string.cancel_label, null)
    			.create();
    	}  
    	fliptoDialog.show();
    }

    /**
     * Converts the typed one-based number to the zero-based page and clamps it to the loaded
     * range. With 20 pages, "25" shows page 20 ("20/20") and "0" shows page 1; empty input does
     * nothing.
     */
    private void fliptoPage() {
    	String txtPageNumber =  pageNumberEdit.getText().toString().trim();
    	
    	if (!txtPageNumber.equals("")) {
    		int pageNumber = Integer.parseInt(txtPageNumber);
    		
    		if (pageNumber > contents.size()) {
    			pageNumber = contents.size();
    		}
    		
    		if (pageNumber < 1) {
    			pageNumber = 1;
    		}
    		
    		page = pageNumber-1;
			showPage();
    	}
    }
    
    /**
     * Prefills the bookmark text with up to 50 characters of the current page, followed by "..."
     * when the page is longer. The text is set after show(), so a reused dialog gets the current
     * page's text.
     */
    private void showAddBookmarkDialog() {
    	View addBookmark = LayoutInflater.from(this).inflate(R.layout.add_bookmark, null);	    
    	  
    	if (addBookmarkEdit == null) {
    		addBookmarkEdit = (EditText)addBookmark.findViewById(R.id.add_bookmark_edit);
    	}
    	
    	if (addBookmarkDialog == null) {
    		addBookmarkDialog = new AlertDialog.Builder(this)
    			.setTitle(R.string.add_bookmark_label)
    			.setIcon(R.drawable.bookmark_add)
    			.setView(addBookmark)
				.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						addBookmark();
					}
    			})
    			.setNegativeButton(R.string.cancel_label, null)
    			.create();
    	}
    	
    	addBookmarkDialog.show();   
    	
    	// Falls back to an empty string when the list is not loaded or page is past its end.
    	String bookmarkText = page < contents.size() ? contents.get(page) : "";
    	if (bookmarkText.length() > 50) {
    		bookmarkText = bookmarkText.substring(0, 50) + "...";
    	}
    	
    	addBookmarkEdit.setText(bookmarkText);
    }
    
    /**
     * Stores a non-empty, trimmed label, cut to 50 characters plus "..." (53 at most). The row
     * also holds the chapter title, file, directory, zero-based page and the current time in
     * milliseconds. Any failure is logged and reported with a toast.
     */
    private void addBookmark() {
    	String bookmarkText = addBookmarkEdit.getText().toString().trim();
    	
    	if (!bookmarkText.equals("")) {
    		if (bookmarkText.length() > 50) {
    			bookmarkText = bookmarkText.substring(0, 50) + "...";
    		}
    		
    		try {        
                SQLiteDatabase db = novelDb.getWritableDatabase();
                
                ContentValues values = new ContentValues();
                
        		values.put("bookmark", bookmarkText);
        		values.put("TITLE", this.content.getTitle());
        		values.put("ep_file", content.getEbFile());
        		values.put("ep_file_dir", epFileDir);
        		values.put("page", page);
        		values.put("add_time", new Date().getTime());        		

        		db.insert("bookmark", null, values);
            } catch (Throwable t) {
            	t.printStackTrace();
            	Toast.makeText(this, R.string.add_bookmark_failed, 2000).show();
            } 
    	}
    }
    
    /**
     * The page is saved before the helper is closed, because saving needs the helper.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	saveLastPageToDb();
    	
    	novelDb.close();
    }
    
    /**
     * Deleting this file's history rows before inserting keeps one row per file. getLastReadPage
     * also orders by add_time, so the newest row would win anyway. Errors are only logged.
     */
    private void saveLastPageToDb() {
    	try {        
            SQLiteDatabase db = novelDb.getWritableDatabase();
 
            String where = "ep_file=?";
        	String[] whereArgs = new String[]{ content.getEbFile() };
        	db.delete("history", where, whereArgs);
        	
            ContentValues values = new ContentValues();
            values.put("ep_file", content.getEbFile());
    		values.put("page", page);
    		values.put("add_time", new Date().getTime());
    		db.insert("history", null, values);
        } catch (Throwable t) {
        	t.printStackTrace();
        }       
    }
    /**
     * In full screen, Back restores the toolbars; otherwise it finishes the activity.
     */
    @Override
    public void onBackPressed() {
    	if (isFullScreenMode) {
    		setScreenMode();
    	} else {
    		finish();
    	}
    }
     /**
      * Returns the stored mode for this file from the "setting" table. It falls back to 0, the
      * night colours, when there is no row or an error is thrown.
      */
     private int getMode() {
    	int p = 0;
    	
        try {        
            SQLiteDatabase db = novelDb.getReadableDatabase();
            
          	String[] from = new String[] { 
          			"mode",   
          		};
          	String where = "ep_file=?";
          	String[] whereArgs = new String[] {
          		content.getEbFile()
          	};
      		String limit = "1";        	        		
			Cursor cursor = db.query("setting", from, where, whereArgs, null, null, null, limit);
			startManagingCursor(cursor);		        	
	
			if (cursor.moveToNext()) {
				p = cursor.getInt(0);
			}			
			stopManagingCursor(cursor);
			cursor.close();
        } catch (Throwable t) {
        	t.printStackTrace();
        } 
        return p;
    }

    /**
     * Flips the mode between 0 and 1 and replaces this file's setting row. The new colours are
     * applied only after the insert runs without throwing.
     */
    private void toggleMode() {
    	if (mode == 1)
    		mode = 0;
    	else 
    		mode = 1;
    	
    	try {        
            SQLiteDatabase db = novelDb.getWritableDatabase();
            
            // keep a single setting row per file
            db.delete("setting", "ep_file=?", new String[]{ content.getEbFile() });
            ContentValues values = new ContentValues();            
    		values.put("ep_file", content.getEbFile());
    		values.put("mode", mode);
    		db.insert("setting", null, values);
    		
    		applyDayNightMode();
        } catch (Throwable t) {
        	t.printStackTrace();
        	Toast.makeText(this, R.string.setmode_failed, 2000).show();
        }  
    }
    /**
     * Mode 0 draws white text on a transparent container; any other value draws black text on
     * white.
     */
    private void applyDayNightMode() {
    	if (mode == 0) {
    		Log.i("myebook", "0");
    		contentview.setTextColor(Color.WHITE);
    		contentContainer.setBackgroundColor(Color.TRANSPARENT);
    	}
    	else {
    		Log.i("myebook", "1");
    		contentview.setTextColor(Color.BLACK);
    		contentContainer.setBackgroundColor(Color.WHITE);
    	}
    }

}
