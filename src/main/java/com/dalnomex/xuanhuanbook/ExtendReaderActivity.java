/*
 * Shows one chapter of a stored book at a time, in traditional characters, with prev and next
 * buttons and a banner ad. onCreate loads the Book row named by the bid extra, unzips its chapters
 * from the assets when the book folder is first made, then shows the saved chapter. showChapter
 * reads index.txt from that folder and writes the new index back to the database, so the position
 * survives restarts.
 */
package com.dalnomex.xuanhuanbook;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalnomex.xuanhuanbook.db.Book;
import com.dalnomex.xuanhuanbook.utils.DBHelper;
import com.glong.reader.util.LanguageUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ExtendReaderActivity extends AppCompatActivity {

    private Book book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        ((Toolbar) findViewById(R.id.tool_bar)).setTitle(LanguageUtils.simpleToTraditional(getIntent().getStringExtra("bookname")));
        try {
            book = DBHelper.get().getQueryById(Book.class, getIntent().getStringExtra("bid"));
            File dir = new File(book.getBookpath());
            // The first open unzips the chapters.
            if (dir.mkdirs()) {
                // The assets/ prefix is stripped because AssetManager paths start inside the
                // assets folder; each entry keeps its own name, so chapters must be stored as
                // 0.txt, 1.txt and so on.
                ZipInputStream zip = new ZipInputStream(getAssets().open(book.getBookzippath().replace("assets/", "")));
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    Files.copy(zip, new File(dir, entry.getName()).toPath());
                }
                zip.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.prev).setOnClickListener(v -> showChapter(book.getChapterIndex() - 1));
        findViewById(R.id.next).setOnClickListener(v -> showChapter(book.getChapterIndex() + 1));
        // A new book has chapterIndex -1, so max opens chapter 0.
        showChapter(Math.max(book.getChapterIndex(), 0));
        BannerUtils.getInstance().loadBannerAd(this, findViewById(R.id.ad_view_group), "read");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerUtils.getInstance().destroy(this);
    }

    private void showChapter(int index) {
        // Out-of-range indexes do nothing, so prev on chapter 0 and next on the last chapter leave
        // the page as it is; with max 3 only 0 to 2 pass.
        if (index < 0 || index >= book.getMax()) {
            return;
        }
        try {
            byte[] text = Files.readAllBytes(new File(book.getBookpath(), index + ".txt").toPath());
            TextView content = findViewById(R.id.content);
            content.setText(LanguageUtils.simpleToTraditional(new String(text, "utf-8")));
            // The index is saved only after the text is read, so a missing file keeps the old
            // position.
            book.setChapterIndex(index);
            DBHelper.get().insertOrUpdate(book);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
