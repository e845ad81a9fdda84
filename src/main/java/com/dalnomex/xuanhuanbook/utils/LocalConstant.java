/*
 * Shares the books folder path under internal storage; null until the app starts.
 */
package com.dalnomex.xuanhuanbook.utils;

public class LocalConstant {

    // Set by App.
    public static String BOOKPATH;
}
