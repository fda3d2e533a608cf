/*
 * Stores and reads AppRecord rows through an ORMLite connection, looking rows up by package name.
 * Every method catches SQLException, prints it and carries on, so callers see a failure only as a
 * null result or as rows that were not written.
 */
package com.dalrotia.app.lock.data.db.dao;

import com.dalrotia.app.lock.data.bean.table.AppRecord;
import com.dalrotia.app.lock.utils.StringUtil;
import com.j256.ormlite.support.ConnectionSource;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.sql.SQLException;
import java.util.List;

public class AppRecordDao extends BaseDao<AppRecord> {

    public AppRecordDao(ConnectionSource connectionSource,  Class<AppRecord> dataClass) throws SQLException {
        super(connectionSource,  dataClass);
    }

    public void addRecord(AppRecord info){
        if(info != null){
            try {
                this.createOrUpdate(info);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The try wraps the whole loop, so one failing record stops every record after it, and rows
     * already written are not undone here.
     */
    public void addRecords(List<AppRecord> infos){
        if(!ListUtil.isEmpty(infos)){
            try {
                for (AppRecord info : infos) {
                    this.createOrUpdate(info);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a blank name, a failed query or no match; if several rows share the package
     * name, the first row returned wins.
     */
    public AppRecord getRecord(String packageName){
        AppRecord info = null;
        if(!StringUtil.isBlank(packageName)){
            List<AppRecord> infos = null;
            try {
                infos = queryForEq("_packagename", packageName);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if(ListUtil.isNotEmpty(infos)){
                info = infos.get(0);
            }
        }
        return info;
    }

    /**
     * Returns null rather than an empty list when the query throws, so callers must check for
     * null.
     */
    public List<AppRecord> getRecords(){
        List<AppRecord> records = null;
        try {
            records = queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return records;
    }

}
