/*
 * Reads every external image path from the media store into mPaths on creation, shows them in a
 * grid through the image loader, and finishes with the tapped path as its result.
 */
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
 * Picks a picture among the device's images, newest first: a tap returns its path in the
 * ArrayList&lt;String&gt; extra FILE_LIST with RESULT_OK.
 */
public class PictureActivity extends Activity implements AdapterView.OnItemClickListener {

    private ArrayList<String> mPaths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.components_activity_picture);

        // Only the DATA column is requested, so column 0 is the file path, and rows come newest
        // first by DATE_ADDED. The query runs on the main thread while the activity is being
        // created.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
            cursor.close();
        }

        GridView grid = (GridView) findViewById(R.id.picture_grid);
        grid.setAdapter(new CommBaseAdapter<String>(this, mPaths, R.layout.components_picture_item) {
            @Override
            public void convert(CommViewHolder holder, String path) {
                ImageView image = holder.getView(R.id.components_picture_image);
                // The stored values are plain file paths, so the file scheme is added to give the
                // loader a URI.
                OuerUtil.getImageLoader(PictureActivity.this).displayImage("file://" + path, image);
            }
        });
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> picked = new ArrayList<String>();
        // The grid's adapter was built on mPaths, so the tapped position indexes the same list.
        picked.add(mPaths.get(position));
        Intent data = new Intent();
        data.putStringArrayListExtra("FILE_LIST", picked);
        setResult(RESULT_OK, data);
        finish();
    }
}
