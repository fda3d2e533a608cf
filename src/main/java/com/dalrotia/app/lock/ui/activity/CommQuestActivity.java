/*
 * Shows the common-questions page: it sets the title, makes the back control close the activity,
 * and fills the content view with the feedback_us.txt asset parsed as HTML, so markup in that file
 * becomes styled text.
 */
package com.dalrotia.app.lock.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.torbeno.android.agnetty.utils.StorageUtil;

public class CommQuestActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_commquest);
    }

    @Override
    protected void initBaseViews() {
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.id_title)).setText(R.string.main_common_quest);
        // Back finishes this activity without setting a result.
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.feedCnt)).setText(Html.fromHtml(StorageUtil.readFromAsset(
                "feedback_us.txt", this)));
    }

}
