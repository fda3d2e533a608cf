/*
 * Base for items in the action bar's right-hand row: each subclass supplies the view to show and
 * the listener ActionBar calls on a click. getMenuInflater fetches the inflater from the context
 * and stores it in mInflater.
 */
package com.dalrotia.app.lock.ui.widget.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Menu {

    protected Context mContext;

    protected LayoutInflater mInflater;

    public Menu(Context context) {
        mContext = context;
    }

    protected LayoutInflater getMenuInflater() {
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return mInflater;
    }

    public abstract View getView();

    public abstract OnMenuListener getOnMenuListener();

    public static interface OnMenuListener {

        void onItemClick(Menu menu);
    }
}
