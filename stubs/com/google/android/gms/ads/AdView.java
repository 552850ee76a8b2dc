// Stand-in for the Google Mobile Ads SDK's banner: a plain labelled box that keeps its request.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Stores the request and shows "Ad" at once; the real banner fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        setText("Ad");
    }

    public AdRequest getRequest() {
        return request;
    }
}
