/*
 * Keeps test-only settings in a separate store named test: which API server and which H5 server to
 * use, a custom URL for each, a host address and port, and push and debug switches. When nothing
 * is saved, getters fall back to the test servers, port 8888, empty strings, push on, and debug
 * taken from OuerCst.DEBUG.
 */
package com.dalrotia.app.lock.data.pref;

import android.content.Context;

import com.dalrotia.app.lock.constant.OuerCst;

public class TestPreferences extends BasePreferences {

    private static final String PREFERENCES_NAME = "test";

    /**
     * Server types 0 to 2 select test, online or a custom URL; the H5 set below reuses the same
     * numbers but is saved under its own key, so the two choices are independent.
     */
    public static final int SERVER_TYPE_TEST = 0;
    public static final int SERVER_TYPE_ONLINE = 1;
    public static final int SERVER_TYPE_SELF = 2;

    public static final int SERVER_TYPE_H5_TEST = 0;
    public static final int SERVER_TYPE_H5_ONLINE = 1;
    public static final int SERVER_TYPE_H5_SELF = 2;

    public static final int FIDDLER_DEFAULT_PORT = 8888;

    private static final String KEY_FIDDLER_IP = "fiddlerIp";
    private static final String KEY_FIDDLER_PORT = "fiddlerPort";

    private static final String KEY_SERVER_TYPE = "serverType";
    private static final String KEY_SERVER_SELF = "serverSelf";

    private static final String KEY_SERVER_H5_TYPE = "serverH5Type";
    private static final String KEY_SERVER_H5_SELF = "serverH5Self";

    /**
     * This is the same key string as the push key in OuerPreferences, but this class passes a
     * different store name to BasePreferences.
     */
    private static final String KEY_PUSH = "push";
    private static final String KEY_DEBUG = "debug";

    public TestPreferences(Context context) {
        super(context, PREFERENCES_NAME);
    }

    public void setFiddlerIp(String ip) {
        putString(KEY_FIDDLER_IP, ip);
    }

    public String getFillderIp() {
        return getString(KEY_FIDDLER_IP, "");
    }

    public void setFiddlerPort(int port) {
        putInt(KEY_FIDDLER_PORT, port);
    }

    public int getFiddlerPort() {
        return getInt(KEY_FIDDLER_PORT, FIDDLER_DEFAULT_PORT);
    }

    public void setServerType(int type) {
        putInt(KEY_SERVER_TYPE, type);
    }

    public int getServerType() {
        return getInt(KEY_SERVER_TYPE, SERVER_TYPE_TEST);
    }

    public void setSelfUrl(String url) {
        putString(KEY_SERVER_SELF, url);
    }

    public String getSelfUrl() {
        return getString(KEY_SERVER_SELF, "");
    }

    public void setServerH5Type(int type) {
        putInt(KEY_SERVER_H5_TYPE, type);
    }

    public int getServerH5Type() {
        return getInt(KEY_SERVER_H5_TYPE, SERVER_TYPE_H5_TEST);
    }

    public void setSelfH5Url(String url) {
        putString(KEY_SERVER_H5_SELF, url);
    }

    public String getSelfH5Url() {
        return getString(KEY_SERVER_H5_SELF, "");
    }

    public void setTestPush(boolean enable) {
        putBoolean(KEY_PUSH, enable);
    }

    public boolean getTestPush() {
        return getBoolean(KEY_PUSH, true);
    }

    public void setEnableDebug(boolean enable) {
        putBoolean(KEY_DEBUG, enable);
    }

    /**
     * The default follows the OuerCst.DEBUG constant until a value is saved.
     */
    public boolean getEnableDebug() {
        return getBoolean(KEY_DEBUG, OuerCst.DEBUG);
    }
}
