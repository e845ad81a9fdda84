/*
 * ORMLite table row for one book, keyed by bid, recording where its chapter zip sits in the
 * assets, where the chapters are unzipped, its cover, chapter count and reading position.
 */
package com.dalnomex.xuanhuanbook.db;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class Book {

    @DatabaseField(id = true) private String bid;
    @DatabaseField private String name;
    @DatabaseField private String cid;
    @DatabaseField private String bookpath;
    @DatabaseField private String bookzippath;
    @DatabaseField private String imgPath;
    /**
     * Stored in column add_time, which is the name an orderBy query must use, not date.
     */
    @DatabaseField(columnName = "add_time") private Date date;
    /**
     * Chapter count; valid chapter indexes run from 0 to max - 1.
     */
    @DatabaseField private int max;
    /**
     * -1 marks a book never opened; the reader turns it into chapter 0 on first display.
     */
    @DatabaseField private int chapterIndex = -1;

    public String getBid() { return bid; }
    public void setBid(String bid) { this.bid = bid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setCid(String cid) { this.cid = cid; }
    public String getBookpath() { return bookpath; }
    public void setBookpath(String bookpath) { this.bookpath = bookpath; }
    public String getBookzippath() { return bookzippath; }
    public void setBookzippath(String bookzippath) { this.bookzippath = bookzippath; }
    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    public void setDate(Date date) { this.date = date; }
    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; }
    public int getChapterIndex() { return chapterIndex; }
    public void setChapterIndex(int chapterIndex) { this.chapterIndex = chapterIndex; }
}
