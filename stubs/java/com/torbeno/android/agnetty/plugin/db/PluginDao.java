/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.plugin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torbeno.android.agnetty.plugin.bean.PluginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugin list kept in a database on the device, one row per package.
 */
public class PluginDao extends SQLiteOpenHelper {

	private static final String TABLE = "plugin_info";

	public PluginDao(Context context) {
		super(context, "agnetty_plugin.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (packageName TEXT PRIMARY KEY, stubClass TEXT, md5 TEXT,"
				+ " fileName TEXT, filePath TEXT, apkUrl TEXT, disabled INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void clear() {
		getWritableDatabase().delete(TABLE, null, null);
		close();
	}

	public List<PluginInfo> getInfos() {
		List<PluginInfo> infos = new ArrayList<PluginInfo>();
		Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, null);
		try {
			while (c.moveToNext()) {
				PluginInfo info = new PluginInfo();
				info.setPackageName(c.getString(c.getColumnIndexOrThrow("packageName")));
				info.setStubClass(c.getString(c.getColumnIndexOrThrow("stubClass")));
				info.setMd5(c.getString(c.getColumnIndexOrThrow("md5")));
				info.setFileName(c.getString(c.getColumnIndexOrThrow("fileName")));
				info.setFilePath(c.getString(c.getColumnIndexOrThrow("filePath")));
				info.setApkUrl(c.getString(c.getColumnIndexOrThrow("apkUrl")));
				info.setDisabled(c.getInt(c.getColumnIndexOrThrow("disabled")) != 0);
				infos.add(info);
			}
		} finally {
			c.close();
			close();
		}
		return infos;
	}

	public void createOrUpdate(List<PluginInfo> infos) {
		SQLiteDatabase db = getWritableDatabase();
		for (PluginInfo info : infos) {
			ContentValues values = new ContentValues();
			values.put("packageName", info.getPackageName());
			values.put("stubClass", info.getStubClass());
			values.put("md5", info.getMd5());
			values.put("fileName", info.getFileName());
			values.put("filePath", info.getFilePath());
			values.put("apkUrl", info.getApkUrl());
			values.put("disabled", info.isDisabled() ? 1 : 0);
			db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		close();
	}
}
