/*
 * Empty abstract AbsFragmentActivity subclass serving as a base type for plugin classes.
 */
package com.dalrotia.app.lock.plugin.core;

import com.dalrotia.app.lock.ui.base.AbsFragmentActivity;

public abstract class StubFragmentDialog extends AbsFragmentActivity {

}
