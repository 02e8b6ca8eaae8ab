/*
 * Holds one chapter_row view and looks up its text and image children by id on first request. It
 * caches them so later binds of a recycled row skip the search.
 */
package com.welvotra.ebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

public class ContentsWrapper {
	private TextView chapter;
	private ImageView mImageView;
	private View base;

	public ContentsWrapper(View base) {
		this.base = base;
	}

	public TextView getChapter() {
		if (chapter == null) {
			chapter = (TextView) base.findViewById(R.id.ItemText);
		}
		return chapter;
	}

	public ImageView getImageView() {
		if (mImageView == null) {
			mImageView = (ImageView) base.findViewById(R.id.ItemImage);
		}
		return mImageView;
	}
}
