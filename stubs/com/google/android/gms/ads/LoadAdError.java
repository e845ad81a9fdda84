package com.google.android.gms.ads;

// Stand-in: the ad service's load error; the stand-in never fails.
public class LoadAdError {
}
