/*
 * Shows a help screen of expandable troubleshooting topics chosen by the device manufacturer
 * reported in Build.MANUFACTURER. initLayout picks one of four two-dimensional string tables as
 * mSubContent. The inner adapter separately picks an array resource of group titles using the same
 * manufacturer tests, so group i's title and row i of mSubContent belong together. Every row in
 * the tables holds one string, so each group expands to exactly one child. The adapter builds
 * group and child rows in code and draws thin divider lines so the list stays boxed whether or not
 * the last group is open.
 */
package com.dalrotia.app.lock.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseActivity;

public class HelpActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * One row per help group and one column per child text. It is set in initLayout before the
	 * adapter is attached and must have at least as many rows as the adapter's groups array,
	 * because getChild and getChildrenCount index it by group position.
	 */
	private String[][] mSubContent ;
	
	private final String[][] mMeizu = {
			{"魅族手机：打开安全中心-权限管理-通知-选择今日锁屏-勾选悬浮窗单选框"},
			{"魅族手机：打开安全中心-省电模式-今日锁屏-开启。"},
			{"魅族手机：进入设置-安全-屏幕密码-输入密码-关闭。"},
			{"手机启动后，今日锁屏不会立刻启动，所以启动后第一次锁屏时系统锁屏。从第二次锁屏开始为今日锁屏。"},
			{"魅族手机:打开安全中心-权限管理-自启动-今日锁屏-开启。"},
	};

	private final String[][] mXiaomi = {
			{"小米手机：进入系统设置-应用-在应用列表中找到今日锁屏并点击进入-打开 显示悬浮层开关"},
			{"小米手机：打开设置-其他高级设置-开发者选项-打开 直接进入系统 的开关。"},
			{"手机启动后，今日锁屏不会立刻启动，所以启动后第一次锁屏时系统锁屏。从第二次锁屏开始为今日锁屏。"},
			{"小米手机：打开安全中心-授权管理-自启动管理-选择今日锁屏-开启。"},
	};

	private final String[][] mHuaWei = {
			{"华为手机:打开设置-全部设置-通知管理-悬浮窗管理-选择今日锁屏-允许"},
			{"华为手机：打开设置-全部设置-受保护的后台应用-选择今日锁屏-开启。"},
			{"华为手机:打开设置-全部设置-安全-解锁样式-无。"},
			{"手机启动后，今日锁屏不会立刻启动，所以启动后第一次锁屏时系统锁屏。从第二次锁屏开始为今日锁屏。"},
			{"华为手机：打开设置-全部设置-开机自动启动-选择今日锁屏-开启。"}
	};
	
	private final String[][] mOther = {
			{"手机：打开安全中心-权限管理-通知-选择今日锁屏-勾选悬浮窗单选框。"},
			{"手机：进入设置-安全-屏幕密码-输入密码-关闭。"},
			{"手机启动后，今日锁屏不会立刻启动，所以启动后第一次锁屏时系统锁屏。从第二次锁屏开始为今日锁屏。"},
			
	};
	/**
	 * Divider under the last group's header. It is replaced each time that header view is rebuilt
	 * and hidden while the group is expanded, because the expanded child rows then draw their own
	 * bottom line.
	 */
	private ImageView mLastGroupLine;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_help);
		// Manufacturer names come from string resources and are compared case-insensitively; a
		// manufacturer matching none of the three falls through to the generic table.
		if(getResources().getString(R.string.setting_miui_manufacturer_xiaomi).equalsIgnoreCase(android.os.Build.MANUFACTURER)){
			mSubContent = mXiaomi;
		}else if(getResources().getString(R.string.setting_manufacturer_meizu).equalsIgnoreCase(android.os.Build.MANUFACTURER)){
			mSubContent = mMeizu;
		}else if(getResources().getString(R.string.setting_manufacturer_huawei).equalsIgnoreCase(android.os.Build.MANUFACTURER)){
			mSubContent = mHuaWei;
		}else{
			mSubContent = mOther;
		}
		
		ExpandableListView mTrouble = (ExpandableListView)findViewById(R.id.troubleShooting);		
		mTrouble.setAdapter(new MyExpandableListAdapter());
		// A null indicator removes the default expand arrow, which leaves the title color set in
		// getGroupView as the only open/closed cue.
		mTrouble.setGroupIndicator(null);
		findViewById(R.id.id_back).setOnClickListener(this);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initBaseViews() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_back:
			finish();
			break;
		default:
			break;
		}
	}

	public class MyExpandableListAdapter extends BaseExpandableListAdapter {
		/**
		 * 组信息列表
		 */
		public String[] groups;

		/**
		 * Uses the same manufacturer tests as initLayout so the titles line up with mSubContent;
		 * two of the three manufacturers share one title array while their child tables differ.
		 */
		MyExpandableListAdapter() {
			// 取得应用中定义的数组信息
			if (getResources().getString(R.string.setting_miui_manufacturer_xiaomi).equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
				groups = getResources().getStringArray(R.array.expandlistviewtitle_for_xiaomi);
			} else if (getResources().getString(R.string.setting_manufacturer_huawei).equalsIgnoreCase(android.os.Build.MANUFACTURER) || getResources().getString(R.string.setting_manufacturer_meizu).equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
				groups = getResources().getStringArray(R.array.expandlistviewtitle);
			}else{
				groups = getResources().getStringArray(R.array.expandlistviewtitle_for_other);
			}
		}

		private ImageView getBottomLine() {
			ImageView bottomLine = new ImageView(HelpActivity.this);
			bottomLine.setBackgroundColor(Color.parseColor("#dedede"));
			// Line thickness is 1.3 dp truncated to whole pixels. For example, density 3.0 gives
			// 3.9, which becomes 3 px; density 0.75 gives 0.975, which truncates to 0.
			int lineWidth = (int) (getResources().getDisplayMetrics().density * 1.3);
			bottomLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineWidth));
			return bottomLine;
		}

		/**
		 * 获取TextView控件
		 */
		private TextView getTextView(int textSize, String txt) {
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			TextView textView = new TextView(HelpActivity.this);
			textView.setLayoutParams(lp);
			textView.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.LEFT);
			// applyDimension with COMPLEX_UNIT_PX returns textSize unchanged, and
			// setTextSize(float) reads it as scaled pixels, so 14 becomes 14sp; the new
			// DisplayMetrics plays no part for pixel units.
			textView.setTextSize(TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_PX, textSize,
					new DisplayMetrics()));
			textView.setText(txt);
			return textView;
		}

		/**
		 * 获取Group中的子元素信息
		 */
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return mSubContent[groupPosition][childPosition];
		}

		/**
		 * 获取Group中子元素的ID
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, which matches hasStableIds returning true as long as the
			// tables and groups stay unchanged.
			return childPosition;
		}

		/**
		 * 获取Group中的子元素个数
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			return mSubContent[groupPosition].length;
		}
		private DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		/** 
		 * 获取组中的子View对象 该方法需要返回一个View对象作为Group中的子项的显示 
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// convertView is ignored, so every call builds a fresh row.
			LinearLayout ll = new LinearLayout(HelpActivity.this);
			ll.setOrientation(LinearLayout.VERTICAL);
			TextView textView = getTextView(14, getChild(
					groupPosition, childPosition).toString());
			textView.setTextColor(Color.parseColor("#454545"));
			// COMPLEX_UNIT_PX keeps 18 as 18 raw pixels at any density. Child text is indented by
			// three times that (54 px), against twice (36 px) for group titles, so children sit
			// inside their group.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, mDisplayMetrics);
			textView.setPadding(padding*3, padding, padding, padding);
			ll.addView(textView);
			// Each child of the last group gets a line beneath it, which closes the bottom of the
			// list while that group is open and its header line is hidden.
			if (groupPosition == groups.length - 1) {
				ImageView line = getBottomLine();
				ll.addView(line);
			}
			return ll;
		}

		/**
		 * 获取指定组中的数据
		 */
		@Override
		public Object getGroup(int groupPosition) {
			return groups[groupPosition];
		}

		/**
		 * 获取组的个数
		 */
		@Override
		public int getGroupCount() {
			return groups.length;
		}

		/**
		 * 获取组的ID
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * 获取显示指定组的视图对象
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			LinearLayout ll = new LinearLayout(HelpActivity.this);
			ll.setOrientation(LinearLayout.VERTICAL);
			// Every header except the first draws a line above itself, so adjacent groups are
			// separated by a line without one at the very top.
			if (groupPosition != 0) {
				// top line
				ImageView line = getBottomLine();
				ll.addView(line);
			}
			TextView textView = getTextView(16, getGroup(groupPosition).toString());
			// The open group's title takes the accent color; a closed one uses the same dark gray
			// as child text.
			if(isExpanded){
				textView.setTextColor(Color.parseColor("#39DFFD"));
			}else{
				textView.setTextColor(Color.parseColor("#454545"));
			}
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, mDisplayMetrics);
			textView.setPadding(padding*2, padding, padding, padding);
			ll.addView(textView);
			if (groupPosition == groups.length - 1) {
				mLastGroupLine = getBottomLine();
				ll.addView(mLastGroupLine);
				// When the last group is open, its children supply the bottom line, so the
				// header's own line is hidden to avoid a doubled divider.
				if(isExpanded){
					mLastGroupLine.setVisibility(View.GONE);
				}
			}
			return ll;
		}

		/**
		 * 子元素是否可选中
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}
	}
}
