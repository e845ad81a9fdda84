package com.google.android.gms.ads;

// Stand-in: the ad service's load error, never made.
public class LoadAdError {
}
