/*
 * Drives the home screen: a swipeable deck of three guide cards, a side drawer showing the
 * signed-in user's profile and account actions, an upgrade check, and Weibo sharing. Setup runs
 * through the base-class hooks initLayout, which builds the card list and starts a silent upgrade
 * query, and initViews, which wires the buttons, the card deck, the registration receiver and the
 * first-launch dialogs. Login state comes from a stored setting plus the user row in the local
 * database. initData renders the drawer from both, and it runs again when a login, profile,
 * settings or help screen returns RESULT_OK. The Weibo SsoHandler is kept in a field so
 * onActivityResult can forward results to it, and share replies arrive through onNewIntent or a
 * recreated onCreate.
 */
package com.dalrotia.app.lock.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.base.MainActivityGuideImgInfo;
import com.dalrotia.app.lock.data.bean.base.UpdateInfo;
import com.dalrotia.app.lock.data.bean.table.Feedback;
import com.dalrotia.app.lock.data.bean.table.User;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.share.AccessTokenKeeper;
import com.dalrotia.app.lock.share.ShareHelper;
import com.dalrotia.app.lock.system.service.UpdateApkService;
import com.dalrotia.app.lock.ui.adapter.CommBaseAdapter;
import com.dalrotia.app.lock.ui.adapter.CommViewHolder;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.dialog.GuideDialog;
import com.dalrotia.app.lock.ui.dialog.MainSettingPermissionDialog;
import com.dalrotia.app.lock.ui.dialog.NewVersionDialog;
import com.dalrotia.app.lock.ui.dialog.ShareDialog;
import com.dalrotia.app.lock.ui.dialog.UpgradeAppDialog;
import com.dalrotia.app.lock.ui.dialog.WaitingDialog;
import com.dalrotia.app.lock.ui.dialog.WindowPopMore;
import com.dalrotia.app.lock.ui.widget.OvalImageView;
import com.dalrotia.app.lock.ui.widget.cardview.SwipeFlingAdapterView;
import com.dalrotia.app.lock.ui.widget.listener.DialogListener;
import com.dalrotia.app.lock.utils.AppType;
import com.dalrotia.app.lock.utils.OSType;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.dalrotia.app.lock.utils.PermissionCheckUntil;
import com.dalrotia.app.lock.utils.SettingUtil;
import com.dalrotia.app.lock.utils.StringUtil;
import com.dalrotia.app.lock.utils.UiSkipUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StorageUtil;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.DBServer;

/**
 * Home activity. It listens for its own clicks, card swipes, drawer events, "more" menu choices
 * and Weibo share responses.
 */
