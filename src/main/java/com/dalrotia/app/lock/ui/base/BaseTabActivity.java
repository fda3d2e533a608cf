/*
 * Adds tabs to the action bar that BaseTopActivity sets up. initBaseViews runs the parent's setup
 * first, so mActionBar already exists, and then calls the subclass's initTabs, where addTab is
 * meant to be called. Each tab wraps the caller's OnTabListener in a MenuTab listener.
 */
package com.dalrotia.app.lock.ui.base;

import com.dalrotia.app.lock.ui.widget.actionbar.MenuTab;

public abstract class BaseTabActivity extends BaseTopActivity {

    @Override
    protected void initBaseViews() {
        super.initBaseViews();

        initTabs();
    }

    protected abstract void initTabs();

    /**
     * A resource id of 0 or less is ignored, and no tab is added.
     */
    public void addTab(int txtRes, OnTabListener listener) {
        if (txtRes > 0) {
            addTab(getString(txtRes), listener);
        }
    }

    public void addTab(String title, final OnTabListener listener) {
        MenuTab tab = new MenuTab(this);
        tab.setTitle(title);
        // A null listener is allowed: the tab is still added, and its select, unselect and
        // reselect events do nothing.
        tab.setOnTabListener(new MenuTab.OnTabListener() {

            @Override
            public void onTabUnselected(MenuTab tab) {
                if (listener != null) {
                    listener.onTabUnselected();
                }
            }

            @Override
            public void onTabSelected(MenuTab tab) {
                if (listener != null) {
                    listener.onTabSelected();
                }
            }

            @Override
            public void onTabReselected(MenuTab tab) {
                if (listener != null) {
                    listener.onTabReselected();
                }
            }
        });
        mActionBar.addTab(tab);
    }

    public interface OnTabListener {
        void onTabUnselected();

        void onTabSelected();

        void onTabReselected();
    }

}
