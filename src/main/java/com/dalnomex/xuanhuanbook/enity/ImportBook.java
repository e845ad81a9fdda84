/*
 * Holds a parsed book list, each entry giving a book id, name, image and chapter count, all as
 * text.
 */
package com.dalnomex.xuanhuanbook.enity;

import java.util.List;

public class ImportBook {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String bid;
        private String bookname;
        private String img;
        /**
         * Kept as text, so a non-numeric value only fails once a caller converts it.
         */
        private String chaptercount;

        public String getBid() { return bid; }
        public String getBookname() { return bookname; }
        public String getImg() { return img; }
        public String getChaptercount() { return chaptercount; }
    }
}
