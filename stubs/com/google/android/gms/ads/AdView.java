package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

// Stand-in: the ad service's banner, a text 广告, loaded later on the main looper.
public class AdView extends TextView {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("广告");
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
    }

    /**
     * Always succeeds on the next main-looper pass; Google's AdView fetches an ad and can fail.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(getContext().getMainLooper()).post(() -> adListener.onAdLoaded());
    }
}
