/*
 * A tab item for ActionBar's tab row. Its inflated layout holds a title TextView whose selected
 * state shows whether the tab is selected. ActionBar calls setTabSelected, setTabReselected and
 * setTabUnselected as the selection moves, then calls the OnTabListener. The setters return this
 * for chaining.
 */
package com.dalrotia.app.lock.ui.widget.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.app.lock.R;

public class MenuTab extends Menu {

    private View mViewMenu;

    private TextView mTvTitle;

    /**
     * Kept to meet the Menu contract; ActionBar's tab clicks go through setCurrentTab and the
     * OnTabListener instead.
     */
    private OnMenuListener mListener;

    private OnTabListener mTabListener;

    public static interface OnTabListener {

        void onTabSelected(MenuTab tab);

        void onTabReselected(MenuTab tab);

        void onTabUnselected(MenuTab tab);
    }

    public MenuTab(Context context) {
        super(context);
        mViewMenu = getMenuInflater().inflate(R.layout.abb_layout_menu_tab, null);
        mTvTitle = (TextView) mViewMenu.findViewById(R.id.abb_actionbar_menu_tab_id_txt);
    }

    @Override
    public View getView() {
        return mViewMenu;
    }

    public MenuTab setTitle(int txtRes) {
        mTvTitle.setText(txtRes);
        return this;
    }

    public MenuTab setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    public MenuTab setOnMenuListener(OnMenuListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public OnMenuListener getOnMenuListener() {
        return mListener;
    }

    public MenuTab setOnTabListener(OnTabListener listener) {
        mTabListener = listener;
        return this;
    }

    public OnTabListener getOnTabListener() {
        return mTabListener;
    }

    public void setTabSelected() {
        mTvTitle.setSelected(true);
    }

    /**
     * Gives the same visual state as a first selection, so the tab stays marked as selected.
     */
    public void setTabReselected() {
        mTvTitle.setSelected(true);
    }

    public void setTabUnselected() {
        mTvTitle.setSelected(false);
    }
}
