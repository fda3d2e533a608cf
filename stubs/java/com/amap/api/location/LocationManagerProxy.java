/*
 * Plain stand-in for the AMap location SDK (an outside location and weather service that is not
 * rebuilt). LocationManagerProxy answers live weather from the values a caller set with
 * setLiveWeather, else with an error result.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {

	/** AMap's error code for a failed search. */
	public static final int ERROR_CODE_FAILURE = 33;

	private static LocationManagerProxy sInstance;

	private static String sCity;
	private static String sWeather;
	private static String sTemperature;

	private LocationManagerProxy() {
	}

	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new LocationManagerProxy();
		}
		return sInstance;
	}

	/**
	 * The live weather the next requests answer with; a null weather makes them fail.
	 */
	public static void setLiveWeather(String city, String weather, String temperature) {
		sCity = city;
		sWeather = weather;
		sTemperature = temperature;
	}

	/**
	 * Answers on the main thread, as the SDK does.
	 */
	public void requestWeatherUpdates(int type, final AMapLocalWeatherListener listener) {
		// No search is made: the reply comes from the static values setLiveWeather left, whereas
		// the SDK asks its weather service over the network.
		final AMapLocalWeatherLive live = new AMapLocalWeatherLive(sCity, sWeather, sTemperature,
				sWeather == null ? ERROR_CODE_FAILURE : 0);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onWeatherLiveSearched(live);
			}
		});
	}
}
