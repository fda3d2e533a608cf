/*
 * A custom action bar built from one inflated layout. It has a menu row with back, extended back,
 * logo, title, a custom view and a right-hand row of Menu items, plus a separate row of
 * equal-width MenuTab tabs. onClick routes clicks on back, extended back, logo and title to
 * optional listeners. The set methods show the menu row, while the hide and remove methods call
 * showOrHideMenuBar to hide it when nothing it checks is left. mCurTabIndex holds the selected
 * tab, with -1 for none, and follows insertions and removals so setCurrentTab can fire selected,
 * reselected and unselected callbacks.
 */
package com.dalrotia.app.lock.ui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.R;

public class ActionBar extends LinearLayout implements View.OnClickListener {

  private LinearLayout      mActionBarView;

  private RelativeLayout    mActionBarMenuView;

  private LinearLayout      mActionBarTabView;

  private FrameLayout     mActionBarCustomView;

  private ImageView         mIvBack;

  private ImageView         mIvExtBack;

  private ImageView         mIvLogo;

  private TextView          mTvTitle;

  private LinearLayout       mLlRight;

  /**
   * Position of the selected tab among mActionBarTabView's children, or -1 when no tab is
   * selected.
   */
  private int               mCurTabIndex;

  private OnBackListener    mBackListener;

  private OnLogoListener    mLogoListener;

  private OnTitleListener   mTitleListener;

  public static interface OnBackListener {

    void onBack();
  }

  public static interface OnLogoListener {

    void onLogo();
  }

  public static interface OnTitleListener {

    void onTitle();
  }

  public ActionBar(Context context) {
    this(context, null);
  }

