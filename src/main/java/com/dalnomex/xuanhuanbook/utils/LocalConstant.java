package com.dalnomex.xuanhuanbook.utils;

public class LocalConstant {

    // Where bundled books are unzipped; App sets it.
    public static String BOOKPATH;
}
