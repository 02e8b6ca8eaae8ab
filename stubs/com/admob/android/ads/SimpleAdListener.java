// Stand-in for the AdMob SDK's SimpleAdListener: the two callbacks that the app overrides, which
// the stand-in AdView never calls.
package com.admob.android.ads;

public class SimpleAdListener {
	public void onReceiveAd(AdView adView) {
	}

	public void onReceiveRefreshedAd(AdView adView) {
	}
}
