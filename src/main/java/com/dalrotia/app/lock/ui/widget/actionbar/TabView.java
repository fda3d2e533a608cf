/*
 * A horizontal row of equal-width tab views that keeps one selected position and reports changes
 * to an OnTabListener stored in each view's tag. addTab sets up the click handler, inserts the
 * view and keeps mCurTabIndex aligned, selecting position 0 when nothing is selected.
 * setCurrentTab moves the selected state between views, and the remove methods shift or reset the
 * index. Its index rules match ActionBar's tab row, but it works on plain views with one callback.
 */
package com.dalrotia.app.lock.ui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class TabView extends LinearLayout {

  /**
   * -1 means no tab is selected.
   */
  private int mCurTabIndex;

  public TabView(Context context) {
    super(context);
    init(context);
  }

  public TabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TabView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    mCurTabIndex = -1;
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  public int getTabCount() {
    return getChildCount();
  }

  public void addTab(View view, OnTabListener listener) {
    addTab(view, listener, getTabCount(), false);
  }

  public void addTab(View view, OnTabListener listener, int index) {
    addTab(view, listener, index, false);
  }

  public void addTab(View view, OnTabListener listener, boolean selected) {
    addTab(view, listener, getTabCount(), selected);
  }

  public void addTab(final View view, final OnTabListener listener, final int index, boolean selected) {
    if (view != null && index >= 0 && index <= getTabCount()) {
      // The tag carries the listener, which may be null; setCurrentTab reads it back and casts it.
      view.setTag(listener);
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
          setCurrentTab(indexOfChild(v));
        }
      });
      // A width of 0 with weight 1 splits the row equally between the tabs.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
      addView(view, index, params);
      // With nothing selected, position 0 is selected and its listener is told, whatever index or
      // flag was passed.
      if (mCurTabIndex == -1) {
        setCurrentTab(0);
      } else {
        if (index <= mCurTabIndex) {
          mCurTabIndex++;
        }
        if (selected) {
          setCurrentTab(index);
        }
      }
    }
  }

  public void setCurrentTab(int index) {
    setCurrentTab(index, true);
  }

  /**
   * A false flag moves the selection without calling any listener. Selecting the tab that is
   * already selected does nothing.
   */
  public void setCurrentTab(int index, boolean flag) {
    if (index >= 0 && index < getTabCount()) {
      if (mCurTabIndex == -1) {
        View view = getChildAt(index);
        OnTabListener listener = (OnTabListener) view.getTag();
        mCurTabIndex = index;
        view.setSelected(true);
        if (listener != null && flag) {
          listener.onTabChanged(index);
        }
      } else {
        if (index != mCurTabIndex) {
          View view = getChildAt(index);
          OnTabListener listener = (OnTabListener) view.getTag();
          View oldView = getChildAt(mCurTabIndex);
          OnTabListener oldListener = (OnTabListener) oldView.getTag();
          view.setSelected(true);
          oldView.setSelected(false);
          // The new tab's listener gets the new index, then the old tab's listener gets the old
          // index. mCurTabIndex changes only after both calls, so listeners still read the old
          // value.
          if (listener != null && flag) {
            listener.onTabChanged(index);
          }
          if (oldListener != null && flag) {
            oldListener.onTabChanged(mCurTabIndex);
          }
          mCurTabIndex = index;
        }
      }
    }
  }

  public int getCurrentTabIndex() {
    return mCurTabIndex;
  }

  public void removeTab(MenuTab tab) {
    if (tab != null) {
      int index = indexOfChild(tab.getView());
      removeView(tab.getView());
      // The position comes from looking up the MenuTab's view among this row's children. Removing
      // the selected tab or the last one leaves no selection.
      if (getTabCount() == 0 || index == mCurTabIndex) {
        mCurTabIndex = -1;
      } else if (index >= 0 && index < mCurTabIndex) {
        mCurTabIndex--;
      }
    }
  }

  public void removeTabAt(int index) {
    if (index >= 0 && index < getTabCount()) {
      removeViewAt(index);
      if (getTabCount() == 0 || index == mCurTabIndex) {
        mCurTabIndex = -1;
      } else if (index < mCurTabIndex) {
        mCurTabIndex--;
      }
    }
  }

  public void removeAllTabs() {
    mCurTabIndex = -1;
    removeAllViews();
  }

  public static interface OnTabListener {

    void onTabChanged(int index);
  }
}
