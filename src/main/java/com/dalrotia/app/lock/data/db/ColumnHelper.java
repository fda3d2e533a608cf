/*
 * String constants naming database columns for three record kinds: an app record, a message and a
 * user. Each group implements BaseColumns, so it also inherits Android's _ID and _COUNT names.
 * Every name declared here starts with an underscore.
 */
package com.dalrotia.app.lock.data.db;

import android.provider.BaseColumns;

public class ColumnHelper {
	
	//appinfo
	public static class AppRecordColumns implements BaseColumns {
	    public static final String MID = "_mid";
	    public static final String FIRSTTIME = "_firstTime";
	    public static final String VERSIONCODE = "_versioncode";
	    public static final String VERSIONNAME = "_versionname";
	    public static final String ISFINISH = "_isfinish";
	    public static final String PACKAGENAME = "_packagename";
	}
	
	public static class MessageColumns implements BaseColumns {
        public static final String MID = "_mid";

        /**
         * Same value as UserColumns.USERID ("_uid"), so both groups name the user id column alike.
         */
        public static final String USERID = "_uid";

        public static final String TYPE = "_type";

        public static final String STATUS = "_status";

        public static final String TITLE = "_title";

        public static final String INSERT_TIME = "_time";

        public static final String DESC = "_desc";
        
        /**
         * LOGO through RID are aliases of DATA0 to DATA7. For example, LOGO and DATA0 both name
         * "_d0", and RID and DATA7 both name "_d7". Changing one of a pair without the other would
         * split it into two separate columns.
         */
        public static final String LOGO = "_d0";
        
        public static final String IMG = "_d1";
        
        public static final String TXT = "_d2";
        
        public static final String DETAIL_URL = "_d3";
        
        public static final String MUID = "_d4";
        
        public static final String WID = "_d5";
        
        public static final String FID = "_d6";
        
        public static final String RID = "_d7";

        /**
         * Positional names for the same eight columns, so code using DATA3 and code using
         * DETAIL_URL read the same "_d3" column.
         */
        public static final String DATA0 = "_d0";
        public static final String DATA1 = "_d1";
        public static final String DATA2 = "_d2";
        public static final String DATA3 = "_d3";
        public static final String DATA4 = "_d4";
        public static final String DATA5 = "_d5";
        public static final String DATA6 = "_d6";
        public static final String DATA7 = "_d7";
    }
	
	
	/**
	 * Column names for a stored user profile: identity, contact, push alias and tags, access token
	 * with expiry time, and counters for works, likes, follows, fans and feeds.
	 */
	public static class UserColumns implements BaseColumns{

        public static final String USERID = "_uid";

        public static final String TYPE = "_type";

        public static final String DESC = "_desc";

        public static final String NICK = "_nick";

        public static final String SEX = "_sex";

        public static final String PHONE = "_phone";

        public static final String PERMISSIONS = "_permissions";

        public static final String PUSH_ALIAS = "_alias";

        public static final String PUSH_TAGS = "_tags";

        public static final String AVATAR = "_avatar";

        public static final String ACCESS_TOKEN = "_accessToken";

        public static final String EXPIRED_TIME = "_expiredTime";

        public static final String PROFESSION = "_profession";

        public static final String BIND_PHONE = "_bindPhone";
        
        public static final String AUTH_USER_ID = "_authUserId";
        
        public static final String FIRST = "_first";

        public static final String WORKNUM = "_workNum";

        public static final String LIKENUM = "_likeNum";

        public static final String FOLLOWNUM = "_followNum";

        public static final String FANNUM = "_fanNum";

        public static final String FEEDNUM = "_feedNum";

    }
}
