/*
 * Plain stand-in for the AMap location SDK (an outside location and weather service that is not
 * rebuilt). LocationManagerProxy answers live weather from the values a caller set with
 * setLiveWeather, else with an error result.
 */
package com.amap.api.location;

public class AMapLocalWeatherLive {

	private final String city;
	private final String weather;
	private final String temperature;
	private final AMapLocException exception;

	AMapLocalWeatherLive(String city, String weather, String temperature, int errorCode) {
		this.city = city;
		this.weather = weather;
		this.temperature = temperature;
		this.exception = new AMapLocException(errorCode);
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	public String getCity() {
		return city;
	}

	public String getWeather() {
		return weather;
	}

	public String getTemperature() {
		return temperature;
	}
}
