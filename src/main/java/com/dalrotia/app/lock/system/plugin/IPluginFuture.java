/*
 * Groups plugin operations by channel. HTTP fetches plugin info for a server version, LOCAL runs
 * plugin setup and DOWNLOAD fetches one plugin file. Each returns an AgnettyFuture and reports to
 * an optional listener.
 */
package com.dalrotia.app.lock.system.plugin;

import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.plugin.bean.PluginInfo;

public class IPluginFuture {

	
	public interface HTTP {
		
		public AgnettyFuture pluginInfo(String serVersion, OuerFutureListener listener);
	}
	
	public interface LOCAL {
		
		public AgnettyFuture initPlugins(OuerFutureListener listener);
	}
	
	public interface MAIN {
		
		
	}
	
	public interface DOWNLOAD {
		
		public AgnettyFuture downloadPlugin(PluginInfo info, OuerFutureListener listener);
	}
	
	public interface UPLOAD {
		
		
	}
}
