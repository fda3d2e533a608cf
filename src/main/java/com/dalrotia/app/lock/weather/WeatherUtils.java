/*
 * Requests the live weather from the AMap location service. When the answer arrives, it packs the
 * data into a JSONObject and sends it to the caller's handler as the message obj. A caller builds
 * this with a handler, calls initWaetherData, and then reads msg.obj on that handler's thread.
 */
package com.dalrotia.app.lock.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherListener;
import com.amap.api.location.AMapLocalWeatherLive;
import com.amap.api.location.LocationManagerProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the live weather and hands it to a handler as a JSONObject with "temp1", "temp2" and
 * "weather".
 */
public class WeatherUtils implements AMapLocalWeatherListener {

	private Context mContext;
	private Handler mHandler;

	public WeatherUtils(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	public void initWaetherData(String cityName) {
		// This registers the object itself as the listener, and the answer arrives later through
		// onWeatherLiveSearched.
		LocationManagerProxy.getInstance(mContext).requestWeatherUpdates(1, this);
	}

	@Override
	public void onWeatherLiveSearched(AMapLocalWeatherLive weatherLive) {
		// Only a successful answer is handed on.
		if (weatherLive.getAMapException().getErrorCode() == 0) {
			try {
				JSONObject obj = new JSONObject();
				// temp1 and temp2 both take the same live temperature.
				obj.put("temp1", weatherLive.getTemperature());
				obj.put("temp2", weatherLive.getTemperature());
				obj.put("weather", weatherLive.getWeather());
				// The message comes from the handler's pool with what left at 0, so receivers tell
				// it apart by its obj.
				Message msg = mHandler.obtainMessage();
				msg.obj = obj;
				mHandler.sendMessage(msg);
			} catch (JSONException e) {
				// put never fails for string values
			}
		}
	}

	@Override
	public void onWeatherForecaseSearched(AMapLocalWeatherForecast weatherForecast) {
	}
}