  public ActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent, then added here at full width and wrapped height.
    mActionBarView = (LinearLayout) inflater.inflate(R.layout.abb_layout_actionbar, null);
    addView(mActionBarView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    mActionBarMenuView = (RelativeLayout) mActionBarView.findViewById(R.id.abb_actionbar_id_root);
    mActionBarTabView = (LinearLayout) mActionBarView.findViewById(R.id.abb_actionbar_tab_id_root);
    mActionBarCustomView = (FrameLayout) mActionBarView.findViewById(R.id.abb_actionbar_id_custom);
    mIvBack = (ImageView) mActionBarView.findViewById(R.id.abb_actionbar_id_back);
    mIvExtBack = (ImageView)mActionBarView.findViewById(R.id.abb_actionbar_id_ext_back);
    mIvLogo = (ImageView) mActionBarView.findViewById(R.id.abb_actionbar_id_logo);
    mTvTitle = (TextView) mActionBarView.findViewById(R.id.abb_actionbar_id_title);
    mLlRight = (LinearLayout) mActionBarView.findViewById(R.id.abb_actionbar_id_right);
    // One listener serves the four fixed views, and onClick dispatches on the view id.
    mIvBack.setOnClickListener(this);
    mIvExtBack.setOnClickListener(this);
    mIvLogo.setOnClickListener(this);
    mTvTitle.setOnClickListener(this);
    mCurTabIndex = -1;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
    // Both back images lead to the same back listener.
    case R.id.abb_actionbar_id_back:
    case R.id.abb_actionbar_id_ext_back:
      onBack();
      break;
    case R.id.abb_actionbar_id_logo:
      onLogo();
      break;
    case R.id.abb_actionbar_id_title:
      onTitle();
      break;
    }
  }

  /**
   * A non-positive resource id is ignored and leaves the bar unchanged.
   */
  public void setBack(int imgRes) {
    if (imgRes > 0) {
      mIvBack.setVisibility(View.VISIBLE);
      mIvBack.setImageResource(imgRes);
      mActionBarMenuView.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Swaps the plain back image for the extended one; both arguments must be positive for the swap
   * to happen.
   */
  public void setBack(int imgRes,int txtRes){
	  if(imgRes>0 && txtRes>0){
		  mIvBack.setVisibility(View.GONE);
		  mIvExtBack.setVisibility(View.VISIBLE);
		  mActionBarMenuView.setVisibility(View.VISIBLE);
	  }
  }
  
  /**
   * Only imgRes is checked before the same swap to the extended back image.
   */
  public void setBack(int imgRes,String title){
	  if(imgRes>0){
		  mIvBack.setVisibility(View.GONE);
		  mIvExtBack.setVisibility(View.VISIBLE);
		  mActionBarMenuView.setVisibility(View.VISIBLE);
	  }
  }

  /**
   * Hiding one part can hide the whole menu row through showOrHideMenuBar.
   */
  public void hideBack() {
    mIvBack.setVisibility(View.GONE);
    showOrHideMenuBar();
  }

  public void setLogo(int imgRes) {
    if (imgRes > 0) {
      mIvLogo.setVisibility(View.VISIBLE);
      mIvLogo.setImageResource(imgRes);
      mActionBarMenuView.setVisibility(View.VISIBLE);
    }
  }

  public void hideLogo() {
    mIvLogo.setVisibility(View.GONE);
    showOrHideMenuBar();
  }

  public void setTitle(int txtRes) {
    if (txtRes > 0) {
      mTvTitle.setVisibility(View.VISIBLE);
      mTvTitle.setText(txtRes);
      mActionBarMenuView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unlike the resource form, this accepts any string with no check.
   */
  public void setTitle(String title) {
      mTvTitle.setVisibility(View.VISIBLE);
      mTvTitle.setText(title);
      mActionBarMenuView.setVisibility(View.VISIBLE);
  }

  /**
   * Sets the image as the title view's background, so any title text is drawn over it.
   */
  public void setImgTitle(int imgRes) {
	    if (imgRes > 0) {
	      mTvTitle.setVisibility(View.VISIBLE);
	      mTvTitle.setBackgroundResource(imgRes);
	      mActionBarMenuView.setVisibility(View.VISIBLE);
	    }
	  }
  
  public void hideTitle() {
    mTvTitle.setVisibility(View.GONE);
    showOrHideMenuBar();
  }

  /**
   * Replaces any earlier custom view, and the new one fills the custom frame in both directions.
   */
  public void setCustomView(View view) {
    if (view != null) {
      mActionBarCustomView.removeAllViews();
      mActionBarCustomView.setVisibility(View.VISIBLE);
      mActionBarCustomView.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      mActionBarMenuView.setVisibility(View.VISIBLE);
    }
  }

  public void setCustomView(int layoutRes) {
    if (layoutRes > 0) {
      mActionBarCustomView.removeAllViews();
      View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
      mActionBarCustomView.setVisibility(View.VISIBLE);
      mActionBarCustomView.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      mActionBarMenuView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Also hides the menu row view itself, whatever else it is showing.
   */
  public void hideCustomView() {
    mActionBarCustomView.setVisibility(View.GONE);
    mActionBarMenuView.setVisibility(View.GONE);
  }

  public void setOnBackListener(OnBackListener listener) {
    mBackListener = listener;
  }

  public void setOnLogoListener(OnLogoListener listener) {
    mLogoListener = listener;
  }

  public void setOnTitleListener(OnTitleListener listener) {
    mTitleListener = listener;
  }

  public int getMenuCount() {
    return mLlRight.getChildCount();
  }

  /**
   * Appends at the end of the right-hand row.
   */
  public void addMenu(final Menu menu) {
    if (menu != null) {
      int index = getMenuCount();
      addMenu(menu, index);
    }
  }

  /**
   * Valid indexes run from 0 to the current count. The click handler reads the menu's listener at
   * click time, so a listener set after adding still takes effect.
   */
  public void addMenu(final Menu menu, int index) {
    if (menu != null && index >= 0 && index <= getMenuCount()) {
      View view = menu.getView();
      // The tag links the view back to its menu.
      view.setTag(menu);
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
          Menu.OnMenuListener listener = menu.getOnMenuListener();
          if (listener != null) {
            listener.onItemClick(menu);
          }
        }
      });
      mLlRight.addView(view, index);
      mActionBarMenuView.setVisibility(View.VISIBLE);
    }
  }

  public void removeMenu(Menu menu) {
    if (menu != null) {
      mLlRight.removeView(menu.getView());
      showOrHideMenuBar();
    }
  }

  /**
   * Indexes outside 0 to count-1 are ignored.
   */
  public void removeMenuAt(int index) {
    if (index >= 0 && index < getMenuCount()) {
      mLlRight.removeViewAt(index);
      showOrHideMenuBar();
    }
  }

  public void removeAllMenus() {
    mLlRight.removeAllViews();
    showOrHideMenuBar();
  }

  public int getTabCount() {
    return mActionBarTabView.getChildCount();
  }

  public void addTab(MenuTab tab) {
    addTab(tab, getTabCount(), false);
  }

  public void addTab(MenuTab tab, int index) {
    addTab(tab, index, false);
  }

  public void addTab(MenuTab tab, boolean selected) {
    addTab(tab, getTabCount(), selected);
  }

  /**
   * A click selects the position the tab has at the time of the click.
   */
  public void addTab(final MenuTab tab, final int index, boolean selected) {
    // Valid positions run from 0 to the current count; the count itself appends.
    if (tab != null && index >= 0 && index <= getTabCount()) {
      View view = tab.getView();
      view.setTag(tab);
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
          setCurrentTab(mActionBarTabView.indexOfChild(v));
        }
      });
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
      mActionBarTabView.addView(view, index, params);
      // With no tab selected, the row is shown and position 0 is selected, whatever index or
      // selected flag was passed. If tabs remain after the selected one was removed, position 0
      // can be an older tab rather than the new one.
      if (mCurTabIndex == -1) {
        mActionBarTabView.setVisibility(View.VISIBLE);
        setCurrentTab(0);
      } else {
        // Inserting at or before the selected position shifts it: with tab 1 selected, adding at 0
        // makes the index 2, which is still the same tab.
        if (index <= mCurTabIndex) {
          mCurTabIndex++;
        }
        if (selected) {
          setCurrentTab(index);
        }
      }
    }
  }

  /**
   * Each child's tag must hold its MenuTab, as addTab sets, because the tag is cast. mCurTabIndex
   * changes before any callback fires, so listeners already see the new index.
   */
  public void setCurrentTab(int index) {
    if (index >= 0 && index < getTabCount()) {
      if (mCurTabIndex == -1) {
        MenuTab tab = (MenuTab) mActionBarTabView.getChildAt(index).getTag();
        MenuTab.OnTabListener listener = tab.getOnTabListener();
        mCurTabIndex = index;
        tab.setTabSelected();
        if (listener != null) {
          listener.onTabSelected(tab);
        }
      } else {
        // Selecting the current tab again marks it reselected and fires onTabReselected; the index
        // does not change.
        if (index == mCurTabIndex) {
          MenuTab tab = (MenuTab) mActionBarTabView.getChildAt(index).getTag();
          MenuTab.OnTabListener listener = tab.getOnTabListener();
          tab.setTabReselected();
          if (listener != null) {
            listener.onTabReselected(tab);
          }
        } else {
          MenuTab tab = (MenuTab) mActionBarTabView.getChildAt(index).getTag();
          MenuTab.OnTabListener listener = tab.getOnTabListener();
          MenuTab oldTab = (MenuTab) mActionBarTabView.getChildAt(mCurTabIndex).getTag();
          MenuTab.OnTabListener oldListener = oldTab.getOnTabListener();
          // The new tab's onTabSelected fires before the old tab's onTabUnselected.
          mCurTabIndex = index;
          tab.setTabSelected();
          oldTab.setTabUnselected();
          if (listener != null) {
            listener.onTabSelected(tab);
          }
          if (oldListener != null) {
            oldListener.onTabUnselected(oldTab);
          }
        }
      }
    }
  }

  public int getCurrentTabIndex() {
    return mCurTabIndex;
  }

  /**
   * mCurTabIndex is reset when the last tab or the selected one goes, and follows its tab when an
   * earlier one goes.
   */
  public void removeTab(MenuTab tab) {
    if (tab != null) {
      // The index is read before removal because it is needed to adjust mCurTabIndex; it is -1 if
      // the view is not in the tab row.
      int index = mActionBarTabView.indexOfChild(tab.getView());
      mActionBarTabView.removeView(tab.getView());
      if (getTabCount() == 0) {
        mCurTabIndex = -1;
        mActionBarTabView.setVisibility(View.GONE);
      } else if (index == mCurTabIndex) {
        // No callback fires for the lost selection and no other tab is selected; the next addTab
        // or setCurrentTab starts a new selection.
        mCurTabIndex = -1;
      } else if (index >= 0 && index < mCurTabIndex) {
        // Example: tabs A, B, C with C selected at 2; removing A makes the index 1, which is still
        // C.
        mCurTabIndex--;
      }
    }
  }

  /**
   * Same bookkeeping as removeTab, but by position; the range check already rules out negative
   * indexes.
   */
  public void removeTabAt(int index) {
    if (index >= 0 && index < getTabCount()) {
      mActionBarTabView.removeViewAt(index);
      if (getTabCount() == 0) {
        mCurTabIndex = -1;
        mActionBarTabView.setVisibility(View.GONE);
      } else if (index == mCurTabIndex) {
        mCurTabIndex = -1;
      } else if (index < mCurTabIndex) {
        mCurTabIndex--;
      }
    }
  }

  public void removeAllTabs() {
    mCurTabIndex = -1;
    mActionBarTabView.removeAllViews();
    mActionBarTabView.setVisibility(View.GONE);
  }

  private void onBack() {
    if (mBackListener != null) {
      mBackListener.onBack();
    }
  }

  private void onLogo() {
    if (mLogoListener != null) {
      mLogoListener.onLogo();
    }
  }

  private void onTitle() {
    if (mTitleListener != null) {
      mTitleListener.onTitle();
    }
  }

  /**
   * The row stays visible while the back image, logo or title is visible or any menu item remains;
   * otherwise it is hidden.
   */
  private void showOrHideMenuBar() {
    if (mIvBack.getVisibility() == View.VISIBLE 
        || mIvLogo.getVisibility() == View.VISIBLE 
        || mTvTitle.getVisibility() == View.VISIBLE 
        || getMenuCount() != 0) {
      mActionBarMenuView.setVisibility(View.VISIBLE);
    } else {
      mActionBarMenuView.setVisibility(View.GONE);
    }
  }
}
