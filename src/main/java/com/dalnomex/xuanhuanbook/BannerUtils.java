/*
 * Loads a Google Mobile Ads banner for one screen at a time and puts it into a container the
 * caller supplies once the ad has loaded. loadBannerAd stores the activity, the container and a
 * position key, then loadgoogleBanner picks the ad unit from that key, builds an AdView and
 * requests an ad. The shared listener adds that view to the stored container on success. Because
 * the instance is shared, a later load replaces the stored activity and container, and destroy
 * acts only for the activity that loaded last.
 */
package com.dalnomex.xuanhuanbook;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerUtils {

    /**
     * Shared instance, created on the first getInstance call and returned on every call after
     * that.
     */
    private static BannerUtils bannerUtils;

    private Activity mActivity;

    private String mPosition;
    private AdView mAdView;

    private ViewGroup mViewGroup;
    private String TAGAD = "BannerUtils";

    public static BannerUtils getInstance(){

        if (bannerUtils == null) {
            synchronized (BannerUtils.class){
                bannerUtils = new BannerUtils();
            }
        }

        return  bannerUtils;
    }


    public void loadBannerAd(Activity activity, ViewGroup viewGroup, String position){

        this.mActivity = activity;
        this.mViewGroup = viewGroup;
        this.mPosition = position;
        loadgoogleBanner(activity);


    }

    /**
     * Tears down only when given the activity that last called loadBannerAd, so a screen destroyed
     * later than another one loaded does not remove the newer banner.
     */
    public void destroy(Activity activity){
        if (mActivity==activity){
            mAdView.destroy();
            mActivity = null;
            mViewGroup = null;
            mAdView = null;
        }
    }

    private void loadgoogleBanner(Activity activity) {
        Log.i(TAGAD, "loadgoogleBanner: ");
        // Any position key other than "read" or "main" leaves the ID empty, so the method returns
        // before an AdView is created and no banner appears.
        String adUnitId = "";
        if ("read".equals(mPosition)){
            adUnitId = "ca-app-pub-0000000000000000/1111111111";
        }else if ("main".equals(mPosition)){
             adUnitId = "ca-app-pub-0000000000000000/2222222222";
        }
        if(adUnitId.length()==0){
            return;
        }

        mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(googleBannerAdListener);
    }

    private AdListener googleBannerAdListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.e(TAGAD, "" + loadAdError.toString());
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.e(TAGAD, "onAdLoaded");
            // destroy clears the container, so a load that finishes after it adds nothing;
            // removeAllViews keeps one banner in the container.
            if (mViewGroup!=null){
                mViewGroup.removeAllViews();
                mViewGroup.addView(mAdView);
            }

        }
    };
}
