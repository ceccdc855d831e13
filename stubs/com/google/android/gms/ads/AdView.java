package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view: an ad service is not rebuilt here. loadAd shows a plain
 * "Ad" placeholder; state keeps the last lifecycle call the activity made.
 */
public class AdView extends TextView {
	public String state = "new";

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
		state = "loaded";
	}

	public void pause() {
		state = "paused";
	}

	public void resume() {
		state = "resumed";
	}

	public void destroy() {
		state = "destroyed";
	}
}
