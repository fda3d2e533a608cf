/*
 * Shows the lock-screen temperature, a weather icon, the time, the month.day and the weekday. The
 * base class calls showWeather with the temperature and a description text, and calls onTime to
 * refresh the clock fields. The icon is chosen by searching the description for Chinese weather
 * words.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.utils.StringUtil;

public class LockingWeather extends BaseLockingWeather {

	/**
	 * Order is cloud, fog, rain, snow, sun; showWeather indexes into it by these positions.
	 */
	private int[] weathers = {R.drawable.switch_weather_cloud, R.drawable.switch_weather_fog,
			R.drawable.switch_weather_rain, R.drawable.switch_weather_snow, R.drawable.switch_weather_sun};
	
	private TextView mDay;
	private ImageView mImg;
	public LockingWeather(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.activity_locking_weather);
		mDay = (TextView) mRoot.findViewById(R.id.id_day);
		mImg = (ImageView) mRoot.findViewById(R.id.weather_img);
	}

	public LockingWeather(Context context) {
		this(context, null);
	}

	@Override
	protected void showWeather(String temp, String flag) {
		try{
			mFlag.setText(temp + " ℃");
			Drawable weatherIcon = null;
			// Checks run in order, so a text holding both rain and snow words gets the rain icon.
			// Any text with no known word gets sun. A blank text leaves the current icon as it is.
			if(StringUtil.isNotBlank(flag)){
				if(flag.contains("雨")){
					weatherIcon = getResources().getDrawable(weathers[2]);
				}else if(flag.contains("雾")){
					weatherIcon = getResources().getDrawable(weathers[1]);
				}else if(flag.contains("雪")){
					weatherIcon = getResources().getDrawable(weathers[3]);
				}else if(flag.contains("阴") || flag.contains("多云")){
					weatherIcon = getResources().getDrawable(weathers[0]);
				}else{
					weatherIcon = getResources().getDrawable(weathers[4]);
				}
			}
			if(weatherIcon != null){
				// Bounds are set to the drawable's own minimum size.
				weatherIcon.setBounds(0, 0, weatherIcon.getMinimumWidth(), weatherIcon.getMinimumHeight());
				mImg.setImageDrawable(weatherIcon);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onTime() {
		String[] week = new String[] { "星期天", "星期一", "星期二", "星期三", "星期四",
				"星期五", "星期六" };
		Time time = new Time();
		time.setToNow();
		// Only the minute is zero-padded, so 9:05 shows as "9:05" and 14:07 as "14:07".
		mTime.setText(time.hour + ":" + (time.minute < 10 ? "0" + time.minute : time.minute));
		// Time.month is zero-based, so one is added: 3 June shows as "6.3".
		mDay.setText(time.month + 1 + "." + time.monthDay);
		// Time.weekDay runs from 0 for Sunday, which matches the array starting with Sunday.
		mDate.setText(week[time.weekDay]);
	}
}
