/*
 * Builds an invite/share dialog whose platform buttons come from a list of ShareContent entries,
 * each naming a platform, title, image and URL. initViews loads the cached list from DBServer. If
 * that list is non-empty, the buttons are set up at once and a network request runs without
 * applying its result. If it is empty, the request's result sets the buttons up instead. A click
 * closes the dialog, then routes to toShare, SMS, Weibo authorization or a QR code request.
 */
package com.dalrotia.app.lock.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.base.ShareContent;
import com.dalrotia.app.lock.data.bean.base.ShareContentInfo;
import com.dalrotia.app.lock.data.bean.base.TaskDetailInfo;
import com.dalrotia.app.lock.data.enums.ETaskType;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.share.Platform;
import com.dalrotia.app.lock.share.ShareData;
import com.dalrotia.app.lock.share.ShareDataManager;
import com.dalrotia.app.lock.share.ShareHelper;
import com.dalrotia.app.lock.share.ShareMessage;
import com.dalrotia.app.lock.share.ShareResultListener;
import com.dalrotia.app.lock.share.domain.XDomain;
import com.dalrotia.app.lock.share.domain.vo.ShareTaskContentInfoVO;
import com.dalrotia.app.lock.share.extra.ICallback;
import com.dalrotia.app.lock.ui.activity.MainActivity;
import com.dalrotia.app.lock.ui.base.BaseDialog;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.DeviceUtil;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.DBServer;

/**
 * 邀请好友
 * 
 */
public class ShareDialog extends BaseDialog implements android.view.View.OnClickListener {

	/**
	 * Content text put on every VO the prep methods build, replacing any content the ShareContent
	 * entry carried.
	 */
	private static final String linkDesc = "关注今日锁屏，精彩内容不容错过~~";
	
	private Context mContext;
	private LinearLayout shareLayout;
	private LinearLayout wechatmoments;
	private LinearLayout wechat;
	private LinearLayout qq;
	private LinearLayout qzone;
	private LinearLayout sinaweibo;
	/**
	 * One VO per platform, filled by the matching prep method during initData. Each stays null
	 * when the loaded list has no entry for its platform.
	 */
	private ShareTaskContentInfoVO mWechatMoment;
	private ShareTaskContentInfoVO mWechat;
	private ShareTaskContentInfoVO mQQ;
	private ShareTaskContentInfoVO mWeiBo;
	private ShareTaskContentInfoVO mQzone;
	
	public ShareData mSD;
	/**
	 * Every VO the prep methods create, in list order. It is passed to mSD.setShareList at the end
	 * of initData.
	 */
	private ArrayList<ShareTaskContentInfoVO> mData;
	
	private AgnettyFuture mFuture;
	private AgnettyFuture mQrFuture;
	/**
	 * When non-null, share info is requested for this id instead of the default share info.
	 */
	private String mId = null;
	
	
	private List<ShareContent> mCurInfo = null;
	
	
	public ShareDialog(Context context) {
		super(context, R.style.dialog);
		dataPrep(context);
	}
	
	
	public ShareDialog(Context context,String id) {
		super(context, R.style.dialog);
		mId = id;
		dataPrep(context);
	}
	
	
	/**
	 * Shared by both constructors. It registers the QQ, Weibo and WeChat keys on a new XDomain and
	 * creates the ShareData and the VO list before any view setup uses them.
	 */
	private void dataPrep(Context context){
		this.mContext = context;
		XDomain xDo = new XDomain();
		xDo.registerQQKey(ShareHelper.QQ_APP_ID, ShareHelper.QQ_APP_SECERT);
		xDo.registerWBKey(ShareHelper.WEIBO_APP_ID, ShareHelper.WEIBO_APP_SECERT);
		xDo.registerWXKey(ShareHelper.WEIXIN_APP_ID, ShareHelper.WEIXIN_APP_SECERT);
		mSD = new ShareData(mContext);
		mData = new ArrayList<ShareTaskContentInfoVO>();
	}
	

	@Override
	protected void initLayout() {
		super.initLayout();
		
		// requestWindowFeature has to run before setContentView. The width is then set to 5/6 of
		// the screen width.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(true);
		Window w = getWindow();
		w.setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_invate_friend);

