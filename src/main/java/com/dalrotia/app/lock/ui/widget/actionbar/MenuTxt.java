/*
 * A text-only menu item for the action bar. The constructor inflates its layout and finds the
 * title view, and the setters change the text or listener and return this for chaining. ActionBar
 * reads the listener when the item is clicked.
 */
package com.dalrotia.app.lock.ui.widget.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.app.lock.R;

public class MenuTxt extends Menu {

  private View           mViewMenu;

  private TextView       mTvTitle;

  /**
   * May stay null, in which case ActionBar ignores clicks on the item.
   */
  private OnMenuListener mListener;

  public MenuTxt(Context context) {
    super(context);
    mViewMenu = getMenuInflater().inflate(R.layout.abb_layout_menu_txt, null);
    mTvTitle = (TextView) mViewMenu.findViewById(R.id.abb_actionbar_menu_id_txt);
  }

  @Override
  public View getView() {
    return mViewMenu;
  }

  public MenuTxt setTitle(int txtRes) {
    mTvTitle.setText(txtRes);
    return this;
  }

  public MenuTxt setTitle(String title) {
    mTvTitle.setText(title);
    return this;
  }

  public String getTitle() {
    return mTvTitle.getText().toString();
  }

  public MenuTxt setOnMenuListener(OnMenuListener listener) {
    mListener = listener;
    return this;
  }

  @Override
  public OnMenuListener getOnMenuListener() {
    return mListener;
  }
}
