package com.dalrotia.app.lock.data.bean.table;

import com.dalrotia.app.lock.data.db.ColumnHelper.AppRecordColumns;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An installed app's record, kept by ORMLite in the app_record table of manga.db.
 */
@DatabaseTable(tableName = "app_record")
public class AppRecord {

	@DatabaseField(generatedId = true, columnName = AppRecordColumns._ID)
	private int id;
	@DatabaseField(columnName = AppRecordColumns.MID)
	private String mid;
	@DatabaseField(columnName = AppRecordColumns.FIRSTTIME)
	private long firstTime;
	@DatabaseField(columnName = AppRecordColumns.VERSIONCODE)
	private int versionCode;
	@DatabaseField(columnName = AppRecordColumns.VERSIONNAME)
	private String versionName;
	@DatabaseField(columnName = AppRecordColumns.ISFINISH)
	private boolean isFinish;
	@DatabaseField(columnName = AppRecordColumns.PACKAGENAME)
	private String packageName;
}
