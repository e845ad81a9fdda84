/*
 * Robolectric tests that launch the app through its launcher intent and compare the whole visible
 * text of a screen. start drives the launcher activity to resumed, and shown first drains the main
 * looper so posted work has finished; the tests check shelf order, saved reading progress, a bad
 * import file and ad placement.
 */
package com.dalnomex.xuanhuanbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnomex.xuanhuanbook.db.Book;
import com.dalnomex.xuanhuanbook.utils.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    static Activity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalnomex.xuanhuanbook");
        // The launcher class is resolved by name, so the test needs no import of it.
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    static String shown(Activity activity) {
        // Runs posted tasks first, such as the stub AdView's load callback, so the text includes
        // their results.
        idleMainLooper();
        return ShadowView.innerText(activity.findViewById(android.R.id.content));
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        /**
         * Prints the launch screen's text for inspection and asserts nothing.
         */
        @Test
        public void print() throws Exception {
            System.out.println(shown(BookTest.start()));
        }
    }

    @Test
    public void shelfListsNewestFirstAndOpensReaderThatSavesProgress() throws Exception {
        start();
        Book book = DBHelper.get().getQueryById(Book.class, "2");
        // A date one minute ahead makes book 2 the newest row, testing the newest-first order.
        book.setDate(new Date(System.currentTimeMillis() + 60000));
        DBHelper.get().insertOrUpdate(book);
        Activity main = start();
        assertEquals("金庸武俠小說全集 雲海渡口 未讀 石橋劍客 未讀 广告", shown(main));
        ((ViewGroup) main.findViewById(R.id.homeRecy)).getChildAt(1).performClick();
        // Robolectric only records the started intent, so the reader is built from it by hand.
        Activity reader = Robolectric.buildActivity(ExtendReaderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String first = "石橋劍客 第一節 石橋\n少年揹着舊劍走過石橋。 上一章 下一章 广告";
        assertEquals(first, shown(reader));
        reader.findViewById(R.id.prev).performClick();
        // prev on chapter 0 is ignored, so the text is unchanged.
        assertEquals(first, shown(reader));
        reader.findViewById(R.id.next).performClick();
        assertEquals("石橋劍客 第二節 客棧\n客棧裏燈火昏黃。 上一章 下一章 广告", shown(reader));
        // A fresh launch reads progress back from the database: index 1 shows as 2 of max 3.
        assertTrue(shown(start()).contains("石橋劍客 2/3"));
    }

    @Test
    public void nonNumericChaptercountEndsImportButShelfOpens() throws Exception {
        // Its assets/book.json holds 甲书, then 乙书 with chaptercount "x", then 丙书.
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(getClass().getResource("/bad-book-json.zip").getPath());
        // Only 甲書 appears: the bad count in 乙书 stops the import before 丙书, yet the shelf still
        // opens.
        assertEquals("金庸武俠小說全集 甲書 未讀 广告", shown(start()));
    }

    @Test
    public void bannerPutsOneAdInMainContainerAndNoneForUnknownPosition() throws Exception {
        Activity activity = start();
        ViewGroup group = activity.findViewById(R.id.ad_view_group);
        ViewGroup other = new FrameLayout(activity);
        idleMainLooper();
        BannerUtils.getInstance().loadBannerAd(activity, other, "list");
        idleMainLooper();
        // The main container gets exactly one ad, while the detached container with the unknown
        // position list gets none.
        assertEquals(1, group.getChildCount());
        assertEquals(0, other.getChildCount());
    }
}