		WindowManager.LayoutParams params = w.getAttributes();
		params.width = DeviceUtil.getDevice(mContext).getWidth() * 5/6;
		w.setAttributes(params);
	}
	
	
	@Override
	protected void initViews() {
		super.initViews();
		shareLayout = (LinearLayout) this.findViewById(R.id.shareLayout);
		wechatmoments = (LinearLayout) this.findViewById(R.id.wechatmoments);
		wechat = (LinearLayout) this.findViewById(R.id.wechat);
		qq = (LinearLayout) this.findViewById(R.id.qq);
		qzone = (LinearLayout) this.findViewById(R.id.qzone);
		sinaweibo = (LinearLayout) this.findViewById(R.id.sinaweibo);
		this.findViewById(R.id.sms).setOnClickListener(this);
		this.findViewById(R.id.qr).setOnClickListener(this);
		wechatmoments.setOnClickListener(this);
		wechat.setOnClickListener(this);
		qq.setOnClickListener(this);
		qzone.setOnClickListener(this);
		sinaweibo.setOnClickListener(this);
		
		// With cached entries, the buttons are built now and the request passes false, so its
		// response is ignored. With none, the request passes true and initData runs when the
		// response arrives.
		mCurInfo = DBServer.getInstance().getShareContent();
		if(!ListUtil.isEmpty(mCurInfo)){
			initData();
			getShareInfo(false);
		}else{
			getShareInfo(true);
		}

	}
	
	
	private void initData() {
		// An empty or null list hides the whole button row and skips both the callback setup and
		// the registration with ShareDataManager.
		if(ListUtil.isEmpty(mCurInfo)){
			shareLayout.setVisibility(View.GONE);
		}else{
			shareLayout.setVisibility(View.VISIBLE);
			int size = mCurInfo.size();
			for(int i = 0 ; i< size ; i ++){
				ShareContent info = mCurInfo.get(i);
				// Platform names are compared with equals against the enum names, so a match must
				// be exact, including case. An entry with any other name is skipped, and its
				// button is not revealed here.
				if(info.getSharePlatform().equals(OuerCst.SHARE_PLATFORM.WechatMoments.name())){
					wechatmomentsDataPrep(info);
				}else if(info.getSharePlatform().equals(OuerCst.SHARE_PLATFORM.Wechat.name())){
					wechatDataPrep(info);
				}else if(info.getSharePlatform().equals(OuerCst.SHARE_PLATFORM.QQ.name())){
					qqDataPrep(info);
				}else if(info.getSharePlatform().equals(OuerCst.SHARE_PLATFORM.QZone.name())){
					qzoneDataPrep(info);
				}else if(info.getSharePlatform().equals(OuerCst.SHARE_PLATFORM.SinaWeibo.name())){
					weiboDataPrep(info);
				}
			}
		  
			
			// Result callback used by every share. toShare's per-message listener forwards into
			// it, and it shows a toast for cancel, success or failure. On failure, the platform's
			// own name is shown when present, otherwise the generic failure text.
			mSD.setResultCallback(new ShareResultListener() {

				@Override
				public void onCancel(Platform plat) {
					super.onCancel(plat);
					OuerUtil.toast(ShareDialog.this.mContext,
							R.string.common_share_cancel);
				}

				@Override
				public void onComplete(Platform plat) {
					super.onComplete(plat);
					OuerUtil.toast(ShareDialog.this.mContext,
							R.string.common_share_ok);
				}

				@Override
				public void onFailure(Platform plat) {
					super.onFailure(plat);
					if (plat != null && !TextUtils.isEmpty(plat.getPlatName())) {
						OuerUtil.toast(ShareDialog.this.mContext, plat.getPlatName());
					} else {
						OuerUtil.toast(ShareDialog.this.mContext,
								R.string.common_share_fail);
					}
				}

			});
			mSD.setSendCallback(new ICallback<String>() {

				@Override
				public void callback(String type) {
					OuerUtil.toast(ShareDialog.this.mContext, "setSendCallback" + type);
				}

			});
			
			// Runs only after both callbacks are in place. It hands the collected VOs to mSD and
			// registers mSD through ShareDataManager.
			mSD.setShareList(mData);
			ShareDataManager.getInstance().setShareData(mSD);
		}
	}
	
	

	@Override
	public void onClick(View v) {
		// The share dialog closes before any action runs. Even the QR button's request shows its
		// waiting and result dialogs after this one is gone.
		this.dismiss();
		
		
		switch (v.getId()) {
		
		case R.id.wechatmoments:
			toShare(mWechatMoment);
			break;
		case R.id.wechat:
			toShare(mWechat);
			break;
		case R.id.qq:
			toShare(mQQ);
			break;
		case R.id.qzone:
			toShare(mQzone);
			break;
		case R.id.sinaweibo:
			((MainActivity)mContext).AuthSinaWeibo();
			break;
		case R.id.sms:
			OuerUtil.sendSms(mContext, "","关注今日锁屏，精彩内容不容错过～");
			break;
		case R.id.qr:
			getMatrixInfo();
			break;
		}
	}
	

	

	
	
	/**
	 * 用于主界面分享新浪微博
	 * 
	 * */
	public void shareSinabyMainActivity(){
		// Uses the VO from weiboDataPrep, so initData must already have processed a SinaWeibo
		// entry.
		this.toShare(mWeiBo);
	}
	
	/**
	 * 调用平台分享
	 * */
	public void toShare(ShareTaskContentInfoVO info){
		ShareMessage message = new ShareMessage();
		message.setTitle(info.getTitle());
		message.setImgUrl(info.getImag());
		message.setTargetUrl(info.getUrl());
		// Falls back to the title when content is empty. VOs from the prep methods always carry
		// the non-empty linkDesc as content.
		message.setContent(TextUtils.isEmpty(info.getContent()) ? info.getTitle() : info.getContent());
		message.setPlatName(info.getSharePlatform());
		// Each message gets a listener that forwards to mSD's result callback, which initData
		// installs.
		message.setListener(new ShareResultListener() {

			@Override
			public void onComplete(Platform plat) {
				mSD.getResultCallback().onComplete(plat);
			}

			@Override
			public void onFailure(Platform plat) {
				mSD.getResultCallback().onFailure(plat);
			}

			@Override
			public void onCancel(Platform plat) {
				mSD.getResultCallback().onCancel(plat);
			}
		});
		
		// Routing uses equalsIgnoreCase. QZone and QQ go to their own ShareHelper methods, and
		// every other platform goes through shareByLoadBmp. Each of the three paths casts mContext
		// to Activity.
		if (info.getSharePlatform().equalsIgnoreCase(OuerCst.SHARE_PLATFORM.QZone.name())) {
			ShareHelper.getInstance().share2Qzone(
					(Activity) mContext, message);
		} else if (info.getSharePlatform().equalsIgnoreCase(OuerCst.SHARE_PLATFORM.QQ.name())){
			ShareHelper.getInstance().share2QQ(
					(Activity) mContext, message);
		} else {
			ShareHelper.getInstance((Activity) mContext).shareByLoadBmp(
					message);
		}
	}

	

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
		
	}
	
	@Override
	public void setOnCancelListener(android.content.DialogInterface.OnCancelListener listener) {
		super.setOnCancelListener(listener);
	};
	
	
	/**
	 * Every prep method follows one pattern. It reveals the platform's button, builds a fresh VO
	 * from the entry's title, image and URL with linkDesc as content, stores the VO in the
	 * platform field and appends it to mData.
	 */
	private void wechatDataPrep(ShareContent info){
		wechat.setVisibility(View.VISIBLE);
		mWechat = new ShareTaskContentInfoVO();
		mWechat.setSharePlatform(OuerCst.SHARE_PLATFORM.Wechat.name());
		mWechat.setTitle(info.getTitle());
		mWechat.setContent(linkDesc);
		mWechat.setImag(info.getImag());
		mWechat.setUrl(info.getUrl());
		mData.add(mWechat);
		
	}
	
	private void wechatmomentsDataPrep(ShareContent info){
		wechatmoments.setVisibility(View.VISIBLE);
		mWechatMoment = new ShareTaskContentInfoVO();
		mWechatMoment.setSharePlatform(OuerCst.SHARE_PLATFORM.WechatMoments.name());
		mWechatMoment.setTitle(info.getTitle());
		mWechatMoment.setContent(linkDesc);
		mWechatMoment.setImag(info.getImag());
		mWechatMoment.setUrl(info.getUrl());
		mData.add(mWechatMoment);
	}
	
	private void qzoneDataPrep(ShareContent info){
		qzone.setVisibility(View.VISIBLE);
		mQzone = new ShareTaskContentInfoVO();
		mQzone.setSharePlatform(OuerCst.SHARE_PLATFORM.QZone.name());
		mQzone.setTitle(info.getTitle());
		mQzone.setContent(linkDesc);
		mQzone.setImag(info.getImag());
		mQzone.setUrl(info.getUrl());
		mData.add(mQzone);
	}
	
	private void qqDataPrep(ShareContent info){
		qq.setVisibility(View.VISIBLE);
		mQQ = new ShareTaskContentInfoVO();
		mQQ.setSharePlatform(OuerCst.SHARE_PLATFORM.QQ.name());
		mQQ.setTitle(info.getTitle());
		mQQ.setContent(linkDesc);
		mQQ.setImag(info.getImag());
		mQQ.setUrl(info.getUrl());
		mData.add(mQQ);
	}
	
	private void weiboDataPrep(ShareContent info){
		sinaweibo.setVisibility(View.VISIBLE);
		mWeiBo = new ShareTaskContentInfoVO();
		mWeiBo.setSharePlatform(OuerCst.SHARE_PLATFORM.SinaWeibo.name());
		mWeiBo.setTitle(info.getTitle());
		mWeiBo.setContent(linkDesc);
		mWeiBo.setImag(info.getImag());
		mWeiBo.setUrl(info.getUrl());
		mData.add(mWeiBo);
	}
	
	
	
	/**********以下是网络请求*************************/
	
	/**
	 * 获取邀请的信息
	 */
	private void getShareInfo(boolean isSetData) {
		
		// Uses the id-based lookup, which requests the SHARE task type, when an id was given to
		// the constructor. Otherwise it makes the default share request.
		if(mId!=null){
			getShareInfoById(mId, isSetData);
		}else{
			getShareDefault(isSetData);
		}	
		
	}
	
	private void getShareInfoById(String id,final boolean isSetData){
		
		mFuture = OuerApplication.mOuerFuture.getLockNewsDetail(id, ETaskType.SHARE.name(), new OuerFutureListener(
				mContext) {

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				// The response is applied only on the network path. On the cached path it arrives
				// but is not used. A null attachment leaves the buttons as they were.
				if(isSetData){
					TaskDetailInfo shareInfo = (TaskDetailInfo)result.getAttach();
					if (shareInfo != null) {
						mCurInfo = shareInfo.getChannelShareUrl();
						initData();
					}
				}
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				OuerUtil.toast(mContext, "分享渠道获取失败");
			}
		});
		
		attachDestroyFutures(mFuture);
	}

	private void getShareDefault(final boolean isSetData){
	
		mFuture = OuerApplication.mOuerFuture.getShareDefault(new OuerFutureListener(
				mContext) {

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				if(isSetData){
					// Handled the same way as the id path, except that the attachment is a
					// ShareContentInfo rather than a TaskDetailInfo.
					ShareContentInfo shareInfo = (ShareContentInfo)result.getAttach();
					if (shareInfo != null) {
						mCurInfo = shareInfo.getChannelShareUrl();
						initData();
					}
				}
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				OuerUtil.toast(mContext, "分享渠道获取失败");
			}
		});

		attachDestroyFutures(mFuture);
	
	}
	
	
	/**
	 * 获取二维码
	 */
	private void getMatrixInfo() {
		
		// The waiting dialog is shown when the request starts and cancelled on both completion and
		// exception, so either outcome closes it.
		final WaitingDialog dialog = new WaitingDialog(mContext, R.string.common_handle_ing);
		
		mQrFuture = OuerApplication.mOuerFuture.getBitMatrix(new OuerFutureListener(
				mContext) {

			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				dialog.show();
			}
			
			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				dialog.cancel();
				String qrUrl = (String)result.getAttach();
				// A non-empty URL opens a QrCodeDialog with it. An empty or null result shows the
				// same failure toast as an exception.
				if(!TextUtils.isEmpty(qrUrl)){
					new QrCodeDialog(mContext, qrUrl).show();
				}else{
					OuerUtil.toast(mContext, "二维码获取失败");
				}
				
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				dialog.cancel();
				OuerUtil.toast(mContext, "二维码获取失败");
			}
		});
		
	}
	
}
