/*
 * ORMLite SQLite open helper for the file "manga.db" at schema version 1, managing only the
 * AppRecord table. onCreate creates the table. onUpgrade drops it and rebuilds it through
 * onCreate, so an upgrade discards every stored AppRecord row.
 */
package com.dalrotia.app.lock.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalrotia.app.lock.data.bean.table.AppRecord;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.torbeno.android.agnetty.utils.LogUtil;

import java.sql.SQLException;

public class DataHelper extends OrmLiteSqliteOpenHelper {
    public DataHelper(Context context) {
        // Passing a version above 1 makes existing installs run onUpgrade, which wipes the table.
        super(context, "manga.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource source) {
        try {
            LogUtil.e("create user table");
            LogUtil.e("create message table");
            LogUtil.e("create record table");
            
            TableUtils.createTable(source, AppRecord.class);
            
        } catch (SQLException e) {
            LogUtil.e("create database error");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
        try {
            LogUtil.e("drop user table");
            LogUtil.e("drop message table");
            LogUtil.e("drop record table");
            
            
            TableUtils.dropTable(source, AppRecord.class, true);
            
            // Reusing onCreate keeps one table definition. A failure inside it is caught and
            // logged by onCreate, not here.
            onCreate(database, source);
        } catch (SQLException e) {
            LogUtil.e("update database error");
        }
    }
    
    @Override
    public void close() {
    	super.close();
    }
}
