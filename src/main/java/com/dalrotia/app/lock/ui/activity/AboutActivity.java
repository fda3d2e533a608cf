/*
 * Shows the about screen: a title, a back control that closes the activity, a version line built
 * from the application's version name, and body text read from the bundled about_us.txt asset and
 * rendered as HTML.
 */
package com.dalrotia.app.lock.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.torbeno.android.agnetty.utils.StorageUtil;

/**
 * 关于
 * 
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initLayout() {
	setContentView(R.layout.activity_about);
    }

    @Override
    protected void initBaseViews() {

    }

    @Override
    protected void initViews() {
	((TextView) findViewById(R.id.id_title)).setText(R.string.about_title);
	// Back only finishes this activity; no result is set for the caller.
	findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		finish();
	    }
	});
	((TextView) findViewById(R.id.about_id_version)).setText(getString(R.string.about_version,
		OuerApplication.mAppInfo.getVersionName()));

	((TextView) findViewById(R.id.content)).setText(Html.fromHtml(StorageUtil
		.readFromAsset("about_us.txt", this)));
    }

}
