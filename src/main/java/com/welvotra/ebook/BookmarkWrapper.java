/*
 * Caches the two child views of one bookmark_row layout, so each is looked up by id at most once.
 * BookmarksAdapter stores one wrapper in each row's tag and reuses it when the row is recycled.
 */
package com.welvotra.ebook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

public class BookmarkWrapper {
    private TextView bookmark;
    private Button deleteButton;
    private View base;

    public BookmarkWrapper(View base){
        this.base=base;
    }
    
    public TextView getBookmark(){
        if (bookmark == null){
            bookmark=(TextView)base.findViewById(R.id.bookmark);
        }
        return bookmark;
    }
    
    public Button getDeleteButton(){
        if (deleteButton == null){
            deleteButton=(Button)base.findViewById(R.id.delete_bookmark);
        }
        return deleteButton;
    }

}
