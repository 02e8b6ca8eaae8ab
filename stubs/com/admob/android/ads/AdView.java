// Stand-in for the AdMob SDK's AdView, which no registry serves: an empty ad area that the
// layouts hold. It serves no ad and never calls its listener.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(SimpleAdListener listener) {
	}
}
