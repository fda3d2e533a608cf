/*
 * Lets a tester view and edit the REST and H5 server hosts and ports, which are stored together as
 * one space-separated string through SettingUtil. initViews restores the four fields from that
 * string and falls back to the online defaults when it is absent or too short. The online and
 * offline buttons overwrite only the two host fields and record the online flag at once, while
 * save writes the current four fields.
 */
package com.dalrotia.app.lock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.ui.base.BaseTopActivity;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.SettingUtil;

public class IPConfigActivity extends BaseTopActivity implements View.OnClickListener{
	private EditText restRestIp;
	private EditText restRestPort;
	private EditText restH5Ip;
	private EditText resth5Port;
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ipconfig_online:
				setonline();
				break;
			case R.id.ipconfig_offline:
				setoffline();
				break;
			case R.id.ipconfig_save:
				save();
				OuerUtil.toast(IPConfigActivity.this, "保存工程，重启中。。。");
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTop() {
		showLeft(R.drawable.icon_arrow_left);
		showTitle(R.string.test_ip_title);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_ipconfig);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.ipconfig_online).setOnClickListener(mClickListener);
		findViewById(R.id.ipconfig_offline).setOnClickListener(mClickListener);
		findViewById(R.id.ipconfig_save).setOnClickListener(mClickListener);
		restRestIp = (EditText) findViewById(R.id.ipconfig_arest);
		restRestPort = (EditText) findViewById(R.id.ipconfig_arest_port);
		restH5Ip = (EditText) findViewById(R.id.ipconfig_h5);
		resth5Port = (EditText) findViewById(R.id.ipconfig_h5_port);
		String ip=SettingUtil.getSetting_ipConfig(this);
		if(ip==null){
			setonline();
		}else{
			// Splits on single spaces, so the saved order is host, port, host, port. split drops
			// trailing empty strings, so a blank last port, e.g. "h1 80 h2 ", yields three parts
			// and triggers the online defaults.
			String[] ips=ip.split(" ");
			if(ips.length<4){
				setonline();
			}else{
				restRestIp.setText(ips[0]);
				restRestPort.setText(ips[1]);
				restH5Ip.setText(ips[2]);
				resth5Port.setText(ips[3]);
			}
		}
		
	}
	
	/**
	 * Ports keep whatever the fields already hold. Only the hosts and the online flag change, and
	 * nothing reaches the IP setting until save.
	 */
	private void setonline(){
		SettingUtil.setSetting_serverIsOnline(this,true);
		restRestIp.setText("https://api.service.example");
		restH5Ip.setText("https://service.example/");
	}
	private void setoffline(){
		SettingUtil.setSetting_serverIsOnline(this,false);
		restRestIp.setText("http://10.8.200.114:18080");
		restH5Ip.setText("http://test.other.example:10106");	
	}
	private void save(){
		StringBuffer sb=new StringBuffer();
		sb.append(restRestIp.getText()).append(" ").append(restRestPort.getText()).append(" ").append(restH5Ip.getText()).append(" ").append(resth5Port.getText());
		SettingUtil.setSetting_ipConfig(this,sb.toString());	
	}
}
