package com.dalrotia.app.lock.ui.base;

/**
 * Fragment activity base of the app's screens. CommonFragmentActivity holds its members: the
 * activity registry, net option, futures cancelled on destroy and local broadcast actions.
 */
public abstract class BaseFragmentActivity extends CommonFragmentActivity {
}
