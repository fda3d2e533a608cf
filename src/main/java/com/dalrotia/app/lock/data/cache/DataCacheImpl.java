/*
 * Concrete DataCache subclasses, each binding a value type to a cache key and a Gson TypeToken.
 * Gson's TypeToken keeps generic types such as ArrayList<LockWorkInfo>, which erasure would
 * otherwise lose. Four keys are class names and two are fixed strings. Every constructor declares
 * Exception, so callers must handle a failed setup.
 */
package com.dalrotia.app.lock.data.cache;

import android.content.Context;

import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.data.bean.base.LockWorkInfo;
import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.dalrotia.app.lock.data.bean.resp.CheckUpgradeResp;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DataCacheImpl {

	/**
	 * Keyed by the response class name, so any other cache built on
	 * CheckUpgradeResp.class.getName() would use the same key.
	 */
	public static class UpgradeCache extends DataCache<CheckUpgradeResp> {

		public UpgradeCache(Context context) throws Exception {
			super(context, CheckUpgradeResp.class.getName(),
					new TypeToken<CheckUpgradeResp>() {}.getType());
		}
	}

    public static class LockWorkCache extends DataCache<ArrayList<LockWorkInfo>> {

        public LockWorkCache(Context context)
                throws Exception {
            // The key is the element class name, not the list type, so it must stay distinct from
            // the other keys here.
            super(context, LockWorkInfo.class.getName(),
                    new TypeToken<ArrayList<LockWorkInfo>>() {
                    }.getType());
        }
    }

	public static class LockMhCache extends DataCache<ArrayList<LockMhInfo>> {

        public LockMhCache(Context context)
                throws Exception {
            super(context, LockMhInfo.class.getName(),
                    new TypeToken<ArrayList<LockMhInfo>>() {
                    }.getType());
        }
    }

    public static class LockingCoverCache extends DataCache<ArrayList<LockingCoverInfo>> {

        public LockingCoverCache(Context context)
                throws Exception {
            super(context, LockingCoverInfo.class.getName(),
                    new TypeToken<ArrayList<LockingCoverInfo>>() {
                    }.getType());
        }
    }

    public static class LockPageCache extends DataCache<Integer> {

        public LockPageCache(Context context)
                throws Exception {
            // The literal keys "page" and "weathercount" both hold an Integer; giving the two
            // caches one key would make them overwrite each other.
            super(context, "page",
                    new TypeToken<Integer>() {
                    }.getType());
        }
    }

    public static class WeatherCountCache extends DataCache<Integer> {

        public WeatherCountCache(Context context)
                throws Exception {
            super(context, "weathercount",
                    new TypeToken<Integer>() {
                    }.getType());
        }
    }
}
