/*
 * Builds a lock-screen news list on the circular-progress layout: a header sits above an XListView
 * whose container's top margin follows the user's vertical drag, with the header moving at 1/1.7
 * of that rate. On release the container animates to full screen (margin 0) or back to its resting
 * margin, and resetView settles the layout. Pull-to-refresh, load-more and retry set paging fields
 * and call the subclass's getData or loadingRetry. Subclasses wrap requests in Requesting and
 * notRequesting. Header and row clicks open WebViewActivity with mSerWillNews.
 */
package com.dalrotia.app.lock.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.base.LockMhInfo;
import com.dalrotia.app.lock.ui.activity.WebViewActivity;
import com.dalrotia.app.lock.ui.widget.BaseLockingNewsPagerAdapter;
import com.dalrotia.app.lock.ui.widget.xlistview.PLA_AdapterView;
import com.dalrotia.app.lock.ui.widget.xlistview.XListView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 
 * 
 	*  @category 锁屏新闻碎片基类
	* @param BaseLockingNewsPagerAdapter<T> newspager 锁屏新闻pager容器
	* @param Bean mSerWillNews 链接传递 有序列化的类则在相应碎片传递
	*/
abstract public class BaseLockingNewsFragment<T> extends BaseCircularFragment implements
		XListView.IXListViewListener {

	/**
	 * Stores the handler for subclasses and builds a Chinese-locale date format with year, month
	 * and day in that order.
	 */
	public BaseLockingNewsFragment(Handler handler) {
		mOrderHandler = handler;
		mSdf = new SimpleDateFormat("yyyy年MM月dd日",Locale.CHINESE);
	}
	/**
	 * Divides list-container travel to get header travel: with a resting margin of 340 px, the
	 * header rises 340 / 1.7 = 200 px when the list reaches full screen.
	 */
	private final static double mScrollFactor = 1.7;		//滑动estimate 移动距离回弹参数
	/**
	 * Sentinel for resetView; like every value other than 0, it sends both views back to their
	 * resting places.
	 */
	public static final int SCROLL_RESET                =  -100;
	
	protected Context mContext;

	protected TextView mTopDate;
	protected TextView mTopTitle;
	protected RelativeLayout mNewsHeader;

	/* 显示图 */
	public BaseLockingNewsPagerAdapter<T> mNewspager;
	protected ArrayList<T> mList;
	/* 顶部图 */
	protected ImageView mTopImg;

	protected int mIndex;

	/* 语录 */
	protected Serializable mSerMhNews;
	/* web受序化 */
	protected Serializable mSerWillNews;
	
	public boolean isOrderLoaded = false;

	/* 完成请求 */
	protected Handler mOrderHandler;

	/* agnetty */
	protected AgnettyFuture mAgnettyFuture;

	/**
	 * Paging state rewritten by onRefresh, onLoadMore and the retry click right before they call
	 * getData or loadingRetry.
	 */
	protected boolean isPullFromEnd = false;
	protected int mPageNum = 0;
	protected int mSize = 16;
	/**
	 * Set by Requesting and cleared by notRequesting; while true, switchResumeTabs and
	 * emptyViewVisiable leave the loading and retry views as they are.
	 */
	public boolean isSlideAlreadyReq = false;
	
	protected SimpleDateFormat mSdf;
	
	protected String mNewsType;
	
	/**
	 * Static, so every instance shares it: the container's resting top margin, read from its
	 * layout params in init(); the most recent init() call wins.
	 */
	public static float mXlistViewY;
	private static float mNewHeaderY;
	
	protected XListView mXListView;
	
	private RelativeLayout mXlistViewContainer;

	@Override
	protected void initLayout() {
		// The base layout must be set first, since it holds the circularContent parent that
		// setContent fills; mContext must already be assigned, as the inflater is built from it.
		super.initLayout();
		setContent(R.layout.fragment_locking_news, mContext);
	}
	
	protected void setNewsHeader(int headerResId,Context context){
		View header = LayoutInflater.from(context).inflate(headerResId, null,true);
		ViewGroup headerRoot = (ViewGroup) findViewById(R.id.newsTop);
		headerRoot.addView(header);
	}
	
	//header滑动参数 
	private boolean isCancleScrollAni = false;
	/**
	 * Set only while a drag keeps the container margin between 0 and the resting margin; release
	 * animates only when it is true.
	 */
	private boolean isScrolling = false;
	protected boolean isSwipeRefresh = false;
	
	@Override
	protected void initViews() {
		super.initViews();
		
		//实例化xlistview
		mXListView = (XListView)findViewById(R.id.public_xlistview);
		mXListView.setPullLoadEnable(true);
		mXListView.setPullRefreshEnable(true);
		mXListView.setXListViewListener(this);
		// 使用onitemclick进入webview
		mXListView.setOnItemClickListener(mOnItemClickListener);
		//xlistview隐藏
		mXListView.setOnXlistViewVerticalScroll(monXlistViewVerticalScroll);
		mXlistViewContainer = (RelativeLayout)findViewById(R.id.xlistviewContainer);
		
		mTopImg = (ImageView)findViewById(R.id.locking_news_top_img);
		mTopDate = (TextView)findViewById(R.id.locking_news_bottom_date);
		mTopTitle = (TextView)findViewById(R.id.locking_news_bottom_title);
		
		mNewsHeader = (RelativeLayout)findViewById(R.id.newsTop);
		mNewsHeader.setOnClickListener(mOnClickListener);
		//先状态隐藏
		newsTopGone();
		// Reads the container's margin, so it must follow the lookups above.
		init();
	}
	
	private void init(){
		RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams)mXlistViewContainer.getLayoutParams();
		//xlistview初始距离
		mXlistViewY = mLayoutParams.topMargin;
		//顶部初始距离
		mNewHeaderY = (float) (mXlistViewY / mScrollFactor);
	}
	//重置view位置
	public void resetView(int end){
		// Called when a snap animation ends or is cancelled: an end of 0 puts the list full
		// screen, any other value restores the resting layout, and the list takes touches again.
		isScrolling = false;
		mXListView.setEnabled(true);
		if(FullScreenXlist && end == SCROLL_RESET){
			scrollToBottom();
		}else if(end == 0){		
			scrollToTop();
		}else{
			scrollToBottom();
		}
	}
	
	private void scrollToTop(){
		FullScreenXlist = true;
		scrollHeaderToTop();
		scrollXlistViewToTop();
	}
	
	private void scrollToBottom(){
		FullScreenXlist = false;
		scrollHeaderToBottom();
		scrollXlistViewToBottom();
	}
	
	private ValueAnimator mScrollAnimator;
	//停止时子view回弹
	private void smoothScroll(int start,final int end){
		// After CancleScrollAnimator, no snap runs until switchResumeTabs clears the flag, so the
		// views stay where the drag left them.
		if(isCancleScrollAni){
			isScrolling = false;
			return;
		}
		mScrollAnimator = ValueAnimator.ofInt(start,end);
		mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator arg0) {
				mNewTopMargin = (Integer) arg0.getAnimatedValue();
				RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams)mXlistViewContainer.getLayoutParams();
				RelativeLayout.LayoutParams mNewsHeaderParams = (RelativeLayout.LayoutParams) mNewsHeader.getLayoutParams();		
				// Same mapping as during a drag: with a resting margin of 340 and a frame value of
				// 170, the header's top margin becomes -(170 / 1.7) = -100.
				double headerTopMargin = (mXlistViewY - mNewTopMargin) / mScrollFactor;	
				mNewsHeaderParams.topMargin = -(int) headerTopMargin;			
				mNewsHeader.setLayoutParams(mNewsHeaderParams);		
				mLayoutParams.topMargin = mNewTopMargin;			
				mXlistViewContainer.setLayoutParams(mLayoutParams);
			}			
		});
		mScrollAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
		mScrollAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {
			}		
			@Override
			public void onAnimationRepeat(Animator arg0) {
			}		
			@Override
			public void onAnimationEnd(Animator arg0) {
				// Cancelling, as a new touch-down or CancleScrollAnimator does, also reaches
				// resetView, so the views still jump to end.
				resetView(end);
			}		
			@Override
			public void onAnimationCancel(Animator arg0) {
				resetView(end);
			}
		});
		mScrollAnimator.setDuration(400);
		mScrollAnimator.start();
	}
	//停止复位动画
	public void CancleScrollAnimator(){
		// Cancelling reaches resetView through the listener before the flag is raised, so a
		// running snap still lands on its target; only later snaps are skipped.
		if(mScrollAnimator != null && mScrollAnimator.isRunning()){
			mScrollAnimator.cancel();
		}
		isCancleScrollAni = true;
	}
	//内容变换重置view
	public void switchResumeTabs(){
		// Clears the cancel flag; when no request is running and the adapter is empty, hides the
		// retry view, shows the spinner and calls loadingRetry. addEmptyView must come first
		// because setEmptyViewGone uses mEmptyView.
		isCancleScrollAni = false;
		addEmptyView();
		if (!isSlideAlreadyReq && mNewspager.getCount() == 0) {
			setEmptyViewGone();
			StartLoading();
			loadingRetry();
		} 
	}
	
	/**
	 * Static: the last margin set by a drag or animation frame, which release compares against the
	 * two-thirds threshold.
	 */
	private static int mNewTopMargin;
	/**
	 * True once the container sits at margin 0; drags then scroll the list itself until its first
	 * row is back at the top.
	 */
	private boolean FullScreenXlist = false;
	//委托xlsitview手势拖动  用于控制选项卡滑动
	private XListView.onXlistViewVerticalScroll monXlistViewVerticalScroll = new XListView.onXlistViewVerticalScroll() {
		private float mDownY;
		private float mDownX;
		private float mCurY;
		@Override
		public void xListViewVerticalScroll(MotionEvent ev) {
			// In full screen the gesture belongs to the list until position 0 is first visible and
			// its first child is at y 0; only then is the list disabled and the drag moves the
			// container.
			if(FullScreenXlist){
				if(mXListView.getFirstVisiblePosition() != 0){
					return;
				}
				mXListView.setPullRefreshEnable(false);
				if(mXListView.getChildAt(0).getY() != 0){
					return;
				}else if(mXListView.getChildAt(0).getY() == 0){
					FullScreenXlist = false;
					mXListView.setPullRefreshEnable(false);
					mXListView.setEnabled(false);
				}
			}
			mCurY = ev.getY();
			RelativeLayout.LayoutParams mXlistViewParams = (RelativeLayout.LayoutParams) mXlistViewContainer.getLayoutParams();
			RelativeLayout.LayoutParams mNewsHeaderParams = (RelativeLayout.LayoutParams) mNewsHeader.getLayoutParams();
			int topMargin = mXlistViewParams.topMargin;
			if (topMargin <= mXlistViewY) {
				// Distance since touch-down is added to the container's current margin: with a
				// margin of 340 and a 60 px upward drag, the new margin is 280.
				float mOffset = mCurY - mDownY;
				mNewTopMargin = (int) mOffset + topMargin;
				if (mNewTopMargin <= (mXlistViewY)&& mNewTopMargin >= 0) { // xlistview下拉
					isScrolling = true;
					double headerTopMargin = (mXlistViewY - mNewTopMargin) / mScrollFactor;		
					mNewsHeaderParams.topMargin = -(int) headerTopMargin;				
					mNewsHeader.setLayoutParams(mNewsHeaderParams);
					mXlistViewParams.topMargin = mNewTopMargin;
					mXlistViewContainer.setLayoutParams(mXlistViewParams);
					// At the resting margin pull-to-refresh returns; at 0 the list turns full
					// screen and takes touches.
					if(mNewTopMargin == mXlistViewY){
						mXListView.setPullRefreshEnable(true);
						mXListView.setEnabled(true);
					}else if(mNewTopMargin == 0){
						FullScreenXlist = true;
						mXListView.setEnabled(true);
					}
				} else if(mNewTopMargin < 0){
					isScrolling = false;
					FullScreenXlist = true;
					mXListView.setEnabled(true);
					mXlistViewParams.topMargin = 0;
					mXlistViewContainer.setLayoutParams(mXlistViewParams);
					scrollHeaderToTop();
				} else {
					isScrolling = false;
					mXListView.setEnabled(true);
					mXListView.setPullRefreshEnable(true);
					mXlistViewParams.topMargin = (int) mXlistViewY;
					mXlistViewContainer.setLayoutParams(mXlistViewParams);
					mNewsHeaderParams.topMargin = 0;
					mNewsHeader.setLayoutParams(mNewsHeaderParams);
				}	
			}
		}

		@Override
		public void xListViewVerticalDown(MotionEvent ev) {
			// Stopping a running snap here lets resetView settle the layout before this drag
			// records its start point.
			if(mScrollAnimator != null && mScrollAnimator.isRunning()){
				mScrollAnimator.cancel();
			}
			mDownY = ev.getY();
			mDownX = ev.getX();
		}

		@Override
		public void xListViewVerticalUp(MotionEvent ev) {
			// Mostly horizontal swipes are ignored: 140 px across and 2 px down gives a ratio of
			// 70 and a width over 130, so no snap happens.
			if((Math.abs(ev.getX() - mDownX) / Math.abs(ev.getY() - mDownY)) > 60 && (Math.abs(ev.getX() - mDownX)) > 130.0f){
				return;
			}
			if(isScrolling){
				// Below two thirds of the resting margin the list snaps to full screen, otherwise
				// back: with 340 the cut is about 226.7, so 200 goes to 0 and 250 to 340.
				if(mNewTopMargin < (mXlistViewY/ 3) * 2){
					smoothScroll(mNewTopMargin,0);
				}else{
					smoothScroll(mNewTopMargin,(int)mXlistViewY);
				}
			}
		}
	};
	
	//xlistview回到初始位置
	protected void scrollXlistViewToBottom() {
		RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams)mXlistViewContainer.getLayoutParams();	
		mLayoutParams.topMargin = (int) mXlistViewY;
		mXlistViewContainer.setLayoutParams(mLayoutParams);
	}
	
	private void scrollXlistViewToTop() {
		RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams)mXlistViewContainer.getLayoutParams();	
		mLayoutParams.topMargin = 0;
		mXlistViewContainer.setLayoutParams(mLayoutParams);
	}
	/**
	 * Raises the header by mNewHeaderY, its place when the list is full screen.
	 */
	private void scrollHeaderToTop() {
		RelativeLayout.LayoutParams mNewsHeaderParams = (RelativeLayout.LayoutParams) mNewsHeader.getLayoutParams();
		mNewsHeaderParams.topMargin = -(int) mNewHeaderY;
		mNewsHeader.setLayoutParams(mNewsHeaderParams);
	}
	
	private void scrollHeaderToBottom() {
		RelativeLayout.LayoutParams mNewsHeaderParams = (RelativeLayout.LayoutParams) mNewsHeader.getLayoutParams();
		mNewsHeaderParams.topMargin = 0;
		mNewsHeader.setLayoutParams(mNewsHeaderParams);
	}

	// 无数据后头相应关闭: only when the list shows no rows, so an empty load-more page keeps it
	protected void GoneNewTop() { 
		if (mNewspager.getCount() == 0) {
			newsTopGone();
		}
	}

	// 点击后查看
	protected abstract void newsTopOnClick();
	
	// 顶部View显示
	protected void newsTopVisiable() {
		mNewsHeader.setVisibility(View.VISIBLE);
	}
	
	// 顶部View关闭
	protected void newsTopGone() {
		mNewsHeader.setVisibility(View.GONE);
	}
	//点击重试
	@Override
	protected void OnClickScreenEmptyRetry() {
		// Retry starts a fresh first page with size 13, hiding the retry view and showing the
		// spinner before loadingRetry.
		mSize = 13;
		isPullFromEnd = false;
		mPageNum = 0;
		setEmptyViewGone();
		StartLoading();
		loadingRetry();
	}
	/**
	 * 下拉刷新 输入请求参数
	 */
	@Override
	public void onRefresh() {
		mSize = 13;
		isPullFromEnd = false;
		mPageNum = 0;
		getData();
	}

	/**
	 * 上拉分页
	 */
	@Override
	public void onLoadMore() {
		// Load-more asks for the next page with size 12 and marks that the pull came from the list
		// end.
		mSize = 12;
		isPullFromEnd = true;
		mPageNum++;
		getData();
	}
	
	// 顶部点击查看
	private android.view.View.OnClickListener mOnClickListener = new  android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// newsTopOnClick runs before mSerWillNews is packed into the intent.
			newsTopOnClick();
			openWebViewActivity();
		}
	};
	
	// item点击查看
	private PLA_AdapterView.OnItemClickListener mOnItemClickListener = new PLA_AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(PLA_AdapterView<?> parent, View view,
				int position, long id) {
			// One is subtracted from the list position, so position 1 maps to adapter item 0; the
			// cast requires adapter items to be LockMhInfo.
			mSerWillNews = (LockMhInfo) mNewspager.getItem(position-1);
			openWebViewActivity();
		}
	};

	//固定链接webview打开
	protected void openWebViewActivity() {
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		Bundle bundle = new Bundle();
		// WebViewActivity receives the item under the key "news"; getActivity() must be non-null,
		// so the fragment must be attached.
		bundle.putSerializable("news", mSerWillNews);
		intent.putExtras(bundle);
		getActivity().startActivity(intent);
	}

	abstract protected void getData();

	//点击重试 加载数据
	abstract protected void loadingRetry();

	// 请求数据后　数据清空view好checkView显示
	protected void emptyViewVisiable() {
		addEmptyView();
		// The retry view appears only when no request is running and the adapter holds no items.
		if (!isSlideAlreadyReq && mNewspager.getCount() == 0) {
			setEmptyViewVisiable();
		} 
	}
	
	protected void Requesting(){
		isSlideAlreadyReq = true;
	}
	
	protected void notRequesting(){
		isSlideAlreadyReq = false;
		// Ends both the pull-to-refresh and load-more indicators, whichever was active.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
	}

}
