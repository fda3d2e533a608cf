/*
 * Activity version of the tabbed pager: child fragments live in a ViewPager, with a TabView header
 * on the same index. init restores the saved index and makes the fragment list, and initLayout
 * finds the views, runs the subclass's initTabs, then sets the adapter on the support fragment
 * manager and the starting page. Taps go from the tab host to the pager and swipes go the other
 * way, and both record mIndex for the saved state.
 */
package com.dalrotia.app.lock.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.adapter.TabAdapter;
import com.dalrotia.app.lock.ui.widget.actionbar.TabView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabFragmentActivity extends BaseTopFragmentActivity implements
        ViewPager.OnPageChangeListener, TabView.OnTabListener {
    private static final String EXTRA_INDEX = "index";

    private ViewPager mVpPager;
    private TabView mTvTabHost;

    private List<BaseFragment> mFragments;
    private int mIndex;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        if (savedInstanceState != null) {
            // Without a saved state mIndex stays at 0, so the first page is shown.
            mIndex = savedInstanceState.getInt(EXTRA_INDEX, 0);
        }
        // Created here because addTab, called from initTabs inside initLayout, appends to it; init
        // must run first.
        mFragments = new ArrayList<BaseFragment>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(EXTRA_INDEX, mIndex);
    }

    protected abstract void initTabs();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_base_tab);

        mVpPager = (ViewPager) findViewById(R.id.base_id_pager);
        mTvTabHost = (TabView) findViewById(R.id.base_id_tabview);

        // Placed between finding the views and building the adapter: addTab needs mTvTabHost, and
        // the adapter should get the list only once it is filled.
        initTabs();
        mVpPager.setOnPageChangeListener(this);
        mVpPager.setAdapter(new TabAdapter(getSupportFragmentManager(), mFragments));
        // Example: if the index saved before a rotation was 1, the pager reopens on the second
        // page.
        mVpPager.setCurrentItem(mIndex);
    }

    @Override
    public void onTabChanged(int index) {
        mIndex = index;
        mVpPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        mIndex = index;
        // A swipe to page 2 stores 2 and moves the tab header to tab 2, mirroring onTabChanged.
        mTvTabHost.setCurrentTab(index, false);
    }

    private View newTabView(int txtRes) {
        if (txtRes > 0) {
            return newTabView(getString(txtRes));
        }
        return null;
    }

    private View newTabView(String txt) {
        final View indicator = LayoutInflater.from(this).inflate(R.layout.layout_base_tab_indicator,
                null);
        final TextView tvName = (TextView) indicator.findViewById(R.id.base_tab_id_text);
        tvName.setText(txt);
        return indicator;
    }

    public void addTab(int txtRes, String cls) {
        addTab(getString(txtRes), cls, null);
    }

    public void addTab(String title, String cls) {
        addTab(title, cls, null);
    }

    public void addTab(int txtRes, String cls, Bundle args) {
        addTab(getString(txtRes), cls, args);
    }

    /**
     * cls names the fragment class for Fragment.instantiate, and args become its arguments.
     * Nothing is added for a null cls or a non-BaseFragment class, and pages and tabs are added
     * together, so their positions line up.
     */
    public void addTab(String title, String cls, Bundle args) {
        if (cls == null) {
            return;
        }

        final Fragment fragment = Fragment.instantiate(this, cls, args);
        if (fragment instanceof BaseFragment) {
            mFragments.add((BaseFragment) fragment);
            mTvTabHost.addTab(newTabView(title), this);
        }
    }

}
