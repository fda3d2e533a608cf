/*
 * Builds a fragment's top bar and gives subclasses one place to drive it. initBaseViews inflates
 * the bar from a stub in the base layout, stores the ActionBar and then calls the subclass's
 * initTop, so every show/hide method depends on mActionBar having been set by that call first.
 * Caller listeners are wrapped in ActionBar listeners that skip null, so passing null leaves a tap
 * with no effect. The three right-side items live in nullable fields: a show call creates and adds
 * its item when the field is null, and a hide call removes it and clears the field.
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

public abstract class BaseTopFragment extends BaseFullFragment {

	/**
	 * Assigned in initBaseViews; it stays null until then, so any show/hide call made earlier
	 * throws a NullPointerException.
	 */
	protected ActionBar mActionBar;

	/**
	 * Null whenever no text item is on the bar; only showRightTxt sets it and only hideRightTxt
	 * clears it.
	 */
	private MenuTxt mMenuTxt;

	/**
	 * Both image fields follow the same null-means-absent rule as mMenuTxt, each with its own show
	 * and hide methods.
	 */
	private MenuImg mMenuImg;
	private MenuImg mMenuImg2;

	/**
	 * The order is required: super builds the view that holds the stub, the stub must be inflated
	 * before the action bar id can be found, and mActionBar must be set before initTop so the
	 * subclass's show calls have a bar to act on.
	 */
	@Override
	protected View initBaseViews() {
		View view = super.initBaseViews();
		ViewStub topStub = (ViewStub) view.findViewById(R.id.base_id_top);
		// A ViewStub can be inflated only once, so this method must run only once per base view.
		topStub.inflate();
		mActionBar = (ActionBar) view.findViewById(R.id.base_top_id_actionbar);

		initTop();
		return view;
	}

	/**
	 * Called once, at the end of initBaseViews, after mActionBar is ready; subclasses set their
	 * title, buttons and menus here.
	 */
	protected abstract void initTop();

	public void showTitle(String title) {
		mActionBar.setTitle(title);
	}

	public void showTitle(int txtRes) {
		mActionBar.setTitle(txtRes);
	}

	/**
	 * Sets the title and its tap handler together; a null listener still installs a wrapper, and a
	 * tap then does nothing.
	 */
	public void showTitle(String title, final OnTitleListener listener) {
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
	 * Changes only the tap handler and leaves the current title text as it is.
	 */
	public void setOnTitleListener(final OnTitleListener listener) {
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
	 * Without a listener the back button uses a default: with two back stack entries a tap pops
	 * one and leaves one, and with zero entries the hosting activity is finished.
	 */
	public void showLeft(int imgRes) {
		mActionBar.setBack(imgRes);
		mActionBar.setOnBackListener(new ActionBar.OnBackListener() {
			@Override
			public void onBack() {
				if (getFragmentManager().getBackStackEntryCount() == 0) {
					getBaseFragmentActivity().finish();
				} else {
					getFragmentManager().popBackStack();
				}
			}
		});
	}

	public void showLeft(int imgRes, int txtRes) {
		mActionBar.setBack(imgRes, txtRes);
		mActionBar.setOnBackListener(new ActionBar.OnBackListener() {
			@Override
			public void onBack() {
				if (getFragmentManager().getBackStackEntryCount() == 0) {
					getBaseFragmentActivity().finish();
				} else {
					getFragmentManager().popBackStack();
				}
			}
		});
	}

	public void showLeft(int imgRes, String title) {
		mActionBar.setBack(imgRes, title);
		mActionBar.setOnBackListener(new ActionBar.OnBackListener() {
			@Override
			public void onBack() {
				if (getFragmentManager().getBackStackEntryCount() == 0) {
					getBaseFragmentActivity().finish();
				} else {
					getFragmentManager().popBackStack();
				}
			}
		});
	}

	/**
	 * Overloads that take a listener replace the default back behaviour: the stack is not popped
	 * and the activity is not finished, only the listener runs.
	 */
	public void showLeft(int imgRes, final OnLeftListener listener) {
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

	/**
	 * Hides the button through the bar; this class keeps no left-button state to reset.
	 */
	public void hideLeft() {
		mActionBar.hideBack();
	}

	/**
	 * Swaps only the back handler and keeps the icon and text; afterwards a tap no longer pops the
	 * back stack.
	 */
	public void setOnLeftListener(final OnLeftListener listener) {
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
	 * The text menu is created and added when none is shown (first call or after hideRightTxt).
	 * Later calls only change its title and replace its click listener, so repeated calls never add
	 * a second item.
	 */
	public void showRightTxt(int txtRes, final OnRightListener listener) {
		if (mMenuTxt == null) {
			mMenuTxt = new MenuTxt(getActivity());
			mActionBar.addMenu(mMenuTxt);
		}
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
	 * Shares mMenuTxt with the resource overload, so mixing the two retitles one item rather than
	 * adding another.
	 */
	public void showRightTxt(String title, final OnRightListener listener) {
		if (mMenuTxt == null) {
			mMenuTxt = new MenuTxt(getActivity());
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
	 * Clearing the field means the next showRightTxt builds a new item and adds it again.
	 */
	public void hideRightTxt() {
		if (mMenuTxt != null) {
			mActionBar.removeMenu(mMenuTxt);
			mMenuTxt = null;
		}
	}

	/**
	 * mMenuImg and mMenuImg2 are separate items, each created and added by a show call while it is not
	 * shown. The order of those calls is the order they are added to the bar.
	 */
	public void showRightImg(int imgRes, final OnRightListener listener) {
		if (mMenuImg == null) {
			mMenuImg = new MenuImg(getActivity());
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

	/**
	 * Shares mMenuImg with the resource overload, so either call only swaps the image on the same
	 * item once it exists.
	 */
	public void showRightImg(Drawable drawable, final OnRightListener listener) {
		if (mMenuImg == null) {
			mMenuImg = new MenuImg(getActivity());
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
	 * Does nothing when the item is not shown; otherwise the next showRightImg creates and adds a
	 * new item.
	 */
	public void hideRightImg() {
		if (mMenuImg != null) {
			mActionBar.removeMenu(mMenuImg);
			mMenuImg = null;
		}
	}

	/**
	 * Drives the second image item, which is independent of mMenuImg; showing or hiding one leaves
	 * the other as it is.
	 */
	public void showRightImg2(int imgRes, final OnRightListener listener) {
		if (mMenuImg2 == null) {
			mMenuImg2 = new MenuImg(getActivity());
			mActionBar.addMenu(mMenuImg2);
		}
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
			mMenuImg2 = new MenuImg(getActivity());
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
	 * Like hideRightImg, but for the second image item.
	 */
	public void hideRightImg2() {
		if (mMenuImg2 != null) {
			mActionBar.removeMenu(mMenuImg2);
			mMenuImg2 = null;
		}
	}

	/**
	 * Hands the view to the bar; the title and the menu fields here are left untouched.
	 */
	public void showCustomView(View view) {
		mActionBar.setCustomView(view);
	}

	public void showCustomView(int layoutRes) {
		mActionBar.setCustomView(layoutRes);
	}

	public void hideCustomView() {
		mActionBar.hideCustomView();
	}

	/**
	 * Callback for taps on the title; the wrappers in this class call it only when it is non-null.
	 */
	public interface OnTitleListener {
		void onTitle();
	}

	public interface OnLeftListener {
		void onLeft();
	}

	/**
	 * All three right items report through this one callback, so a listener cannot tell which item
	 * was tapped unless it is given its own instance.
	 */
	public interface OnRightListener {
		void onRight();
	}
}
