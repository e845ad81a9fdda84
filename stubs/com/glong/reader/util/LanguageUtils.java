package com.glong.reader.util;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

// Stand-in for the reader library's LanguageUtils: opencc4j converts.
public class LanguageUtils {

    public static String simpleToTraditional(String text) {
        return ZhConverterUtil.toTraditional(text);
    }
}
