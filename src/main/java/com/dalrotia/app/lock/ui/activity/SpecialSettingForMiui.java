/*
 * Presents a screen of four rows, each handing off to a static helper in
 * SpecialSettingForMiuiSetting with this activity as the context; the helpers decide what to open.
 * Back closes the activity through its own anonymous listener instead of going through onClick.
 */
package com.dalrotia.app.lock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.utils.SpecialSettingForMiuiSetting;

public class SpecialSettingForMiui extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_specialsettingformiui);
	}

	@Override
	protected void initBaseViews() {
	}

	@Override
	protected void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.id_title);
		titleTv.setText(R.string.setting_for_miui);
		findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		final ImageView mAutoStart = (ImageView) findViewById(R.id.autoStart);
		// The autoStart image is swapped to trustedapp2 only when isSecureCenter() returns true;
		// otherwise the layout's image stays.
		if (SpecialSettingForMiuiSetting.isSecureCenter()) {
			mAutoStart.setImageResource(R.drawable.trustedapp2);
		}
		findViewById(R.id.floating_windows_setting).setOnClickListener(this);
		findViewById(R.id.trustedapplication_setting).setOnClickListener(this);
		findViewById(R.id.shutdown_system_setting).setOnClickListener(this);
		findViewById(R.id.security_privacy_setting).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.floating_windows_setting:
			// The floating_windows_setting row goes to the installed-app details helper, not to a
			// separate floating-window call.
			SpecialSettingForMiuiSetting.showInstalledAppDetails(this);
			break;
		case R.id.trustedapplication_setting:
			// The trusted-application row is served by autoStartPageDispacher.
			SpecialSettingForMiuiSetting.autoStartPageDispacher(this);
			break;
		case R.id.shutdown_system_setting:
			SpecialSettingForMiuiSetting.showDeveloperSettings(this);
			break;
		case R.id.security_privacy_setting:
			SpecialSettingForMiuiSetting.showSecurityPrivacySettings(this);
			break;
		}

	}
}
