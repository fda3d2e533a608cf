/*
 * Process-wide singleton that gets the ORMLite connection source from DataHelper through
 * OpenHelperManager and lazily builds one AppRecordDao on it. clear() resets the AppRecord table
 * by dropping and recreating it, so every stored row is removed.
 */
package com.dalrotia.app.lock.data.db;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.table.AppRecord;
import com.dalrotia.app.lock.data.db.dao.AppRecordDao;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.torbeno.android.agnetty.utils.LogUtil;

import java.sql.SQLException;

public class DaoFactory {

    private static DaoFactory mInstance = null;

    private ConnectionSource mSource = null;

    private AppRecordDao mAppRecordDao = null;

    /**
     * OpenHelperManager.getHelper supplies the DataHelper, and only its connection source is kept
     * for the DAO and clear().
     */
    private DaoFactory(Context ctx) {
        DataHelper helper = OpenHelperManager.getHelper(ctx, DataHelper.class);
        mSource = helper.getConnectionSource();
    }

    public void clear(){
    	try {
			LogUtil.e("drop user table");
			LogUtil.e("drop appinfo table");
			
	    	// The true flag ignores drop errors such as a missing table. Any SQLException in
	    	// either step ends clear() without logging.
	    	TableUtils.dropTable(mSource, AppRecord.class, true);
	    	LogUtil.e("create user table");
	    	
	    	LogUtil.e("create info table");
	    	TableUtils.createTable(mSource, AppRecord.class);
	    } catch (SQLException e) {
	    }
    }
    
    public static synchronized DaoFactory getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DaoFactory(ctx);
        }
        return mInstance;
    }

    /**
     * Not synchronized, unlike getInstance. On SQLException the field stays null and null is
     * returned, so a later call tries again.
     */
    public AppRecordDao getAppRecordDao() {
        if (mAppRecordDao == null) {
            try {
            	mAppRecordDao = new AppRecordDao(mSource, AppRecord.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return mAppRecordDao;
    }
}
