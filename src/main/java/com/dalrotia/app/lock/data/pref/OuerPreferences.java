/*
 * Keeps app-wide settings in one preferences store: push, notification and lock switches, the
 * upgrade-check day, the user id, the last location, a photo URI, an anonymous alias, a splash
 * refresh value, and the lock-right expiry and price. Each getter reads its key through
 * BasePreferences with a fixed default, so a key that was never written reads back as that default
 * rather than failing. Setters and getters share the private key constants, so renaming a key
 * string orphans values saved under the old one.
 */
package com.dalrotia.app.lock.data.pref;

import android.content.Context;

public class OuerPreferences extends BasePreferences{

    /**
     * The store name passed to BasePreferences; changing it points every getter at a different
     * store.
     */
    private static final String PREFERENCES_NAME = "manga";

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TAKE_PHOTO_URI = "take_photo_uri";
    private static final String KEY_SPLASH_REFRESH = "splash_refresh";

    private static final String KEY_LOCK_RIGHT_EXPIRE_ELAPSE = "right_lock_elapse";
    private static final String KEY_LOCK_RIGHT_EXPIRE_REAL = "right_lock_real";
    private static final String KEY_LOCK_ISOPEN = "lock_isopen";
    private static final String KEY_LOCK_RIGHT_PRICE = "right_lock_price";

    private static final String KEY_NOTIFY_ISOPEN = "notify_isopen";
    private static final String KEY_PUSH = "push";

    private static final String KEY_CHECK_UPGRADE = "checkUpgrade";
    private static final String KEY_VERSION_CODE = "versionCode";

    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_ADDRSTR = "addStr";

    private static final String KEY_ANONYMOUS_ALIAS = "anonymousAlias";

    private static final String KEY_SINA_UID = "sina_uid";
    private static final String KEY_SINA_ACCESS_TOKEN = "sina_access_token";
    private static final String KEY_SINA_EXPIRES_IN = "sina_expires_in";

    public OuerPreferences(Context context){
        super(context, PREFERENCES_NAME);
    }

    public void setEnablePush(boolean enable) {
        putBoolean(KEY_PUSH, enable);
    }

    /**
     * Push defaults to enabled, so a fresh install reads true until setEnablePush(false) is
     * called.
     */
    public boolean getEnablePush() {
        return getBoolean(KEY_PUSH, true);
    }

    public void setCheckUpgradeDay(String day) {
        putString(KEY_CHECK_UPGRADE, day);
    }

    /**
     * Null means no upgrade-check day has been saved yet.
     */
    public String getCheckUpgradeDay() {
        return getString(KEY_CHECK_UPGRADE, null);
    }

    public void setUserId(String id) {
        putString(KEY_USER_ID, id);
    }

    /**
     * Unlike the other string getters, this one defaults to an empty string, so callers testing
     * for a missing user id must check for emptiness, not null.
     */
    public String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public void setVersionCode(int versionCode) {
        putInt(KEY_VERSION_CODE, versionCode);
    }

    public int getVersionCode() {
        return getInt(KEY_VERSION_CODE, 0);
    }

    /**
     * The double is narrowed to float before it is stored; near 121 degrees a float steps by about
     * 0.0000076, so finer digits are lost, and getLongitude returns the widened float, not the
     * original double.
     */
    public void setLongitude(double longitude) {
        putFloat(KEY_LONGITUDE, (float)longitude);
    }

    public double getLongitude() {
        return getFloat(KEY_LONGITUDE, (float)0.0);
    }

    public void setLatitude(double latitude) {
        putFloat(KEY_LATITUDE, (float)latitude);
    }

    public double getLatitude() {
        return getFloat(KEY_LATITUDE, (float)0.0);
    }

    public void setProvince(String province) {
        putString(KEY_PROVINCE, province);
    }

    public String getProvince() {
        return getString(KEY_PROVINCE, null);
    }

    public void setCity(String city) {
        putString(KEY_CITY, city);
    }

    public String getCity() {
        return getString(KEY_CITY, null);
    }

    public void setDistrict(String district) {
        putString(KEY_DISTRICT, district);
    }

    public String getDistrict() {
        return getString(KEY_DISTRICT, null);
    }

    public void setAddrStr(String addStr) {
        putString(KEY_ADDRSTR, addStr);
    }

    public String getAddrStr() {
        return getString(KEY_ADDRSTR, null);
    }

    /**
     * Removes the three Sina keys in one call, so uid, token and expiry are cleared together.
     */
    public void clearAccessToken(){
        remove(KEY_SINA_UID);
        remove(KEY_SINA_ACCESS_TOKEN);
        remove(KEY_SINA_EXPIRES_IN);
    }

    public void setTakePhotoURI(String uri) {
        putString(KEY_TAKE_PHOTO_URI, uri);
    }

    public String getTakePhotoURI() {
        return getString(KEY_TAKE_PHOTO_URI, null);
    }

    public void setAnonymousAlias(String alias){
        putString(KEY_ANONYMOUS_ALIAS, alias);
    }

    public String getAnonymousAlias(){
        return getString(KEY_ANONYMOUS_ALIAS, null);
    }

    public void setSplashRefresh(long refresh){
        putLong(KEY_SPLASH_REFRESH, refresh);
    }

    public long getSplashRefresh(){
        return getLong(KEY_SPLASH_REFRESH, 0);
    }

    /**
     * Stored and read as raw longs with 0 as the unset default; the elapsed and real expiry values
     * sit under separate keys, and each setter writes only its own key.
     */
    public void setLockRightExpireElapsed(long expire){
        putLong(KEY_LOCK_RIGHT_EXPIRE_ELAPSE, expire);
    }

    public long getLockRightExpireElapsed(){
        return getLong(KEY_LOCK_RIGHT_EXPIRE_ELAPSE, 0);
    }

    public void setLockRightExpireReal(long expire){
        putLong(KEY_LOCK_RIGHT_EXPIRE_REAL, expire);
    }

    public long getLockRightExpireReal(){
        return getLong(KEY_LOCK_RIGHT_EXPIRE_REAL, 0);
    }

    public int getLockRightPrice(){
        return getInt(KEY_LOCK_RIGHT_PRICE, 0);
    }

    public void setLockRightPrice(int price){
        putInt(KEY_LOCK_RIGHT_PRICE, price);
    }

    /**
     * Lock and notification switches default to on, as push does.
     */
    public boolean getLockOpenState() {
        return getBoolean(KEY_LOCK_ISOPEN, true);
    }

    public void setLockOpenState(boolean open) {
        putBoolean(KEY_LOCK_ISOPEN, open);
    }

    public boolean getNotifyOpenState() {
        return getBoolean(KEY_NOTIFY_ISOPEN, true);
    }

    public void setNotifyOpenState(boolean open) {
        putBoolean(KEY_NOTIFY_ISOPEN, open);
    }
}
