/*
 * Home screen that shows the stored books in a three-column grid and opens the reader for a tapped
 * book. On first launch it fills the database from a bundled JSON asset, guarded by a
 * SharedPreferences flag. Each onResume reloads the list from the database, newest add_time first.
 * The adapter and getData share one books list, which is changed in place before the adapter is
 * notified. The home banner is requested in onCreate and released in onDestroy through the shared
 * BannerUtils instance.
 */
package com.dalnomex.xuanhuanbook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnomex.xuanhuanbook.adapter.HomeAdapter;
import com.dalnomex.xuanhuanbook.db.Book;
import com.dalnomex.xuanhuanbook.enity.ImportBook;
import com.dalnomex.xuanhuanbook.utils.DBHelper;
import com.dalnomex.xuanhuanbook.utils.LocalConstant;
import com.glong.reader.util.LanguageUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    HomeAdapter adapter;

    /**
     * The adapter holds this same list object, so it must be cleared and refilled rather than
     * reassigned, or the grid keeps showing the old list.
     */
    List<Book> books = new ArrayList<>();

    Disposables disposables;
    CompositeDisposable mCompositeDisposable;

    SharedPreferences sp;

    private Toolbar toolbar;
    private RelativeLayout ad_view_group;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //初始化sdk
        MobileAds.initialize(this);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .init();

        initToolbar();
        recyclerView = findViewById(R.id.homeRecy);
        ad_view_group = findViewById(R.id.ad_view_group);
        // The adapter is built on the still-empty list; the rows arrive in onResume through
        // getData.
        adapter = new HomeAdapter(R.layout.item_book,books);

        GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this,3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Import the bundled books only on first launch
        sp = getSharedPreferences("isfirstopen", Context.MODE_PRIVATE);
        // The default of true means a fresh install has no flag. importBooks catches its own
        // exceptions, so the flag is set to false even when the import fails, and the import is
        // not tried again.
        if(sp.getBoolean("isfirst",true)) {
            importBooks();
            sp.edit().putBoolean("isfirst", false).commit();
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this,ExtendReaderActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter displays, so the extras match the
                // tapped cell.
                bundle.putString("bid",books.get(position).getBid());
                bundle.putString("bookname",books.get(position).getName());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // "main" selects the home ad unit, and the banner is placed in ad_view_group once it
        // loads.
        BannerUtils.getInstance().loadBannerAd(this,ad_view_group,"main");


    }

    private void initToolbar(){

        toolbar =  findViewById(R.id.tool_bar);
        // The fixed title is converted from simplified to traditional characters before it is
        // shown.
        String title = LanguageUtils.simpleToTraditional("金庸武侠小说全集");
        toolbar.setTitle(title);
        ImmersionBar.setTitleBar(this, toolbar);
    }




    /**
     * If the query throws, the list stays empty and the notify still runs, so the grid shows no
     * books.
     */
    private void getData(){
        books.clear();
        try{
            books.addAll(DBHelper.get().getQueryByDateDesc(Book.class,"add_time"));
        }catch (Exception e){
            e.printStackTrace();
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes to stored books made on other screens appear
        // when the user returns.
        getData();
    }

    private void importBooks(){
        InputStream is = null;
        try {
            is = getAssets().open("book.json");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            Gson gson = new Gson();
            ImportBook importBook = gson.fromJson(text,ImportBook.class);
            List<ImportBook.DataBean> bookList = importBook.getData();
            for (ImportBook.DataBean b : bookList){
                Book book = new Book();
                book.setBid(b.getBid());
                book.setName(b.getBookname());
                book.setCid("0");
                book.setBookpath(b.getImg());
                // The archive path is keyed by bid; for example, bid "12" gives "assets/12.zip".
                book.setBookzippath("assets/"+b.getBid()+".zip");
                book.setBookpath(LocalConstant.BOOKPATH+"/"+b.getBid());
                book.setImgPath(b.getImg());
                book.setDate(new Date());
                // chaptercount is parsed as an integer. A non-numeric value throws, which ends the
                // loop, and the books inserted before it stay in the database.
                book.setMax(Integer.valueOf(b.getChaptercount()));
                DBHelper.get().insertOrUpdate(book);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Subscriptions go into one composite, created on first use, so dispose can cancel them all
     * together.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Does nothing if no disposable was ever added.
     */
    protected void dispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
        // Passing this lets BannerUtils skip teardown when another activity loaded the banner
        // after this one.
        BannerUtils.getInstance().destroy(this);
    }


}
