/*
 * Binds each Book into a grid cell. The cover is shown only for asset paths, the name is converted
 * to traditional characters, and reading progress is shown as a one-based chapter over the total.
 */
package com.dalnomex.xuanhuanbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnomex.xuanhuanbook.db.Book;
import com.glong.reader.util.LanguageUtils;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<Book,Holder> {


    public HomeAdapter(int layoutResId,List<Book> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(Holder holder, Book item) {

        if(item.getImgPath().startsWith("assets/")) {
            holder.bookcover.setImageURI("asset://" + item.getImgPath().replace("assets",""));
        }
        holder.bookname.setText(LanguageUtils.simpleToTraditional(item.getName()));
        // -1 marks an unread book. Otherwise the zero-based index is shown one-based, so index 4
        // with max 30 shows "5/30".
        if(item.getChapterIndex() == -1){
            holder.jindu.setText(LanguageUtils.simpleToTraditional("未读"));
        }else {
            holder.jindu.setText((item.getChapterIndex() + 1) + "/" + item.getMax());
        }

    }
}
