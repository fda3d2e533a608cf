/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.base.broadcast;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
}
