/*
 * Shows a grid of ten content categories, lets the user tick any of them, and uploads the choice
 * before moving on to a follow-up screen chosen by device manufacturer. The inner adapter and the
 * activity share one list of selected categories: taps in the grid add or remove entries, and the
 * done button reads that list. Pressing done with nothing ticked selects every category first.
 * Skip and a successful upload both clear the first-launch setting and call the same dispatch
 * method, which also finishes this activity.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.req.UserTagReq;
import com.dalrotia.app.lock.data.bean.resp.UserTagResp;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.ContentTaskType;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.dalrotia.app.lock.utils.UserFollowFilter;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.util.ArrayList;

public class UserTagActivity extends BaseActivity implements View.OnClickListener {

    private Context                     mContext;
    private TextView                    mSkip;

    private GridView tags;

    private UserTagAdapter              mUserTagAdapter;

    /**
     * Categories the user has ticked, in tap order; the adapter's click listener keeps each at
     * most once, and uploadTags turns this list into the follow string.
     */
    private ArrayList<ContentTaskType>  mContentTaskTypeSelected = new ArrayList<ContentTaskType>();

    @Override
    protected void initBaseViews() {
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.fragment_guide_people_tag);
        // Kept so the adapter and anonymous listeners can reach the activity;
        // dispacherActivityByManufacturer casts it back to finish it.
        mContext = this;
    }

    @Override
    protected void initViews() {
        tags = (GridView) findViewById(R.id.peopleTag);
        mSkip = (TextView) findViewById(R.id.skip);
        mSkip.setOnClickListener(this);
        findViewById(R.id.done).setOnClickListener(this);
        mUserTagAdapter = new UserTagAdapter(mContext);
        tags.setAdapter(mUserTagAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.done:
            uploadUserTag();
            break;
        case R.id.skip:
            // Skip marks first launch as done without uploading anything, then takes the same
            // route a successful upload takes.
            SettingUtil.setSetting_firstApp(this, false);
            dispacherActivityByManufacturer();
            break;
        }
    }

    /**
     * Compares Build.MANUFACTURER with two string resources, ignoring case: the first match opens
     * MiuiGuideActivity, the second SettingPermissionActivity, and any other maker gets a toast
     * and MainActivity with jumpToLock set to true. Every branch ends by finishing this activity,
     * so it does not stay on the back stack.
     */
    private void dispacherActivityByManufacturer() {
        if (getResources().getString(R.string.setting_miui_manufacturer_xiaomi).equalsIgnoreCase(Build.MANUFACTURER)) {
            UiSkipUtil.INSCANCE.showActivity(this, MiuiGuideActivity.class);
        } else if (getResources().getString(R.string.setting_manufacturer_meizu)
                .equalsIgnoreCase(Build.MANUFACTURER)) {
            UiSkipUtil.INSCANCE.showActivity(this, SettingPermissionActivity.class);
        } else {
            CommonUtil.toast(this, getResources().getString(R.string.lock_wait_to_start), 370);
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("jumpToLock", true);
            UiSkipUtil.INSCANCE.showActivity(mContext, intent);
        }
        ((UserTagActivity) mContext).finish();
    }

    /**
     * Binds three parallel arrays by position: cell i shows imgs[i] with the description of
     * mContentTaskTypeArr[i], and its image carries that category as a tag. Keep all three the
     * same length and order, because getCount reads only imgs.
     */
    class UserTagAdapter extends BaseAdapter {

        private Context         context;
        private LayoutInflater  mLayoutInflater;
        private Integer[]       imgs = new Integer[] { R.drawable.ent, R.drawable.his, R.drawable.joke,
                R.drawable.fash, R.drawable.car, R.drawable.mil, R.drawable.soc, R.drawable.spo, R.drawable.edu,
                R.drawable.tech };
        /**
         * Public so uploadUserTag can read the full category list when nothing was ticked.
         */
        public ContentTaskType  mContentTaskTypeArr[] = new ContentTaskType[] { ContentTaskType.ENTERTAIN,
                ContentTaskType.HISTORY, ContentTaskType.FUNS, ContentTaskType.FASHION, ContentTaskType.CAR,
                ContentTaskType.MILITARY, ContentTaskType.SOCIETY, ContentTaskType.SPORTS, ContentTaskType.EDUCATION,
                ContentTaskType.TECH };

        private String[]        mTips        = new String[] { ContentTaskType.ENTERTAIN.getDescription(),
                ContentTaskType.HISTORY.getDescription(), ContentTaskType.FUNS.getDescription(),
                ContentTaskType.FASHION.getDescription(), ContentTaskType.CAR.getDescription(),
                ContentTaskType.MILITARY.getDescription(), ContentTaskType.SOCIETY.getDescription(),
                ContentTaskType.SPORTS.getDescription(), ContentTaskType.EDUCATION.getDescription(),
                ContentTaskType.TECH.getDescription() };

        UserTagAdapter(Context context) {
            this.context = context;
            mLayoutInflater = LayoutInflater.from(context);
        }

        private void init() {
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public Object getItem(int item) {
            // Returns the position itself, boxed, rather than a category; nothing shown here looks
            // items up through it.
            return item;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.fragment_people_tag, null);
                holder.mTag = (ImageView) convertView.findViewById(R.id.tag);
                holder.mSelected = (ImageView) convertView.findViewById(R.id.select);
                holder.mTip = (TextView) convertView.findViewById(R.id.tip);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every field is rebound on each call, since a recycled cell still shows the text,
            // image and mark of its previous position.
            holder.mTip.setText(mTips[position]);
            holder.mTag.setBackgroundResource(imgs[position]);
            holder.mTag.setTag(mContentTaskTypeArr[position]);
            // A recycled cell takes its selection mark from the selected list.
            if (mContentTaskTypeSelected.contains(mContentTaskTypeArr[position])) {
                holder.mSelected.setBackgroundResource(R.drawable.select);
            } else {
                holder.mSelected.setBackground(null);
            }
            // 动画处理
            holder.mTag.setScaleX(0);
            holder.mTag.setScaleY(0);
            // On every bind, recycled cells included, the image restarts from zero scale and grows
            // on both axes to full size over 800 ms after a 100 ms delay.
            holder.mTag.animate().scaleX(1).setDuration(800).setStartDelay(100).start();
            holder.mTag.animate().scaleY(1).setDuration(800).setStartDelay(100).start();

            // Final copy for the listener; the listener is replaced on each bind, so a recycled
            // cell toggles the category it now shows.
            final ViewHolder holderRef = holder;
            holder.mTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the category set on the image above; a tap on a ticked category
                    // removes it and clears the mark, so the list never holds duplicates.
                    Object tag = v.getTag();
                    if (mContentTaskTypeSelected.contains(tag)) {
                        mContentTaskTypeSelected.remove(tag);
                        holderRef.mSelected.setBackground(null);
                    } else {
                        holderRef.mSelected.setBackgroundResource(R.drawable.select);
                        mContentTaskTypeSelected.add((ContentTaskType) tag);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView   mSelected;
            ImageView   mTag;
            TextView    mTip;
        }
    }

    /**
     * Shows the waiting toast before anything else. With nothing ticked, all ten categories are
     * added in array order and their visible marks set, so an empty choice uploads as following
     * every category.
     */
    private void uploadUserTag() {
        OuerUtil.toast(mContext, R.string.user_tag_upload_waiting);
        if (mContentTaskTypeSelected.size() == 0) {
            ContentTaskType[] mContentTaskTypeArr = mUserTagAdapter.mContentTaskTypeArr;
            for (int i = 0, len = mContentTaskTypeArr.length; i < len; i++) {
                mContentTaskTypeSelected.add(mContentTaskTypeArr[i]);
                // Only cells currently laid out in the grid exist as child views
                View child = tags.getChildAt(i);
                if (child != null) {
                    child.findViewById(R.id.select).setBackgroundResource(R.drawable.select);
                }
            }
            uploadTags();
        } else {
            uploadTags();
        }
    }

    private void uploadTags() {
        // Final because the listener stores this exact string in settings once the server accepts
        // it.
        final String follow = UserFollowFilter.getFollowByTypes(mContentTaskTypeSelected);
        // 发起请求
        UserTagReq req = new UserTagReq();
        req.setFollow(follow);
        OuerApplication.mOuerFuture.uploadUserTag(req, new OuerFutureListener(mContext) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                // A null result or blank data leaves the screen as it is, so the user can press
                // done again; data equal to success in any letter case commits both settings and
                // moves on, and any other text shows the failure toast.
                if (result != null) {
                    UserTagResp resp = (UserTagResp) result.getAttach();
                    String selected = resp.getData();
                    if (StringUtil.isNotBlank(selected)) {
                        if (selected.equalsIgnoreCase("success")) {
                            SettingUtil.setSetting_firstApp(mContext, false);
                            SettingUtil.setSetting_userTags(mContext, follow);

                            dispacherActivityByManufacturer();

                        } else {
                            OuerUtil.toast(mContext, R.string.user_tag_upload_failed);
                        }
                    }
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                // A failed request only shows the toast; the selection list is kept for another
                // try.
                OuerUtil.toast(mContext, R.string.user_tag_upload_failed);
            }

            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
    }
}
