/*
 * Hosts child fragments in a ViewPager paired with a TabView header and keeps both on the same
 * index. init restores the saved index and creates the fragment list. initLayout then finds the
 * views, lets the subclass add tabs through addTab, and only after that gives the pager its
 * adapter and starting page. Tab taps and swipes both update mIndex, which is written back to the
 * saved state.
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

public abstract class BaseTabFragment extends BaseTopFragment implements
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
            // Restores the last page; without a saved state mIndex keeps its default of 0.
            mIndex = savedInstanceState.getInt(EXTRA_INDEX, 0);
        }
        // Must exist before initLayout, because initTabs calls addTab, which appends to this list.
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
        setContentView(R.layout.fragment_base_tab);

        mVpPager = (ViewPager) findViewById(R.id.base_id_pager);
        mTvTabHost = (TabView) findViewById(R.id.base_id_tabview);

        // Runs after both views are found, since addTab writes into mTvTabHost, and before the
        // adapter is built, so the adapter is given the filled list.
        initTabs();
        mVpPager.setOnPageChangeListener(this);
        mVpPager.setAdapter(new TabAdapter(getChildFragmentManager(), mFragments));
        // Example: a saved index of 2 with three tabs opens the pager on the third page.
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
        // The reverse of onTabChanged: swiping to page 1 sets mIndex to 1 and moves the tab host
        // to tab 1.
        mTvTabHost.setCurrentTab(index, false);
    }

    private View newTabView(int txtRes) {
        if (txtRes > 0) {
            return newTabView(getString(txtRes));
        }
        return null;
    }

    private View newTabView(String txt) {
        final View indicator = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_base_tab_indicator, null);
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
     * cls is the fragment class name passed to Fragment.instantiate, with args as its arguments. A
     * null cls, or a class that is not a BaseFragment, adds neither a page nor a tab, so a
     * fragment's position in the list always equals its tab's position.
     */
    public void addTab(String title, String cls, Bundle args) {
        if (cls == null) {
            return;
        }

        final Fragment fragment = Fragment.instantiate(getActivity(), cls, args);
        if (fragment instanceof BaseFragment) {
            mFragments.add((BaseFragment) fragment);
            mTvTabHost.addTab(newTabView(title), this);
        }
    }

}
