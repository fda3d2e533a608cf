/*
 * An image-only menu item for the action bar. The constructor inflates its layout and finds the
 * image view, and the setters change the image or listener and return this for chaining. ActionBar
 * reads the listener when the item is clicked.
 */
package com.dalrotia.app.lock.ui.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dalrotia.app.lock.R;

public class MenuImg extends Menu {

  private View              mViewMenu;

  private ImageView         mIvImage;

  /**
   * May stay null, in which case ActionBar ignores clicks on the item.
   */
  private OnMenuListener    mListener;

  public MenuImg(Context context) {
    super(context);
    mViewMenu = getMenuInflater().inflate(R.layout.abb_layout_menu_img, null);
    mIvImage = (ImageView) mViewMenu.findViewById(R.id.abb_actionbar_menu_id_img);
  }

  @Override
  public View getView() {
    return mViewMenu;
  }

  public MenuImg setImage(int imgRes) {
    mIvImage.setImageResource(imgRes);
    return this;
  }

  public MenuImg setImage(Drawable drawable) {
    mIvImage.setImageDrawable(drawable);
    return this;
  }

  public MenuImg setOnMenuListener(OnMenuListener listener) {
    mListener = listener;
    return this;
  }

  @Override
  public OnMenuListener getOnMenuListener() {
    return mListener;
  }
}