@SuppressLint("InflateParams")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class MainActivity extends BaseActivity implements View.OnClickListener,
        SwipeFlingAdapterView.onFlingListener, DrawerLayout.DrawerListener, WindowPopMore.ShowListener,
        IWeiboHandler.Response {
    // Time of the last back press that showed the exit hint, in milliseconds. It is static, so the
    // value lives as long as the process and is shared by every instance of this activity.
    private static long exitTime = 0;
    private SwipeFlingAdapterView flingContainer;
    private LinearLayout mLeftmenu;
    private DrawerLayout mDrawerLayout;
    private TextView mLoginN, mLoginS, mLoginY, mStartLogin;
    private Button mPassword;
    private Button mFeedback;
    private OvalImageView headImg;
    private WaitingDialog dialog;
    // Running upgrade-check request. It is cancelled in onDestroy and replaced on each
    // checkUpgrade call.
    private AgnettyFuture mFuture;
    // Runs database work off the main thread. It is shut down in onDestroy, which lets queued
    // tasks finish but accepts no new ones.
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private ArrayList<MainActivityGuideImgInfo> mGuideImgs;
    private CommBaseAdapter mAdapter = null;
    private LinearLayout mLoginedView;
    // User row cached from the database. It is reloaded after login or profile screens return, and
    // initData reads it.
    private User mUser;
    // Created on each share click. AuthSinaWeibo calls into it, so that method needs a share click
    // to have happened first.
    private ShareDialog mShareDialog;
    private AgnettyFuture mGetScoreFuture;
    private AgnettyFuture mQueryBannersFuture;
    private boolean mIsClearShadow;
    private ImageView updateToast;//版本更新小红点

    /** 微博授权 */
    public SsoHandler mSsoHandler;
    /** 微博分享 */
    private IWeiboShareAPI mWeiboShareAPI = null;
    /** 认证信息 */
    public AuthInfo mAuthInfo;
    /** 封装了 "access_token"，"expires_in"．"refresh_token"*/
    public Oauth2AccessToken mAccessToken;

    /*
     * Activity创建方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first, before the share API and intent checks below.
        super.onCreate(savedInstanceState);
        // The share API object must exist before any Weibo response is handled, both here and in
        // onNewIntent.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, ShareHelper.WEIBO_APP_ID);
        if(savedInstanceState != null){
            // Only a recreated activity handles the launching intent as a Weibo reply. A fresh
            // instance that receives one later gets it through onNewIntent instead.
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
        initDevFeedBack();
        /*
        *  根据参数直接跳到锁屏的界面
         */
        if(getIntent().getBooleanExtra("jumpToLock",false)) {
            // A launch intent carrying jumpToLock=true opens the lock-switch screen on top right
            // away. When the extra is missing it defaults to false.
            UiSkipUtil.INSCANCE.showActivity(this, LockingSwitchActivity.class);
        }
    }

    /*
     * 初始化 程序开发者反馈信息
     */
    private void initDevFeedBack() {
        //没有时添加一条开发者反馈消息
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool thread so the database query stays off the UI thread. The row
                // is inserted only when none exists, so repeated launches never add duplicates.
                if (!DBServer.getInstance().feedbToastIsExist()) {
                    final String devMsg = getString(R.string.feedback_toast);
                    // The three leading 1s are passed to the Feedback constructor as they stand;
                    // the message text is read from resources.
                    Feedback info = new Feedback(1, 1, 1, devMsg);
                    DBServer.getInstance().saveFeedback(info);
                }
            }
        });
    }

    /*
     * 初始化布局
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
        mGuideImgs = new ArrayList<MainActivityGuideImgInfo>();
        // Three guide cards in display order. removeFirstObjectInAdapter rotates this same list,
        // so the deck cycles through them without ever running out.
        mGuideImgs.add(new MainActivityGuideImgInfo(R.drawable.activity_main_home_1));
        mGuideImgs.add(new MainActivityGuideImgInfo(R.drawable.activity_main_home_2));
        mGuideImgs.add(new MainActivityGuideImgInfo(R.drawable.activity_main_home_3));
        // Passing true makes the check silent: no waiting dialog is created, and a newer version
        // only shows the red dot.
        checkUpgrade(true);
    }

    /*
     * 初始化基类视图
     */
    @Override
    protected void initBaseViews() {
    }

    /*
     * 初始化视图
     */
    @Override
    protected void initViews() {
        // Registers this activity to receive the settings, course and common-questions callbacks
        // from the "more" popup.
        WindowPopMore.onShowListener(this);//监听更多菜单的跳转回调
        updateToast =(ImageView)findViewById(R.id.updateToast);
        // 实例化侧边栏和右边的按钮并做监听
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLeftmenu = (LinearLayout) findViewById(R.id.id_left_menu);
        findViewById(R.id.id_left).setOnClickListener(this);
        findViewById(R.id.id_right).setOnClickListener(this);
        // 更多活动
        findViewById(R.id.id_acts).setOnClickListener(this);
        mPassword = (Button) findViewById(R.id.id_update_pwd);
        mPassword.setOnClickListener(this);
        findViewById(R.id.id_about).setOnClickListener(this);
        findViewById(R.id.id_update).setOnClickListener(this);
        mFeedback = (Button) findViewById(R.id.id_feedback);
        mFeedback.setOnClickListener(this);
        findViewById(R.id.id_share).setOnClickListener(this);
        mDrawerLayout.findViewById(R.id.id_person).setOnClickListener(this);
        // The drawer callbacks refresh the card adapter whenever the drawer opens or closes.
        mDrawerLayout.setDrawerListener(this);
        mStartLogin = (TextView) mDrawerLayout.findViewById(R.id.id_login_view);
        mLoginedView = (LinearLayout) mDrawerLayout.findViewById(R.id.id_logined_view);
        mLoginN = (TextView) mDrawerLayout.findViewById(R.id.id_login_name);
        mLoginS = (TextView) mDrawerLayout.findViewById(R.id.id_login_sex);
        mLoginY = (TextView) mDrawerLayout.findViewById(R.id.id_login_year);
        headImg = (OvalImageView) mDrawerLayout.findViewById(R.id.id_head_img);
        headImg.setOnClickListener(this);
        // 侧面滑动的Card
        flingContainer = (SwipeFlingAdapterView) findViewById(R.id.frame);
        flingContainer.setFlingListener(this);
        // The adapter holds a reference to mGuideImgs. Changing that list and then calling
        // notifyDataSetChanged is how the deck gets reordered.
        flingContainer.setAdapter(mAdapter = new CommBaseAdapter<MainActivityGuideImgInfo>(
                MainActivity.this, mGuideImgs, R.layout.item) {
            @Override
            public void convert(CommViewHolder holder, MainActivityGuideImgInfo t) {
                // Binds each card's image from its resource id.
                int imgResId = t.getmImgResId();
                View convertView = holder.getConertView();
                holder.setImageResource(R.id.guideImg, imgResId);
                // The card's "Now" button opens the lock-switch screen. The listener is set again
                // each time a view is bound, which replaces the old one rather than adding
                // another.
                convertView.findViewById(R.id.Now).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, LockingSwitchActivity.class);
                        MainActivity.this.startActivity(intent);
                    }
                 });
            }
        });
        // Only a logged-out user listens for the registration-success broadcast. onReceive then
        // switches the drawer to its logged-in state.
        if (!isLogin())
            registerAction("com.torbeno.android.aimei.BROADCAST_ACTION.REG_SUCCESS_ACTION");
        // The user is loaded before initData, which reads mUser. A null here makes initData show
        // the logged-out drawer even if the login flag is set.
        mUser = DBServer.getInstance().getUser();
        initData();
        //检测是否为第一次启动
        if (SettingUtil.getSetting_firstGuide(this)) {
            new GuideDialog(this).show();
            new MainSettingPermissionDialog(this).show(); // 显示权限引导
        } else if (PermissionCheckUntil.checkSystemAlterWindow(this) == AppOpsManager.MODE_IGNORED) { // 检测权限
            new MainSettingPermissionDialog(this).show(); // 显示权限引导
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending network callbacks from touching this activity's views after it is
        // destroyed.
        if (mFuture != null)
            mFuture.cancel();
        if (mQueryBannersFuture != null)
            mQueryBannersFuture.cancel();
        if (cachedThreadPool != null)
            cachedThreadPool.shutdown();
        // Unregisters unconditionally, even when initViews registered nothing because the user was
        // already logged in.
        unregisterAction("com.torbeno.android.aimei.BROADCAST_ACTION.REG_SUCCESS_ACTION");
    }

    /**
     * 初始化数据
     */
    @SuppressLint({ "SimpleDateFormat", "InflateParams" })
    private void initData() {
        // The drawer is filled only when the login flag is set and a user row exists. Otherwise
        // the else branch shows the logged-out layout.
        if (isLogin() && mUser != null) {
            mStartLogin.setVisibility(View.GONE);
            mLoginedView.setVisibility(View.VISIBLE);
            mPassword.setVisibility(View.VISIBLE);
            mFeedback.setVisibility(View.VISIBLE);
            // Each profile field is shown only when non-blank. A blank field leaves whatever text
            // the view already holds.
            String value = mUser.getNickName();
            if (StringUtil.isNotBlank(value)) {
                mLoginN.setText(value);
            }
            value = mUser.getBirthday();
            if (StringUtil.isNotBlank(value)) {
                mLoginY.setText(value);
            }
            value = mUser.getSex();
            if (StringUtil.isNotBlank(value)) {
                // Sex "1" shows 男 (male). Any other non-blank value shows 女 (female).
                mLoginS.setText(value.equals("1") ? "男" : "女");
            }
            String picUrl = mUser.getPicUrl();
            if (!TextUtils.isEmpty(picUrl)) {
                OuerApplication.getInstance()
                        .getImageLoader()
                        .displayImage(picUrl, headImg,
                                OuerApplication.mDefaultOptions);
            }
            OuerApplication ouerApp = OuerApplication.getInstance();
            // At this point value holds the sex string. The avatar falls back from the photo URL,
            // to a sex-based default (boy_01 for "1", girl_01 otherwise), to boy_01 when sex is
            // blank.
            if (StringUtil.isNotBlank(picUrl)) {
                ouerApp.getImageLoader().displayImage(picUrl,
                        headImg, OuerApplication.mDefaultOptions);
            } else if (!StringUtil.isBlank(value)) {
                // 没有头像时按性别显示默认头像
                headImg.setImageResource(value.equals("1") ? R.drawable.boy_01
                        : R.drawable.girl_01);
            } else {
                headImg.setImageResource(R.drawable.boy_01);
            }
        } else {
            // The logged-out state hides the profile block, the password button and the feedback
            // button, and shows the login prompt.
            headImg.setImageResource(R.drawable.girl_01);
            mLoginedView.setVisibility(View.GONE);
            mStartLogin.setVisibility(View.VISIBLE);
            mPassword.setVisibility(View.GONE);
            mFeedback.setVisibility(View.GONE);
        }
    }

    /*
     * @see
     * com.dalrotia.app.lock.ui.widget.cardview.SwipeFlingAdapterView.
     * onFlingListener
     * #removeFirstObjectInAdapter(boolean)
     */
    @SuppressWarnings("unchecked")
    @Override
    public void removeFirstObjectInAdapter(boolean isUp) {
        mIsClearShadow = true;
        mAdapter.notifyDataSetChanged();
        // Rotates the swiped front card to the back. For example, [home_1, home_2, home_3] becomes
        // [home_2, home_3, home_1]. remove(Object) drops the first element equal to info.
        MainActivityGuideImgInfo info = (MainActivityGuideImgInfo)mAdapter.getItem(0);
        mGuideImgs.remove(info);
        mGuideImgs.add(info);
        // Redraws the deck with the new order.
        mAdapter.notifyDataSetChanged();
    }

    /*
     * @see com.dalrotia.app.lock.ui.widget.cardview.SwipeFlingAdapterView
     * .onFlingListener
     * #onAdapterAboutToEmpty(int)
     */
    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Reads only the stored login flag. It does not check whether a user row exists.
        return SettingUtil.getSetting_islogin(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The person row and the avatar share one action. A logged-out user goes to login with
        // request code 1; a logged-in user goes to the profile screen with code 2.
        // onActivityResult reloads the user for both codes.
        case R.id.id_person:
        case R.id.id_head_img: {
            if (!isLogin()) {
                Intent lIntent = new Intent(MainActivity.this, LoginActivity.class);
                // is_result=true is passed to the login screen as an extra.
                lIntent.putExtra("is_result", true);
                UiSkipUtil.INSCANCE.showActivity(MainActivity.this, lIntent,
                        1);
            } else {
                Intent it = new Intent(MainActivity.this, MineActivity.class);
                UiSkipUtil.INSCANCE.showActivity(MainActivity.this, it,
                        2);
            }
        }
            break;
        case R.id.id_acts:
            Intent intent = new Intent(MainActivity.this, WebActsActivity.class);
            // The activities page URL is the shared H5 base URL with a fixed path appended.
            intent.putExtra("url",
                    OuerCst.OUER_H5_URL + "tryAppInfo/getActivityInfo");
            UiSkipUtil.INSCANCE.showActivity(MainActivity.this, intent);
            break;
        case R.id.id_update_pwd:
            UiSkipUtil.INSCANCE.showActivity(MainActivity.this,
                    UpdatePassActivity.class);
            break;
        case R.id.id_feedback:
            UiSkipUtil.INSCANCE.showActivity(MainActivity.this,
                    FeedbackActivity.class);
            break;
        case R.id.id_update:
            // 检测更新
            checkUpgrade(false);
            break;
        case R.id.id_about:
            // 关于
            UiSkipUtil.INSCANCE.showActivity(MainActivity.this,
                    AboutActivity.class);
            break;
        case R.id.id_share:
            mShareDialog = new ShareDialog(MainActivity.this);
            mShareDialog.show();
            break;
        case R.id.id_left:
            mDrawerLayout.openDrawer(mLeftmenu);
            break;
        case R.id.id_right:
            // 主页上的右边按钮
            WindowPopMore pop = new WindowPopMore(MainActivity.this);
            pop.showAsDropDown(v);
            break;
        default:
            break;
        }
    }

    /**
     * 退出应用程序
     * 
     * @param context
     */
    public void exitApp(Context context) {
        // Two back presses within 2000 ms exit. For example, a press at t=10000 with exitTime 0
        // gives a gap of 10000, so it shows the hint and stores 10000. A press at t=11500 gives a
        // gap of 1500, which is at most 2000, so the activity finishes.
        if (System.currentTimeMillis() - exitTime > 2000) {
            OuerUtil.toast(context, R.string.common_tip_exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            ((Activity) context).finish();
        }
    }

    /*
     * @see android.app.Activity#dispatchKeyEvent(android.view.KeyEvent)
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Defaults to consumed. Only the branch that hands the event to super takes its return
        // value.
        boolean result = true;
        // Intercepts back key-downs only while the drawer is not showing. When the drawer is
        // showing, back goes to the normal handling instead.
        if (!mDrawerLayout.isDrawerVisible(mLeftmenu)
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_UP) {
            exitApp(this);
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    /**
     * 检测版本更新
     * 
     * @param isQuery
     */
    private void checkUpgrade(final boolean isQuery) {
        if (!isQuery) {
            // Only an explicit check creates the waiting dialog. The callbacks below use dialog ==
            // null to tell a silent check from an explicit one.
            dialog = new WaitingDialog(this, R.string.common_handle_ing);
        }
        // The request carries the installed version code plus the Android OS type and the SUOPING
        // app type. A non-null attachment on the result is read as an UpdateInfo for a newer
        // version.
        mFuture = OuerApplication.mOuerFuture.checkUpgrade(
                OuerUtil.getVersionCode(this), OSType.Android.name(),
                AppType.SUOPING.name(), new OuerFutureListener(this) {

                    @SuppressWarnings({ "rawtypes" })
                    @Override
                    public void onStart(final AgnettyResult result) {
                        super.onStart(result);
                        if (dialog != null)
                            dialog.show();
                    }

                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    @Override
                    public void onComplete(final AgnettyResult result) {
                        super.onComplete(result);
                        // Silent path: with no dialog, a found update only toggles the red dot,
                        // and no upgrade dialog is ever shown.
                        if (dialog == null) {
                            if (result != null && result.getAttach() != null) {
                                if (isQuery) {
                                    updateToast.setVisibility(View.VISIBLE);
                                } else {
                                    updateToast.setVisibility(View.GONE);
                                }
                            }
                            return;
                        } else {
                            dialog.dismiss();
                            // The listener is attached after dismiss. It chooses between the
                            // upgrade dialog, when an UpdateInfo is attached, and the
                            // no-new-version dialog.
                            dialog.setListener(new DialogListener() {
                                @Override
                                public void closed() {
                                    super.closed();
                                    if (result != null
                                            && result.getAttach() != null) {
                                        // Hides the red dot because the user is now seeing the
                                        // upgrade offer.
                                        updateToast.setVisibility(View.GONE);
                                        final UpdateInfo info = (UpdateInfo) result
                                                .getAttach();
                                        UpgradeAppDialog dialog = new UpgradeAppDialog(
                                                MainActivity.this,
                                                R.style.dialog, info);
                                        dialog.show();
                                        dialog.setListener(new DialogListener() {
                                            @Override
                                            public void down_apk(String path) {
                                                // A download starts only when the update has a URL
                                                // and the download service is not already in the
                                                // DOWN_ING state. Otherwise a toast explains why
                                                // nothing happened.
                                                if (TextUtils.isEmpty(info
                                                        .getUrl())) {
                                                    OuerUtil.toast(mContext,
                                                            R.string.common_downurl_null);
                                                } else if (UpdateApkService
                                                        .getDownStatue() == UpdateApkService.DOWN_ING) {
                                                    OuerUtil.toast(mContext,
                                                            R.string.common_upgrade_downing);
                                                } else {
                                                    startUpdateApk(info
                                                            .getUrl());
                                                }
                                            }
                                        });
                                    } else {
                                        new NewVersionDialog(MainActivity.this,
                                                R.style.dialog).show();
                                    }
                                }
                            });
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                        }
                    }

                    @SuppressWarnings({ "rawtypes" })
                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        // The waiting dialog is closed on failure so it does not stay on screen.
                        if (dialog != null)
                            dialog.cancel();
                        Exception ex = result.getException();
                        // A server error with its own message shows that text. An empty message or
                        // any other exception shows the generic failure string.
                        if (ex instanceof OuerException) {
                            if (!TextUtils.isEmpty(ex.getMessage())) {
                                OuerUtil.toast(mContext, ex.getMessage());
                            } else {
                                OuerUtil.toast(mContext,
                                        R.string.common_handle_fail);
                            }
                        } else {
                            OuerUtil.toast(mContext, R.string.common_handle_fail);
                        }
                    }

                    @SuppressWarnings({ "rawtypes" })
                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                        // With no network, only the waiting dialog is closed. The base listener's
                        // onNetUnavaiable runs first.
                        if (dialog != null)
                            dialog.cancel();
                    }
                });
        // The request is registered with the base class along with the activity's other futures.
        attachDestroyFutures(mFuture);
    }

    /* 侧滑菜单的拉起监听事件 */
    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Refreshes the card views when the drawer finishes opening.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Refreshes the card views again when the drawer closes.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSettingUi() {
        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
        // Request code 3 makes onActivityResult rerun initData when settings returns RESULT_OK.
        UiSkipUtil.INSCANCE.showActivity(MainActivity.this, intent,
                3);
    }

    @Override
    public void showCourseUi() {
        Intent intent = new Intent(MainActivity.this, HelpActivity.class);
        // Also uses code 3, so returning from help refreshes the drawer the same way.
        UiSkipUtil.INSCANCE.showActivity(MainActivity.this, intent,
                3);
    }

    @Override
    public void showCommQstUi() {
        // Opened without a request code, so its result is not handled.
        UiSkipUtil.INSCANCE.showActivity(MainActivity.this,
                CommQuestActivity.class);
    }

    /**
     * 版本更新
     * 
     * @param apkUrl
     */
    public synchronized void startUpdateApk(final String apkUrl) {
        // Runs on a new thread, so creating the directory and deleting the old file stay off the
        // UI thread. The method is synchronized, but that only orders the thread launches, not the
        // work inside them.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                String path = StorageUtil.createFileDir(MainActivity.this,
                        StorageUtil.TYPE_APK);
                // The downloaded package is stored as <packageName>.apk. Any earlier copy is
                // removed before the service starts a new download.
                File file = new File(path + "/" + getPackageName() + ".apk");
                if (file.exists())
                    file.delete();
                Intent intent = new Intent(MainActivity.this,
                        UpdateApkService.class);
                // The service reads the download address from the UPDATE_URL extra.
                intent.putExtra("UPDATE_URL", apkUrl);
                startService(intent);
                // Because quit() comes before loop(), loop() returns at once and the thread ends
                // right after starting the service.
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Profile data is refreshed only on RESULT_OK. Code 1 (login) falls through to code 2
        // (profile), both reload the user from the database, and code 3 only re-renders with the
        // cached user.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 1:
                // 登录返回
            case 2: {
                mUser = DBServer.getInstance().getUser();
                initData();
            }
                break;
            case 3:
                initData();
                break;
            }
        }

        // Forwarded for every request code and result, after the checks above, so a Weibo SSO
        // authorization started in AuthSinaWeibo can complete.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    @Override
    protected void onReceive(Intent intent) {
        // After registration the old user row is deleted and the login flag is set. RegInitData
        // then shows the logged-in layout without filling in any profile fields.
        if ("com.torbeno.android.aimei.BROADCAST_ACTION.REG_SUCCESS_ACTION".equals(intent.getAction())) {
            DBServer.getInstance().delUser();
            SettingUtil.setSetting_islogin(this, true);
            RegInitData();
        }
    }
    @SuppressLint("InflateParams")
    private void RegInitData() {
        // Mirrors the visibility half of initData's logged-in branch. With the flag just set to
        // true in onReceive, this branch always runs.
        if(isLogin()){
            mStartLogin.setVisibility(View.GONE);
            mLoginedView.setVisibility(View.VISIBLE);
            mPassword.setVisibility(View.VISIBLE);
            mFeedback.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 微博登录验证
     */
    @SuppressWarnings("deprecation")
	public void AuthSinaWeibo() {
        // A stored token that is still valid skips authorization and shares straight away. Both
        // paths call mShareDialog, so a share dialog must have been created first.
        this.mAccessToken = AccessTokenKeeper.readAccessToken(this);
        if (this.mAccessToken.isSessionValid()) {
            mShareDialog.shareSinabyMainActivity();
        } else {
            mAuthInfo = new AuthInfo(MainActivity.this,
                    ShareHelper.WEIBO_APP_ID, "http://redirect.example/", "");
            // Kept in a field so onActivityResult can pass the SSO result back to this handler.
            mSsoHandler = new SsoHandler(MainActivity.this, mAuthInfo);
            mSsoHandler.authorize(new WeiboAuthListener() {

                @Override
                public void onComplete(Bundle values) {
                    // A valid token is saved for later calls and then the share runs. An invalid
                    // one shows the failure text, plus the returned code when one is present.
                    mAccessToken = Oauth2AccessToken.parseAccessToken(values);
                    if (mAccessToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(MainActivity.this,
                                mAccessToken);
                        mShareDialog.shareSinabyMainActivity();
                    } else {
                        String code = values.getString("code");
                        String message = getString(R.string.common_share_fail);
                        if (!TextUtils.isEmpty(code)) {
                            message = message + "\nObtained the code: " + code;
                        }
                        OuerUtil.toast(MainActivity.this, message, Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onCancel() {
                    // The user backed out of authorization, so only the cancel notice is shown.
                    OuerUtil.toast(MainActivity.this, R.string.common_share_cancel);
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    OuerUtil.toast(MainActivity.this, R.string.common_share_fail);
                }

            });
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the share API read a reply delivered to this already-running activity.
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }
    
	
    @Override
	public void onResponse(BaseResponse baseResp) {
        // Error code 0 shows success, 1 shows cancelled and 2 shows denied. Any other code
        // produces no message.
        switch (baseResp.errCode) {
        case 0:
            OuerUtil.toast(this, R.string.common_share_ok);
            break;
        case 1:
            OuerUtil.toast(this, R.string.common_share_cancel);
            break;
        case 2:
            OuerUtil.toast(this, R.string.common_denied);
            break;
        }
	}

	// Declared native, so its body is provided through JNI rather than in Java.
	public native String stringFromJNI();
}
