/*
 * Runs once at process start to set up image loading, the book database singleton and the books
 * folder path before any activity uses them.
 */
package com.dalnomex.xuanhuanbook;

import android.app.Application;

import com.dalnomex.xuanhuanbook.utils.DBHelper;
import com.dalnomex.xuanhuanbook.utils.LocalConstant;
import com.facebook.drawee.backends.pipeline.Fresco;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        DBHelper.init(this);
        LocalConstant.BOOKPATH = getFilesDir() + "/books";
    }
}
