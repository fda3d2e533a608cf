/*
 * Caches the child views of one inflated list row so that an adapter's getView can reuse them. get
 * either inflates a fresh row, whose constructor tags the row view with its holder, or reads that
 * holder back from a recycled row's tag. getView then resolves each id once through findViewById
 * and keeps the result in a SparseArray, and the chained setters write text, images and
 * backgrounds through it. Callers return getConertView as the row.
 */
package com.dalrotia.app.lock.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CommViewHolder {
    private SparseArray<View> mViews;
    private View mConertView;
    private static int mPostion;

    public CommViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mViews = new SparseArray<View>();
        mPostion = position;
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the row to it; the tag set next is what get reads back when the row is reused.
        mConertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象,如果convertView为空,则新监一个ViewHolder,否者返回convertView相关的ViewHolder
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param postion
     * @return
     */
    public static CommViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int postion) {
        CommViewHolder holder = null;
        if (convertView == null) {
            holder = new CommViewHolder(context, parent, layoutId, postion);
        } else {
            // A recycled convertView must have come from this class, since its tag is cast to
            // CommViewHolder; layoutId is ignored here, so the row keeps the layout it was first
            // inflated with.
            holder = (CommViewHolder) convertView.getTag();
            mPostion = postion;
        }
        return holder;
    }

    /**
     * 获取convertView
     *
     * @return
     */
    public View getConertView() {
        return mConertView;
    }

    /**
     * 通过控件的Id获取对于的控件,如果没有则加入views
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // Only a cache miss searches the tree; a null result is stored too, so an id that is
            // not in the row is searched again on every call.
            view = mConertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
        // assigns the result, as when setText is given the id of an ImageView.
        return (T) view;
    }

    /***
     * 设置控件是否显示
     *
     * @param viewID
     * @param visibility
     * @return
     */
    public CommViewHolder setVisibility(int viewID, int visibility) {
        View mView = getView(viewID);
        mView.setVisibility(visibility);
        return this;
    }

    /**
     * 为TextView设置字符串
     *
     * @param viewId
     * @param text
     * @return
     */
    public CommViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param resId
     * @return
     */
    public CommViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param bm
     * @return
     */
    public CommViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm); 
        return this;
    }



    /**
     * 为Button设置内容
     *
     * @param viewId
     * @param str
     * @return
     */
    public CommViewHolder setButton(int viewId, String str) {
        Button view = getView(viewId);
        view.setText(str);
        return this;
    }
    
    /**
     * 设置Button的内容同时设置背景
     *
     * @param viewId
     * @param str
     * @param resid
     * @return
     */
    public CommViewHolder setBtnTxtAndBg(int viewId, String str,int resid) {
        Button view = getView(viewId);
        view.setText(str);
        view.setBackgroundResource(resid);
        return this;
    }
    
    
}
