/*
 * Base pager adapter for the lock-screen news tabs: it holds the tab titles and types, the news
 * fragments and the recommended-news fragment, and subclasses fill them in through initTitles.
 * Titles are bounded by mTabStripTitleSize rather than by the list length. mHandler loads tabs in
 * order: when a fragment reports through it, the handler finds the next fragment that still needs
 * data and tells it to load.
 */
package com.dalrotia.app.lock.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.ui.fragment.BaseLockingNewsFragment;
import com.dalrotia.app.lock.ui.fragment.LockingRecNewsFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLockingTabsPagerAdapter extends FragmentPagerAdapter {

    protected ArrayList<String> mTabStripTitles = new ArrayList<String>(); // 栏目标题
    protected ArrayList<String> mTypes = new ArrayList<String>(); // 栏目类型

    /**
     * Kept apart from mTabStripTitles.size(); getPageTitle trusts only this count.
     */
    protected int mTabStripTitleSize; // 栏目数量

    public List<BaseLockingNewsFragment> mNewsFrgList = new ArrayList<BaseLockingNewsFragment>(); // 新闻fragment集合
    public LockingRecNewsFragment mRecommendFrg;

    public BaseLockingTabsPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    protected abstract void initTitles(Context context);

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero pages.
        return mTabStripTitles == null ? 0 : mTabStripTitles.size();
    }

    // 返回栏目标题，超出栏目数量时返回默认标题
    @Override
    public CharSequence getPageTitle(int position) {

        CharSequence title;

        // Example: with 3 stored titles and mTabStripTitleSize 2, position 2 returns "default".
        if (position < mTabStripTitleSize) {
            title = mTabStripTitles.get(position);
        } else {
            title = "default";
        }

        return title;
    }

    /**
     * 接受fragment消息，控制页面是否从服务器获取信息
     *
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is the index of the next fragment to load; the fragment before it is the
            // one that just finished.
            int NextIndex = msg.what;
            int CurIndex = NextIndex - 1;
            int frgLen = mNewsFrgList.size();
            // An index at or past the end of the list means every tab has been handled, and
            // nothing happens.
            if (NextIndex < frgLen) {

                BaseLockingNewsFragment preFrg = mNewsFrgList
                        .get(CurIndex);
                // Marks the finished fragment as loaded in the ordered sequence.
                preFrg.isOrderLoaded = true;

                BaseLockingNewsPagerAdapter<LockMhInfo> adapter;
                int i = NextIndex;
                // i and NextIndex move forward together until a fragment with no rows and no slide
                // request is found. Example with four fragments and what=1: fragment 1 has rows
                // and fragment 2 was already requested, so the loop stops at 3.
                for (; i < frgLen; i++) { // 查找待加载页面
                    adapter = mNewsFrgList.get(NextIndex).mNewspager;
                    if (adapter.getCount() > 0) { // 已有数据，跳过请求
                        NextIndex++;
                    } else { // 若没请求过，正常请求
                        if (mNewsFrgList.get(NextIndex).isSlideAlreadyReq) {
                            NextIndex++;
                        } else {
                            break;
                        }
                    }
                }
                // If the loop ran to the end, every remaining tab already had data and no request
                // is made.
                if (i < frgLen) { // 请求
                    mNewsFrgList.get(NextIndex).switchResumeTabs();
                }
            }
        }

        ;
    };

}
