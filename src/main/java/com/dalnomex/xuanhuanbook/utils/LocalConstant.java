package com.dalnomex.xuanhuanbook.utils;

public class LocalConstant {

    // Where bundled books are unzipped, under the files folder: App sets it.
    public static String BOOKPATH;
}
