/*
 * Binds each row of a news list to the item's formatted start time and title. Rows are recycled
 * through a ViewHolder kept in the view's tag, and the list, inflater and date format come from
 * the base adapter.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockMhInfo;

public class LockingNewsPagerAdapter extends BaseLockingNewsPagerAdapter<LockMhInfo> {

    public LockingNewsPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use the layout is inflated and its two text views are looked up once and stored
        // in the tag; recycled views skip the findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.activity_locking_news_adapter_item, null);
            View item = convertView.findViewById(R.id.locking_news_row_1);
            viewHolder.mLeftDate = (TextView) item.findViewById(R.id.locking_news_left_unit_date);
            viewHolder.mLeftTitle = (TextView) item.findViewById(R.id.locking_news_left_unit_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both text views are reset on every call, so a recycled row never shows stale data from
        // an earlier item.
        viewHolder.mLeftDate.setText(String.valueOf(mSdf.format(mList.get(position).getStartTime())));
        viewHolder.mLeftTitle.setText(mList.get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        TextView mLeftDate;
        TextView mLeftTitle;
    }
}
