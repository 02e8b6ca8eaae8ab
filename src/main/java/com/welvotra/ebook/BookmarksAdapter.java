/*
 * Builds one bookmark_row view per Bookmark and recycles rows through a BookmarkWrapper kept in
 * each row's tag. The context must be an Activity that also implements View.OnClickListener,
 * because the constructor casts it to Activity and getView casts it to the listener.
 */
package com.welvotra.ebook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import java.util.ArrayList;

public class BookmarksAdapter extends ArrayAdapter<Bookmark> {
    private Activity context;
    private ArrayList<Bookmark> bookmarks;
    private BookmarkWrapper wrapper;
    
    public BookmarksAdapter(Context context, ArrayList<Bookmark> bookmarks) {
        super(context, R.layout.bookmark_row, bookmarks);
        this.context=(Activity) context;
        this.bookmarks=bookmarks;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater= context.getLayoutInflater();
            row=inflater.inflate(R.layout.bookmark_row, parent,false);
            
            wrapper = new BookmarkWrapper(row);
            row.setTag(wrapper);
        
        }else {
            wrapper = (BookmarkWrapper) row.getTag();
        }
        
        TextView bookmark = wrapper.getBookmark();
        bookmark.setText(bookmarks.get(position).getBookmarkText());
        // The text view and the delete button both carry the Bookmark as tag, so the activity's
        // onClick knows which entry was hit. The tags are reset on every call because a recycled
        // row may have shown another position.
        bookmark.setTag(bookmarks.get(position));
        bookmark.setOnClickListener((View.OnClickListener)context);
        
        Button deleteButton = wrapper.getDeleteButton();
        deleteButton.setTag(bookmarks.get(position));
        deleteButton.setOnClickListener((View.OnClickListener)context);
        
        return row;
    }
}
