package com.dalrotia.app.lock.ui.widget.listener;

import com.dalrotia.app.lock.ui.widget.WheelView;

/**
 * Told when an item row of a WheelView is tapped.
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
