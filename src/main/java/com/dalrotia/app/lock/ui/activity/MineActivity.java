/*
 * Shows and edits the signed-in user's profile kept in the local database: avatar, nickname,
 * masked phone number, sex and birth year. initViews wires the click handlers, then initData loads
 * the User from DBServer, fills the labels and seeds mSex and mYear. The nickname, sex and year
 * dialogs change a label or field and reveal the save button; updateUserInfo then sends nickname,
 * year timestamp and sex to the server and merges the non-empty returned fields into mUser before
 * saving it. An avatar goes from the album picker (request 200) to a crop (204) written to one
 * fixed file, then through uploadImage, which stores the returned URL. A phone change goes through
 * PhoneDialog and WriteCodeActivity (1193046), and the new number is saved on return.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.UpLoadFileVO;
import com.dalrotia.app.lock.data.bean.resp.UploadAvatarResp;
import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.NickNameDialog;
import com.dalrotia.app.lock.ui.dialog.PhoneDialog;
import com.dalrotia.app.lock.ui.dialog.SelTimeDialog;
import com.dalrotia.app.lock.ui.dialog.SexDialog;
import com.dalrotia.app.lock.ui.dialog.WaitingDialog;
import com.dalrotia.app.lock.ui.widget.albums.PictureActivity;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.CommonUtil;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.StorageUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.DBServer;

/** 个人信息页 */
public class MineActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Birth-year label; the year click handler parses its text back into the starting year for the
	 * picker.
	 */
	private TextView bathTxt;
	private TextView mNickName;
	private TextView bindPhone;
	private TextView sexTxt;
	/**
	 * Hidden until an edit callback shows it, and hidden again only after a successful profile
	 * update.
	 */
	private Button saveBtn;

	private ImageView mHeadImg;

	/**
	 * Holds a request just long enough to pass it to attachDestroyFutures; both callers clear it
	 * right after.
	 */
	private AgnettyFuture mFuture;

	// 拍照相关
	private static final String SAVE_FILE_NAME = "shop_picture.jpg";
	// 性别
	private String mSex = "1";
	// 年
	private String mYear;

	/**
	 * Reassigned on each sex click, so only the most recently opened sex dialog is referenced.
	 */
	private SexDialog dialog = null;
	// 用户信息
	private User mUser;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_mine);
	}

	@Override
	protected void initBaseViews() {
	}

	@Override
	protected void initViews() {
		((TextView) findViewById(R.id.id_title)).setText(R.string.activity_mine_infor);
		findViewById(R.id.id_back).setOnClickListener(this);

		findViewById(R.id.changePhoneClick).setOnClickListener(this);
		findViewById(R.id.sexClick).setOnClickListener(this);
		findViewById(R.id.yearClick).setOnClickListener(this);
		findViewById(R.id.mineHeadImg).setOnClickListener(this);
		findViewById(R.id.nickName).setOnClickListener(this);

		mHeadImg = (ImageView) findViewById(R.id.mineHeadImg);
		mHeadImg.setOnClickListener(this);
		mNickName = (TextView) findViewById(R.id.nickNameShow);

		bindPhone = (TextView) findViewById(R.id.bindPhone);
		sexTxt = (TextView) findViewById(R.id.sexTxt);
		bathTxt = (TextView) findViewById(R.id.bathDate);
		saveBtn = (Button) findViewById(R.id.saveBtn);
		saveBtn.setOnClickListener(this);

		initData();
	}

	private void initData() {
		// When no user row exists, only a toast is shown and every label keeps its layout default.
		mUser = DBServer.getInstance().getUser();
		if (mUser == null) {
			CommonUtil.toast(this, this.getResources().getString(R.string.activity_mine_infor_get_failed), 500);
		} else {
			OuerApplication ouer = OuerApplication.getInstance();
			String picUrl = mUser.getPicUrl();
			String sex = mUser.getSex();
			//检查是否显示拍的图片
			if (StringUtil.isNotBlank(picUrl))
				ouer.getImageLoader().displayImage(picUrl, mHeadImg, OuerApplication.mDefaultOptions);
			else {
				// 显示头像默认图片
				if (!StringUtil.isBlank(sex)) {
					// The default avatar follows sex: "1" gives the boy image, any other non-blank
					// value the girl image, and a blank value the boy image.
					mHeadImg.setImageResource(sex.equals("1") ? R.drawable.boy_01 : R.drawable.girl_01);
				} else {
					mHeadImg.setImageResource(R.drawable.boy_01);
				}
			}
			//昵称
			String nickName = mUser.getNickName();
			// The placeholder shown here is mapped back to an empty nickname when saving.
			mNickName.setText(StringUtil.isNotEmpty(nickName) ? nickName : this.getResources().getString(R.string.activity_mine_infor_default_nickname));

			//手机号
			String phone = mUser.getPhone();
			bindPhone.setText(formatePhone(phone).toString());
			// 性别
			if ("1".equals(sex)) {
				sexTxt.setText(this.getResources().getString(R.string.account_sex_man));
			} else if ("0".equals(sex)) {
				sexTxt.setText(this.getResources().getString(R.string.account_sex_women));
				// mSex starts as "1", so only a stored "0" changes it; any other stored value
				// still sends "1" on save.
				mSex = "0";
			}
			//生日(年)
			String birthday = mUser.getBirthday();
			if (!TextUtils.isEmpty(birthday)) {
				// A stored "0" means no birthday: the placeholder is shown and mYear stays null,
				// so a save sends a year time of 0.
				if (birthday.equals("0")) {
					bathTxt.setText(this.getResources().getString(R.string.activity_mine_infor_default_birthday));
				} else {
					bathTxt.setText(birthday);
					mYear = birthday;
				}
			}

		}
	}

	/**
	 * Replaces the characters at indexes 3 to 6 with '*', for example "13812345678" becomes
	 * "138****5678". A shorter string is masked only up to its length ("12345" gives "123**"), and
	 * null gives an empty builder.
	 */
	private StringBuilder formatePhone(String phone) {
		StringBuilder builder = new StringBuilder();
		if (phone != null) {
			int size = phone.length();
			for (int i = 0; i < size; i++) {
				if (i >= 3 && i < 7) {
					builder.append('*');
				} else {
					builder.append(phone.charAt(i));
				}
			}
		}
		return builder;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_back:
			finish();
			break;
		case R.id.yearClick:
			SelTimeDialog dialog = new SelTimeDialog(this, R.style.dialog,
					Integer.valueOf(bathTxt.getText().toString().equals("请选择") ? "0" : bathTxt.getText().toString()));
			dialog.show();
			dialog.setListener(new DialogListener() {
				public void year_sure(int year) {
					String y = year + "";
					bathTxt.setText(y);
					// The label always shows the picked year, but mYear and the save button change
					// only when it differs from the stored birthday.
					if (!y.equals(mUser.getBirthday())) {
						mYear = y;
						saveBtn.setVisibility(View.VISIBLE);
					}
				}
			});
			break;
		case R.id.mineHeadImg:
			// Opens the album picker in single-select mode with at most one image; the chosen path
			// returns under request 200.
			Intent intent = new Intent(this, PictureActivity.class);
			intent.putExtra("MUTI_CHECK", false);// 单选
			intent.putExtra("MAX_IMAGE", 1);
			startActivityForResult(intent, 200);
			break;
		case R.id.nickName:
			new NickNameDialog(this, new Handler.Callback() {
				public boolean handleMessage(Message msg) {
					// NickNameDialog reports the new name with what == 17; an empty name leaves
					// both the label and the save button unchanged.
					if (msg.what == 17) {
						String nick_name = (String) msg.obj;
						if (!StringUtil.isEmpty(nick_name)) {
							mNickName.setText(nick_name);
							saveBtn.setVisibility(View.VISIBLE);
						}
					}
					return false;
				}
			}).show();
			break;
		case R.id.changePhoneClick:
			// Confirming a number opens WriteCodeActivity for SMS verification; the number is
			// stored only if that activity returns RESULT_OK with a "phone" extra.
			PhoneDialog updateDialog = new PhoneDialog(this, R.style.dialog, PhoneDialog.DIALOG_TYPE.UPDATE_PHONE);
			updateDialog.show();
			updateDialog.setListener(new DialogListener() {
				public void update_phone_sure(String phone) {
					super.update_phone_sure(phone);
					Intent intent = new Intent(MineActivity.this, WriteCodeActivity.class);
					intent.putExtra("reg_phone", phone);
					intent.putExtra("sms_type", WriteCodeActivity.GET_CODE_TYPE.TYPE_REG);
					intent.putExtra("show_action", WriteCodeActivity.SHOW_ACTION.ACTION_CHANGE_PHONE);
					startActivityForResult(intent, 1193046);
				}
			});
			break;
		case R.id.sexClick:
			final String mSexMan = this.getResources().getString(R.string.account_sex_man);
			// 选择dialog
			final String mSelectedSex = sexTxt.getText().toString();
			// The dialog opens with "man" preselected only when the label matches the man string;
			// any other label, including an unset one, opens with "woman".
			if (mSelectedSex.equals(mSexMan)) {
				this.dialog = new SexDialog(this, R.style.dialog, true);
			} else {
				this.dialog = new SexDialog(this, R.style.dialog, false);
			}
			this.dialog.show();
			this.dialog.setListener(new DialogListener() {
				public void sex_sure(boolean isman) {
					// A choice equal to what the label showed when the dialog opened returns
					// early, so the save button appears only on a real change.
					if (isman) {
						if (mSelectedSex.equals(mSexMan))
							return;
						mSex = "1";
						sexTxt.setText(R.string.account_sex_man);
					} else {
						if (!mSelectedSex.equals(mSexMan))
							return;
						mSex = "0";
						sexTxt.setText(R.string.account_sex_women);
					}
					saveBtn.setVisibility(View.VISIBLE);
				}
			});
			break;
		case R.id.saveBtn:
			updateUserInfo();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 200:
			if (resultCode == RESULT_OK) {
				// The picker returns paths in "FILE_LIST" and only the first is used; it is
				// cropped 1:1 to 128x128 into the fixed getImageURI file, with the result arriving
				// as 204.
				ArrayList<String> list = data.getStringArrayListExtra("FILE_LIST");
				if (list != null && list.size() > 0) {
					String fpath = list.get(0);
					File f = new File(fpath);
					if (f.exists()) {
						CommonUtil.startPhotoZoom(MineActivity.this, Uri.fromFile(f), 1, 1, 128, 128,
								getImageURI(), 204);
					}
				}

			}
			break;
		case 201:
			if (resultCode == RESULT_OK) {
				String path = getImageURI().getPath();
				File file = new File(path);
				if (file.exists()) {
					File outFile = new File(
							StorageUtil.getFilePath(MineActivity.this, System.currentTimeMillis() + ".jpg"));
					if (file != null && file.exists()) {
						CommonUtil.startPhotoZoom(MineActivity.this, Uri.fromFile(outFile), 1, 1, 128, 128,
								Uri.fromFile(file), 204);
						break;
					}
					return;
				}
			}
			break;
		case 204:
			if (resultCode == RESULT_OK) {
				// The crop wrote to the fixed getImageURI path, so the result is read from there
				// rather than from the returned intent.
				String imagePath = getImageURI().getPath();
				File file = new File(imagePath);
				if (file.exists()) {
					LogUtil.d(">>>>>> file.length=" + file.length());
					uploadImage(imagePath);
				}
			}
			break;
		case 1193046:
			// 更换手机
			if (resultCode == RESULT_OK && mUser != null) {
				String phone = data.getStringExtra("phone");
				if (StringUtil.isNotEmpty(phone)) {
					mUser.setPhone(phone);
					DBServer.getInstance().saveUser(mUser);
					bindPhone.setText(formatePhone(phone).toString());
				}
			}
			break;
		}
		// The superclass is called after the local handling for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/** 上传图片到服务器 */
	public void uploadImage(String imagePath) {
		// Nothing is uploaded when the file is missing.
		final File file = new File(imagePath);
		if (file.exists()) {
			mFuture = OuerApplication.mOuerFuture.upLoadHeadImage(file.getName(), file.getPath(),
					new OuerFutureListener(this) {
						@Override
						public void onComplete(AgnettyResult result) {
							super.onComplete(result);
							if (result == null)
								CommonUtil.toast(MineActivity.this,
										MineActivity.this.getResources().getString(R.string.common_upload_img_failed),
										1000);
							else {
								// Only the first returned entry's URL is used; an empty list or a
								// null URL gives the failure toast.
								UploadAvatarResp resp = (UploadAvatarResp) result.getAttach();
								List<UpLoadFileVO> info = resp.getData();
								if (info != null && info.size() != 0) {
									UpLoadFileVO img = info.get(0);
									final String url = img.getUrl();
									if (url == null)
										CommonUtil.toast(MineActivity.this,
												MineActivity.this.getResources()
														.getString(R.string.common_upload_img_failed),
												1000);
									else {
										OuerApplication ouer = OuerApplication.getInstance();
										ouer.getImageLoader().displayImage(url, mHeadImg,
												OuerApplication.mDefaultOptions);
										// The new URL is stored locally, and RESULT_OK tells the
										// caller that the profile changed.
										mUser.setPicUrl(url);
										DBServer.getInstance().updateUser(mUser);
										MineActivity.this.setResult(RESULT_OK);
										CommonUtil.toast(MineActivity.this,
												MineActivity.this.getResources()
														.getString(R.string.common_upload_img_successed),
												1000);
									}
								} else {
									CommonUtil.toast(MineActivity.this,
											MineActivity.this.getResources()
													.getString(R.string.common_upload_img_failed),
											1000);
								}
							}
						}

						@Override
						public void onException(AgnettyResult result) {
							super.onException(result);
						}
					});
		}
		// Registers the request with the base activity through attachDestroyFutures; the field is
		// only a temporary holder, so it is cleared.
		attachDestroyFutures(mFuture);
		mFuture = null;
	}

	/**
	 * Always the same file, so the crop output and the later read agree, and each new crop
	 * overwrites the last one.
	 */
	private Uri getImageURI() {
		File file = new File(StorageUtil.getFilePath(this, SAVE_FILE_NAME));
		return Uri.fromFile(file);
	}

	/** 更新个人信息 */
	private void updateUserInfo() {
		final WaitingDialog dialog = new WaitingDialog(this, R.string.common_handle_ing);
		// Becomes the epoch milliseconds of January 1 of mYear in the device's default time zone;
		// it stays 0 when mYear is blank or unparsable.
		long yearTime = 0;
		if (StringUtil.isNotBlank(mYear)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			Date year = null;
			try {
				year = sdf.parse(String.valueOf(mYear));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (year != null)
				yearTime = year.getTime();
		}
		// The nickname is read from the label. The placeholder shown when no nickname was ever set
		// is sent as an empty nickname, which the server leaves unchanged.
		String nickName = mNickName.getText().toString();
		mFuture = OuerApplication.mOuerFuture.updateUserInfo(nickName.equals(getString(R.string.activity_mine_infor_default_nickname)) ? "" : nickName, yearTime, mSex, "", "",
				new OuerFutureListener(this) {
					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						// The waiting dialog is shown only once the request starts and is
						// cancelled in the completion, exception and no-network callbacks.
						dialog.show();
					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						dialog.cancel();
						// A missing result leaves the save button visible so the user can retry.
						if (result == null || result.getAttach() == null) {
							OuerUtil.toast(mContext,
									MineActivity.this.getResources()
											.getString(R.string.activity_mine_modify_failed));
							return;
						}
						saveBtn.setVisibility(View.GONE);
						User info = (User) result.getAttach();
						// The server's id is kept unless it is empty. Only non-empty returned
						// fields overwrite mUser, so a partial response keeps the earlier local
						// values, and mUser rather than info is saved.
						info.setId(TextUtils.isEmpty(info.getId()) ? mUser.getId() : info.getId());
						String nickName = info.getNickName();
						if (StringUtil.isNotEmpty(nickName)) {
							mUser.setNickName(nickName);
						}
						String sex = info.getSex();
						if (StringUtil.isNotEmpty(sex)) {
							mUser.setSex(sex);
						}
						String birthday = info.getBirthday();
						if (StringUtil.isNotEmpty(birthday)) {
							mUser.setBirthday(birthday);
						}
						DBServer.getInstance().saveUser(mUser);
						MineActivity.this.setResult(RESULT_OK);
						OuerUtil.toast(mContext,
								MineActivity.this.getResources().getString(R.string.activity_mine_modify_successed));
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						dialog.cancel();
						// The message of an OuerException is shown as is when present; every other
						// case shows the generic failure text.
						Exception ex = result.getException();
						if (ex instanceof OuerException) {
							if (!TextUtils.isEmpty(ex.getMessage())) {
								OuerUtil.toast(mContext, ex.getMessage());
							} else {
								OuerUtil.toast(mContext, R.string.common_handle_fail);
							}
						} else {
							OuerUtil.toast(mContext, R.string.common_handle_fail);
						}
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						// Only dismisses the waiting dialog; no toast is shown in this method.
						dialog.cancel();
					}
				});
		attachDestroyFutures(mFuture);
		mFuture = null;
	}
}
