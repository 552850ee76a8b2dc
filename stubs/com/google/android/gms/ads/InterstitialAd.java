// Stand-in for the Google Mobile Ads SDK's interstitial: it "loads" at once, tells its listener,
// and records each one shown.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is recorded and kept in the static shown list, in the order show() is called.
 */
public class InterstitialAd {
    /** Every interstitial shown in this process, oldest first. */
    public static final List<InterstitialAd> shown = new ArrayList<>();

    private AdListener listener;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        // Calls onAdLoaded at once and never fails, unlike the real SDK, which loads over the
        // network and calls back later.
        if (listener != null)
            listener.onAdLoaded();
    }

    public void show() {
        shown.add(this);
    }

    public AdRequest getRequest() {
        return request;
    }
}
