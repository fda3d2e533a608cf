/*
 * Base activity that puts an action bar above the content and exposes its parts: the title, a left
 * back item, right text and image items, and a custom view. initBaseViews inflates the top stub,
 * finds mActionBar and then calls the subclass's initTop, so the show and hide methods work only
 * after that has run. The listener-free left items finish the activity. The right items are
 * created on demand, kept in fields while shown and dropped on hide. Caller listeners are wrapped,
 * so a null listener turns the click into a no-op.
 */
package com.dalrotia.app.lock.ui.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.widget.actionbar.ActionBar;
import com.dalrotia.app.lock.ui.widget.actionbar.Menu;
import com.dalrotia.app.lock.ui.widget.actionbar.MenuImg;
import com.dalrotia.app.lock.ui.widget.actionbar.MenuTxt;

public abstract class BaseTopActivity extends BaseFullActivity {
    /**
     * Set in initBaseViews and null before it; every method below uses it, as do subclasses such
     * as BaseTabActivity.
     */
    protected ActionBar mActionBar;

    /**
     * Right-side items currently in the bar. Null means not shown, and show methods use this to
     * decide whether to add an item and hide methods whether to remove one.
     */
    private MenuTxt mMenuTxt;
    private MenuImg mMenuImg;
    private MenuImg mMenuImg2;

    @Override
    protected void initBaseViews() {
        super.initBaseViews();

        // The action bar view exists only after the stub is inflated, so the findViewById below
        // must follow this call.
        final ViewStub topStub = (ViewStub) findViewById(R.id.base_id_top);
        topStub.inflate();

        mActionBar = (ActionBar) findViewById(R.id.base_top_id_actionbar);

        // Called last so the subclass sets its title and menus on an action bar that is ready.
        initTop();
    }

    protected abstract void initTop();

