/*
 * Caches a shelf row's cover image, book name and jindu views so the list adapter can fill them
 * without repeated view lookups.
 */
package com.dalnomex.xuanhuanbook.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnomex.xuanhuanbook.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Holder extends BaseViewHolder {

    SimpleDraweeView bookcover;
    TextView bookname;
    TextView jindu;

    public Holder(View view) {
        super(view);
        bookcover = view.findViewById(R.id.bookcover);
        bookname = view.findViewById(R.id.bookname);
        jindu = view.findViewById(R.id.jindu);
    }
}
