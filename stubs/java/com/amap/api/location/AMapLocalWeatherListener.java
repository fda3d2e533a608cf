/*
 * Plain stand-in for the AMap location SDK (an outside location and weather service that is not
 * rebuilt). LocationManagerProxy answers live weather from the values a caller set with
 * setLiveWeather, else with an error result.
 */
package com.amap.api.location;

public interface AMapLocalWeatherListener {

	void onWeatherLiveSearched(AMapLocalWeatherLive weatherLive);

	void onWeatherForecaseSearched(AMapLocalWeatherForecast weatherForecast);
}
