package com.dalrotia.app.lock.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * The simple Array wheel adapter
 * 
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	public static final String TAG = ArrayWheelAdapter.class.getSimpleName();

    /**
     * Holds the caller's list itself, so later changes to that list show up in the wheel; it must
     * not be null.
     */
    private List<Integer> mList;
      
    /**
     * Constructor
     * 
     * @param context the current context
     * @param years the items
     */
    public ArrayWheelAdapter(Context context, List<Integer> years) {
        super(context);
        mList = years;
    }

    /**
     * Gets items count
     * @return the count of wheel items
     */
	@Override
	public int getItemsCount() {
		return mList.size();
	}

	/**
     * Gets the text of an item
     * @param index the item index
     * @return the item text, or null if the index is out of range
     */
    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes return null instead of throwing; an Integer item becomes its
        // decimal text, e.g. 2015 gives "2015".
        if (index >= 0 && index < mList.size()) {
            Object item = mList.get(index);
            return item instanceof CharSequence ? (CharSequence) item : item.toString();
        }
        return null;
    }
}
