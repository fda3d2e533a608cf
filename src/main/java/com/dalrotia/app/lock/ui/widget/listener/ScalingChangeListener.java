package com.dalrotia.app.lock.ui.widget.listener;

/**
 * Told when a scaling animation of the anim package has finished.
 */
public interface ScalingChangeListener {

	void finish();
}
