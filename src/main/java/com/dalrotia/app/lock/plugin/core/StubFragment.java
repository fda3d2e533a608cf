/*
 * Empty abstract AbsFragment subclass serving as a base type for plugin fragments.
 */
package com.dalrotia.app.lock.plugin.core;

import com.dalrotia.app.lock.ui.base.AbsFragment;

public abstract class StubFragment extends AbsFragment {

}
