/*
 * Full-screen fragment that only inflates the slide-unlock layout and sets up no views or
 * listeners.
 */
package com.dalrotia.app.lock.ui.fragment;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseFullFragment;

public class LockingSlideUnLockFragment extends BaseFullFragment {

    @Override
    protected void initLayout() {
        setContentView(R.layout.fragment_locking_unlock);
    }

    @Override
    protected void initViews() {
    }
}
