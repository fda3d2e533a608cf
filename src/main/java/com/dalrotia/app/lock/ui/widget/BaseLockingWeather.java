/*
 * Base lock-screen header that shows weather, date and time, with subclasses deciding how to show
 * them through showWeather and onTime. When the view is attached it first shows the weather cached
 * in preferences, then asks the location proxy for live weather. Live results arrive either
 * through the AMap callback or as JSON on mHandler, and both paths write the same two preference
 * keys before calling showWeather. The cache therefore always holds the last successful result,
 * which is shown on the next attach.
 */
package com.dalrotia.app.lock.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherListener;
import com.amap.api.location.AMapLocalWeatherLive;
import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.drager.TimerView;
import com.dalrotia.app.lock.utils.PreferenceUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.weather.WeatherUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取天气
 *
 */
public abstract class BaseLockingWeather extends RelativeLayout implements
        AMapLocalWeatherListener {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Preference keys shared by the cache read in init and by both result paths.
     */
    protected final String WEATHER_FLAG = "weather_flag", WEATHER_TEMP = "weather_temp";

    protected Context mContext; // 上下文环境

    protected RelativeLayout mRoot; // 根控件
    protected TextView mFlag;
    protected TextView mDate;
    protected TimerView mTime;

    public BaseLockingWeather(Context context) {
        // -1 means no layout, so mRoot and the three text views stay null with this constructor.
        this(context, null, -1);
    }

    public BaseLockingWeather(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);

        mContext = context;
        if (layoutId != -1) {
            // Inflated without a parent and then added by hand as the only child.
            mRoot = (RelativeLayout) LayoutInflater.from(mContext).inflate(layoutId, null);
            addView(mRoot);

            mFlag = (TextView) mRoot.findViewById(R.id.weather_flag);
            mDate = (TextView) mRoot.findViewById(R.id.id_date);
            mTime = (TimerView) mRoot.findViewById(R.id.id_time);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Cached values are shown before the live request, so the screen is not blank while it is
        // pending.
        init();

        // Live weather is only requested when the view sits in an Activity and the location proxy
        // exists.
        if (mContext instanceof Activity && OuerApplication.mLocationManagerProxy != null) {
            OuerApplication.mLocationManagerProxy.requestWeatherUpdates(
                    1,
                    this);
        }
        // Subclass hook called on every attach, after the weather request.
        onTime();

    }

    /**
     * 初始化天气
     */
    private void init() {
        String weather_flag = PreferenceUtil.getSettingStr(mContext, WEATHER_FLAG, null);
        String weather_temp = PreferenceUtil.getSettingStr(mContext, WEATHER_TEMP, null);

        // Both values must be non-blank; a partial cache shows nothing.
        if (StringUtil.isNotBlank(weather_flag) && StringUtil.isNotBlank(weather_temp)) {
            showWeather(weather_temp, weather_flag);
        }
    }

    private void initWeather(String cityName) {
        // Passes mHandler, whose handleMessage parses the JSON result into the cache and the
        // display.
        WeatherUtils weatherU = new WeatherUtils(mContext, mHandler);
        weatherU.initWaetherData(cityName);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setData(int color) {
        mRoot.setBackgroundColor(color);
    }

    @Override
    public void onWeatherForecaseSearched(
            AMapLocalWeatherForecast weatherForecast) {
    }

    @Override
    public void onWeatherLiveSearched(AMapLocalWeatherLive weatherLive) {
        // An error code of 0 marks success; any other code, or a null result, shows the failure
        // toast.
        if (weatherLive != null && weatherLive.getAMapException().getErrorCode() == 0) { // 获取天气成功
            // The city is read but not used.
            weatherLive.getCity();
            String weather = weatherLive.getWeather();// 天气情况
            String tempreture = weatherLive.getTemperature();// 温度
            PreferenceUtil.setSettingStr(mContext, WEATHER_TEMP, tempreture);
            PreferenceUtil.setSettingStr(mContext, WEATHER_FLAG, weather);
            showWeather(tempreture, weather);
        } else { // 获取天气失败
            Toast.makeText(mContext, "获取天气预报失败", Toast.LENGTH_SHORT).show();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // message.obj must be a JSONObject that has "temp2", "temp1" and "weather".
            JSONObject obj = (JSONObject) message.obj;
            try {
                // Builds a range string, e.g. temp2 "15" and temp1 "25" give "15-25".
                String tempreture = obj.getString("temp2") + "-"
                        + obj.getString("temp1");
                String weather = obj.getString("weather");
                PreferenceUtil.setSettingStr(mContext, WEATHER_TEMP, tempreture);
                PreferenceUtil.setSettingStr(mContext, WEATHER_FLAG, weather);
                showWeather(tempreture, weather);
            } catch (JSONException e) {
                // On a missing key nothing is stored or shown, so the previous cached weather
                // stays.
                e.printStackTrace();
            }
        }

        ;
    };

    protected abstract void showWeather(final String tempreture, final String weather);

    protected abstract void onTime();

}
