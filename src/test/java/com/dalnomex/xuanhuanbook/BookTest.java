package com.dalnomex.xuanhuanbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnomex.xuanhuanbook.db.Book;
import com.dalnomex.xuanhuanbook.utils.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    // Starts the launcher activity as Android does.
    static Activity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalnomex.xuanhuanbook");
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    // The title, then each book as "name progress".
    static List<String> shelf(Activity activity) {
        idleMainLooper();
        ViewGroup recy = activity.findViewById(R.id.homeRecy);
        List<String> shown = new ArrayList<>(List.of(title(activity)));
        for (int i = 0; i < recy.getChildCount(); i++) {
            shown.add(text(recy.getChildAt(i), R.id.bookname) + " " + text(recy.getChildAt(i), R.id.jindu));
        }
        return shown;
    }

    static String title(Activity activity) {
        return ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().split("\n")[0];
    }

    // The README's start command: prints what the shelf shows.
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void print() throws Exception {
            shelf(BookTest.start()).forEach(System.out::println);
        }
    }

    // Progress shows on the next start, so that start imports nothing.
    @Test
    public void shelfListsNewestFirstAndOpensReaderThatSavesProgress() throws Exception {
        start();
        Book book = DBHelper.get().getQueryById(Book.class, "2");
        book.setDate(new Date(System.currentTimeMillis() + 60000));
        DBHelper.get().insertOrUpdate(book);
        Activity main = start();
        assertEquals(List.of("金庸武俠小說全集", "雲海渡口 未讀", "石橋劍客 未讀"), shelf(main));
        ((ViewGroup) main.findViewById(R.id.homeRecy)).getChildAt(1).performClick();
        Activity reader = Robolectric.buildActivity(ExtendReaderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View page = reader.getWindow().getDecorView();
        assertEquals("石橋劍客 第一節 石橋", title(reader) + " " + text(page, R.id.content));
        reader.findViewById(R.id.prev).performClick();
        assertEquals("第一節 石橋", text(page, R.id.content));
        reader.findViewById(R.id.next).performClick();
        assertEquals("第二節 客棧", text(page, R.id.content));
        assertEquals(1, ((ViewGroup) reader.findViewById(R.id.ad_view_group)).getChildCount());
        assertEquals("石橋劍客 2/3", shelf(start()).get(2));
    }

    @Test
    public void nonNumericChaptercountEndsImportButShelfOpens() throws Exception {
        // Its assets/book.json holds 甲书, then 乙书 with chaptercount "x", then 丙书.
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(getClass().getResource("/bad-book-json.zip").getPath());
        assertEquals(List.of("金庸武俠小說全集", "甲書 未讀"), shelf(start()));
    }

    @Test
    public void bannerPutsOneAdInMainContainerAndNoneForUnknownPosition() throws Exception {
        Activity activity = start();
        ViewGroup group = activity.findViewById(R.id.ad_view_group);
        ViewGroup other = new FrameLayout(activity);
        BannerUtils.getInstance().loadBannerAd(activity, group, "main");
        idleMainLooper();
        BannerUtils.getInstance().loadBannerAd(activity, other, "list");
        idleMainLooper();
        assertEquals(1, group.getChildCount());
        assertEquals(0, other.getChildCount());
    }
}
