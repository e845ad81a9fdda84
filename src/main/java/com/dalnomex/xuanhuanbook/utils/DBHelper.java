/*
 * Single app-wide ORMLite helper over book.db: init must run first, as App does, or get returns
 * null. onCreate makes the Book table only when the database file is new, and the generic methods
 * find each entity's DAO from its class.
 */
package com.dalnomex.xuanhuanbook.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalnomex.xuanhuanbook.db.Book;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static DBHelper dbHelper;

    public static void init(Context context) {
        dbHelper = new DBHelper(context);
    }

    public static DBHelper get() {
        return dbHelper;
    }

    private DBHelper(Context context) {
        super(context, "book.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource source) {
        try {
            TableUtils.createTable(source, Book.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty, so raising the version past 1 leaves existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {
    }

    public <T> List<T> getQueryByDateDesc(Class<T> clazz, String column) throws SQLException {
        // false gives descending order, newest first; column must be the stored column name.
        return getDao(clazz).queryBuilder().orderBy(column, false).query();
    }

    public <T> T getQueryById(Class<T> clazz, Object id) throws SQLException {
        Dao<T, Object> dao = getDao(clazz);
        return dao.queryForId(id);
    }

    public <T> void insertOrUpdate(T row) throws SQLException {
        Dao<T, Object> dao = getDao((Class<T>) row.getClass());
        // Inserts when no row has this id, otherwise overwrites every field of that row.
        dao.createOrUpdate(row);
    }
}
