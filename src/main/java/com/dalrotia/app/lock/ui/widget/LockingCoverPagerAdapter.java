/*
 * Pages through cover images: each page inflates a layout, loads the item's big image into it,
 * adds it to the container and opens a web view for that item when tapped. The list, inflater and
 * context come from the base adapter.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockingCoverInfo;
import com.dalrotia.app.lock.ui.activity.WebViewActivity;

public class LockingCoverPagerAdapter extends BaseLockingPagerAdapter<LockingCoverInfo> {

    public LockingCoverPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh view is inflated for every page, with no reuse between pages.
        View mRoot = mInflater.inflate(R.layout.activity_locking_cover, null);

        ImageView mBg = (ImageView) mRoot.findViewById(R.id.coverBg);
        LockingCoverInfo info = mList.get(position);
        OuerApplication.mImageLoader.displayImage(info.getBigImg(), mBg, OuerApplication.mDefaultOptions);
        
        mRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The item is looked up again at click time from the final position, so the
                // activity gets whatever mList holds at that index when the tap happens.
                bundle.putSerializable("news", mList.get(position));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        container.addView(mRoot);
        return mRoot;
    }
}
