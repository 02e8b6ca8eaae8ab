/*
 * Shows each chapter in the grid as the shared icon plus its title. It inflates chapter_row only
 * when no recycled view is offered; otherwise it reuses the ContentsWrapper stored in the row's
 * tag.
 */
package com.welvotra.ebook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotra.ebook.my_VampireAcademy.R;

import java.util.ArrayList;

public class ContentsAdapter extends ArrayAdapter<Contents> {
	private Activity context;
	private ArrayList<Contents> contents;
	private ContentsWrapper wrapper;

	public ContentsAdapter(Context context, ArrayList<Contents> contents) {
		super(context, R.layout.chapter_row, contents);
		// The cast requires the context to be an Activity, whose layout inflater getView uses.
		this.context = (Activity) context;
		this.contents = contents;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		if (row == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			row = inflater.inflate(R.layout.chapter_row, parent, false);
			wrapper = new ContentsWrapper(row);
			row.setTag(wrapper);
		} else {
			wrapper = (ContentsWrapper) row.getTag();
		}
		ImageView imageView = wrapper.getImageView();
		// Every row gets the same icon; only the text varies with position.
		imageView.setImageResource(R.drawable.icon);

		TextView chapter = wrapper.getChapter();
		chapter.setText(contents.get(position).getTitle());

		return row;
	}
}
