package com.google.android.gms.ads;

// Stand-in: the ad service's banner sizes.
public class AdSize {

    /**
     * Has no dimensions; Google's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
