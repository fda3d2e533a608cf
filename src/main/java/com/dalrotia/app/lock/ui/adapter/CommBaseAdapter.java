package com.dalrotia.app.lock.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over the caller's own list (later changes to it show after notifyDataSetChanged);
 * each row is the layout layoutId, bound through a CommViewHolder in convert.
 */
public abstract class CommBaseAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> mDatas;
    private int mLayoutId;

    public CommBaseAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommViewHolder holder = CommViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConertView();
    }

    public abstract void convert(CommViewHolder holder, T t);
}
