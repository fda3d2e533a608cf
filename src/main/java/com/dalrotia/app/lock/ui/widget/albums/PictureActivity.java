package com.dalrotia.app.lock.ui.widget.albums;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.adapter.CommBaseAdapter;
import com.dalrotia.app.lock.ui.adapter.CommViewHolder;
import com.dalrotia.app.lock.utils.OuerUtil;

import java.util.ArrayList;

/**
 * Picks pictures among the device's images, newest first. With extra MUTI_CHECK false (the
 * default) a tap returns that picture; with true, taps mark up to MAX_IMAGE pictures and the
 * finish button returns them. The paths come back in the ArrayList&lt;String&gt; extra FILE_LIST
 * with RESULT_OK.
 */
public class PictureActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private boolean mMutiCheck;
    private int mMaxImage;
    private ArrayList<String> mPaths = new ArrayList<String>();
    private ArrayList<String> mChecked = new ArrayList<String>();
    private CommBaseAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.components_activity_picture);
        mMutiCheck = getIntent().getBooleanExtra("MUTI_CHECK", false);
        mMaxImage = getIntent().getIntExtra("MAX_IMAGE", 1);

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
            cursor.close();
        }

        GridView grid = (GridView) findViewById(R.id.picture_grid);
        grid.setAdapter(mAdapter = new CommBaseAdapter<String>(this, mPaths, R.layout.components_picture_item) {
            @Override
            public void convert(CommViewHolder holder, String path) {
                ImageView image = holder.getView(R.id.components_picture_image);
                OuerUtil.getImageLoader(PictureActivity.this).displayImage("file://" + path, image);
                // A marked picture is shaded blue.
                if (mChecked.contains(path)) {
                    image.setColorFilter(0x801976D2);
                } else {
                    image.clearColorFilter();
                }
            }
        });
        grid.setOnItemClickListener(this);

        View sure = findViewById(R.id.sureBtn);
        sure.setVisibility(mMutiCheck ? View.VISIBLE : View.GONE);
        sure.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mPaths.get(position);
        if (!mMutiCheck) {
            mChecked.add(path);
            finishWithChecked();
            return;
        }
        if (mChecked.contains(path)) {
            mChecked.remove(path);
        } else if (mChecked.size() < mMaxImage) {
            mChecked.add(path);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        finishWithChecked();
    }

    private void finishWithChecked() {
        Intent data = new Intent();
        data.putStringArrayListExtra("FILE_LIST", mChecked);
        setResult(RESULT_OK, data);
        finish();
    }
}