    public int getTopHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the bar reports the height it wants, even
        // before it has been laid out.
        mActionBar.measure(0, 0);
        return mActionBar.getMeasuredHeight();
    }

    /**
     * 显示标题
     *
     * @param title
     */
    public void showTitle(String title) {
        mActionBar.setTitle(title);
    }

    /**
     * 显示标题
     *
     * @param txtRes
     */
    public void showTitle(int txtRes) {
        mActionBar.setTitle(txtRes);
    }

    /**
     * 显示标题
     *
     * @param title
     * @param listener
     */
    public void showTitle(String title, final OnTitleListener listener) {
        // Sets the title and replaces any earlier title listener; a null listener leaves title
        // taps doing nothing.
        mActionBar.setTitle(title);
        mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

            @Override
            public void onTitle() {
                if (listener != null) {
                    listener.onTitle();
                }
            }
        });
    }

    /**
     * 显示标题
     *
     * @param txtRes
     * @param listener
     */
    public void showTitle(int txtRes, final OnTitleListener listener) {
        mActionBar.setTitle(txtRes);
        mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

            @Override
            public void onTitle() {
                if (listener != null) {
                    listener.onTitle();
                }
            }
        });
    }

    public void hideTitle() {
        mActionBar.hideTitle();
    }

    /**
     * 设置标题监听
     *
     * @param listener
     */
    public void setOnTitleListener(final OnTitleListener listener) {
        // Swaps only the title listener; the title text is left as it is.
        mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

            @Override
            public void onTitle() {
                if (listener != null) {
                    listener.onTitle();
                }
            }
        });
    }

    public interface OnTitleListener {
        void onTitle();
    }

    /**
     * 显示left
     *
     * @param imgRes
     */
    public void showLeft(int imgRes) {
        // Without a listener, tapping the back item finishes this activity.
        mActionBar.setBack(imgRes);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * 显示left
     *
     * @param imgRes
     * @param txtRes
     */
    public void showLeft(int imgRes, int txtRes) {
        mActionBar.setBack(imgRes, txtRes);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * 显示left
     *
     * @param imgRes
     * @param title
     */
    public void showLeft(int imgRes, String title) {
        mActionBar.setBack(imgRes, title);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * 显示left
     *
     * @param imgRes
     * @param listener
     */
    public void showLeft(int imgRes, final OnLeftListener listener) {
        // With a listener, tapping the back item calls it instead of finishing; passing null makes
        // back taps do nothing.
        mActionBar.setBack(imgRes);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    /**
     * 显示left
     *
     * @param imgRes
     * @param txtRes
     * @param listener
     */
    public void showLeft(int imgRes, int txtRes, final OnLeftListener listener) {
        mActionBar.setBack(imgRes, txtRes);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    /**
     * 显示left
     *
     * @param imgRes
     * @param title
     * @param listener
     */
    public void showLeft(int imgRes, String title, final OnLeftListener listener) {
        mActionBar.setBack(imgRes, title);
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    public void hideLeft() {
        mActionBar.hideBack();
    }

    /**
     * 设置left监听
     *
     * @param listener
     */
    public void setOnLeftListener(final OnLeftListener listener) {
        // Replaces the back handler, including the default finish set by the listener-free
        // showLeft overloads.
        mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

            @Override
            public void onBack() {
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
    }

    /**
     * Called in place of finish when the back item is tapped.
     */
    public interface OnLeftListener {
        void onLeft();
    }

    /**
     * 显示right
     *
     * @param txtRes
     * @param listener
     */
    public void showRightTxt(int txtRes, final OnRightListener listener) {
        // The text item is created and added when none is shown (first call or after hideRightTxt).
        // Later calls only change its title and listener.
        if (mMenuTxt == null) {
            mMenuTxt = new MenuTxt(this);
            mActionBar.addMenu(mMenuTxt);
        }

        // Example: showRightTxt(A, l1) followed by showRightTxt(B, l2) leaves one item titled B
        // whose click calls only l2.
        mMenuTxt.setTitle(txtRes);
        mMenuTxt.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    /**
     * 显示right
     *
     * @param title
     * @param listener
     */
    public void showRightTxt(String title, final OnRightListener listener) {
        // Shares mMenuTxt with the resource overload, so mixing the two edits the same item.
        if (mMenuTxt == null) {
            mMenuTxt = new MenuTxt(this);
            mActionBar.addMenu(mMenuTxt);
        }

        mMenuTxt.setTitle(title);
        mMenuTxt.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    /**
     * Does nothing when no text item is shown; otherwise it removes the item and clears the field.
     */
    public void hideRightTxt() {
        if (mMenuTxt != null) {
            mActionBar.removeMenu(mMenuTxt);
            mMenuTxt = null;
        }
    }

    /**
     * mMenuImg and mMenuImg2 are separate items. Each is added to the bar by a show call while it
     * is not shown, so the order of those calls sets their order in the bar.
     */
    public void showRightImg(int imgRes, final OnRightListener listener) {
        // Both showRightImg overloads share mMenuImg; calling either while the item is shown only
        // changes its image and listener.
        if (mMenuImg == null) {
            mMenuImg = new MenuImg(this);
            mActionBar.addMenu(mMenuImg);
        }

        mMenuImg.setImage(imgRes);
        mMenuImg.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    public void showRightImg(Drawable drawable, final OnRightListener listener) {
        if (mMenuImg == null) {
            mMenuImg = new MenuImg(this);
            mActionBar.addMenu(mMenuImg);
        }

        mMenuImg.setImage(drawable);
        mMenuImg.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    /**
     * Clears the field so the next showRightImg adds a new item; mMenuImg2 is left alone.
     */
    public void hideRightImg() {
        if (mMenuImg != null) {
            mActionBar.removeMenu(mMenuImg);
            mMenuImg = null;
        }
    }

    /**
     * Second image slot, independent of showRightImg. A call while it is not shown adds it to the
     * bar.
     */
    public void showRightImg2(int imgRes, final OnRightListener listener) {
        if (mMenuImg2 == null) {
            mMenuImg2 = new MenuImg(this);
            mActionBar.addMenu(mMenuImg2);
        }

        // Example: showRightImg(a, l) then showRightImg2(b, m) gives two image items, and a later
        // hideRightImg removes only the first.
        mMenuImg2.setImage(imgRes);
        mMenuImg2.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    public void showRightImg2(Drawable drawable, final OnRightListener listener) {
        if (mMenuImg2 == null) {
            mMenuImg2 = new MenuImg(this);
            mActionBar.addMenu(mMenuImg2);
        }

        mMenuImg2.setImage(drawable);
        mMenuImg2.setOnMenuListener(new Menu.OnMenuListener() {

            @Override
            public void onItemClick(Menu menu) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    /**
     * Removes only mMenuImg2, and does nothing if it is not shown.
     */
    public void hideRightImg2() {
        if (mMenuImg2 != null) {
            mActionBar.removeMenu(mMenuImg2);
            mMenuImg2 = null;
        }
    }

    /**
     * 显示自定义view
     *
     * @param view
     */
    public void showCustomView(View view) {
        // The action bar holds custom views itself; this class keeps no field for them, so show
        // and hide pass straight through.
        mActionBar.setCustomView(view);
    }

    public void showCustomView(int layoutRes) {
        mActionBar.setCustomView(layoutRes);
    }

    public void hideCustomView() {
        mActionBar.hideCustomView();
    }

    /**
     * Shared by the text item and both image items. The callback takes no argument, so a listener
     * reused for several items cannot tell which one was tapped.
     */
    public interface OnRightListener {
        void onRight();
    }

}
