/*
 * Stand-in for Google Mobile Ads' banner AdView, which no registry here serves: a plain View that
 * a layout can hold. A loaded request shows as a grey slot and destroy() clears it; nothing is
 * fetched, and pause and resume have nothing to stop.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.GRAY);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        setBackground(null);
    }
}
