/*
 * Runs a chat-style feedback screen backed by a local database. Saved entries are loaded into a
 * list that the adapter draws as developer or user bubbles. Sending posts the text through the
 * application's future; on success the entry is saved and appended. Background work runs on a
 * cached thread pool and reports back through a Handler by message code, so all view changes
 * happen on the handler's thread. The handler must exist before initViews runs, because setTop
 * posts to it.
 */
package com.dalrotia.app.lock.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.R;
import com.dalrotia.app.lock.data.bean.table.Feedback;
import com.dalrotia.app.lock.future.base.OuerException;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.ui.adapter.CommBaseAdapter;
import com.dalrotia.app.lock.ui.adapter.CommViewHolder;
import com.dalrotia.app.lock.ui.base.BaseActivity;
import com.dalrotia.app.lock.ui.widget.FeedBackEditText;
import com.dalrotia.app.lock.ui.widget.KeyboardLayout;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.DBServer;

public class FeedbackActivity extends BaseActivity implements AdapterView.OnItemLongClickListener,
        KeyboardLayout.OnKybdsChangeListener, SwipeRefreshLayout.OnRefreshListener, android.view.View.OnClickListener {

    private KeyboardLayout feedbackKb;
    private FeedBackEditText contentEdt;
    private Button sendBtn;
    /**
     * Shared with the adapter: changing it and then calling notifyDataSetChanged updates the
     * screen. setAdapter(true) replaces it with the database list.
     */
    private List<Feedback> mList;
    private FbAdpater mAdapter;
    private ListView mListview;
    /**
     * Used for sleeps and database writes. It is shut down in onDestroy, after which execute
     * rejects new tasks.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private Handler mHandler;
    private SwipeRefreshLayout sRefreshLayout;
    /**
     * Holds the most recent send request from commitContent; each send overwrites it.
     */
    private AgnettyFuture mFuture;

    /**
     * Message codes: 1 means a feedback was saved (clear the input, append it, scroll to it), 2
     * scrolls to the last row, and 3 stops the refresh spinner.
     */
    private void initHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        contentEdt.setText("");
                        Feedback feedback = (Feedback) msg.obj;
                        mList.add(feedback);
                        mAdapter.notifyDataSetChanged();
                        // With, say, 4 entries this selects index 3, the newest.
                        mListview.setSelection(mList.size() - 1);
                        break;
                    case 2:
                        // Scrolls only when there are at least two rows; with an empty list,
                        // size-1 would be -1.
                        if (mList.size() > 1) {
                            mListview.setSelection(mList.size() - 1);
                        }
                        break;
                    case 3:
                        sRefreshLayout.setRefreshing(false);
                        break;
                }
            }

        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cachedThreadPool != null) {
            cachedThreadPool.shutdown();
        }
        // Cancels the last send request, if one was started.
        if (mFuture != null) {
            mFuture.cancel();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feedback);
        // The handler and list are created here because initViews uses them; the list is then
        // replaced by setAdapter(true).
        initHandler();
        mList = new ArrayList<Feedback>();
    }

    @Override
    protected void initBaseViews() {
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.id_title)).setText(R.string.feedback_title);
        findViewById(R.id.id_back).setOnClickListener(this);
        sendBtn = (Button) findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(this);
        // The send button starts at 0.6 alpha for the empty input; mTextWatcher raises it to 1.0
        // once text exists.
        OuerUtil.setImgAlpha(sendBtn, 0.6f);
        feedbackKb = (KeyboardLayout) findViewById(R.id.feedbackKb);
        feedbackKb.setOnkbdStateListener(this);
        contentEdt = (FeedBackEditText) findViewById(R.id.contentEdt);
        contentEdt.addTextChangedListener(mTextWatcher);
        contentEdt.requestFocus();
        // On finger-up, schedule a delayed scroll to the newest row. Returning false leaves the
        // touch unconsumed, so the field still gets its normal focus and cursor handling.
        contentEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setTop();
                }
                return false;
            }
        });

        sRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        sRefreshLayout.setOnRefreshListener(this);
        // The colours are given as resource IDs.
        sRefreshLayout.setColorScheme(R.color.BLACK, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mListview = (ListView) findViewById(R.id.feedbLv);
        mListview.setOnItemLongClickListener(this);
        // Loads saved feedback and binds it, then schedules a scroll to the newest entry.
        setAdapter(true);
        setTop();
    }

    /**
     * Sleeps 450 ms on a pool thread so the UI thread is never blocked, then sends message 2 to
     * scroll to the end.
     */
    private void setTop() {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(450);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.obtainMessage(2).sendToTarget();
            }
        });
    }

    /**
     * true reloads from the database and builds a new adapter over the returned list. false only
     * redraws the existing adapter, so it needs an earlier true call.
     */
    private void setAdapter(boolean isTopRefesh) {
        if (isTopRefesh) {
            mList = DBServer.getInstance().getFeedbacks();
            mAdapter = new FbAdpater(this, mList, R.layout.itemview_feedback);
            mListview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBtn:
                commitContent();
                break;
            case R.id.id_back:
                finish();
                break;
        }
    }

    /**
     * Saves the text locally with no network call, then uses message 1 exactly as commitContent
     * does on success; empty text is ignored.
     */
    private synchronized void feedback() {
        final String content = contentEdt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    Feedback feedback = new Feedback(2, 2, content);
                    DBServer.getInstance().saveFeedback(feedback);
                    mHandler.obtainMessage(1, feedback).sendToTarget();
                }
            });
        }
    }

    /**
     * Only afterTextChanged acts: any length above zero, whitespace included, gives full alpha,
     * and an empty field gives 0.6.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                OuerUtil.setImgAlpha(sendBtn, 1.0f);
            } else {
                OuerUtil.setImgAlpha(sendBtn, 0.6f);
            }
        }
    };

    /**
     * Each row layout holds a developer view and a user view. convert first hides both, then shows
     * one by user id: 1 shows the developer view, 2 shows the user view, and any other id leaves
     * the row blank.
     */
    private class FbAdpater extends CommBaseAdapter<Feedback> {

        public FbAdpater(Context context, List<Feedback> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommViewHolder holder, Feedback t) {
            holder.setVisibility(R.id.devView, View.GONE).setVisibility(R.id.userView, View.GONE);
            if (t.getUserId() == 1) {
                holder.setVisibility(R.id.devView, View.VISIBLE);
                holder.setText(R.id.devDesc, t.getUserDesc());
            } else if (t.getUserId() == 2) {
                holder.setVisibility(R.id.userView, View.VISIBLE);
                holder.setText(R.id.userDesc, t.getUserDesc());
            }
        }
    }

    /**
     * Entries with user id 1 cannot be deleted: a toast says official messages may not be removed,
     * and the event is consumed. Other entries are removed from the database and from mList, and
     * the list is redrawn.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter wraps mList, so this is the same object that remove(info) takes out of the
        // list.
        Feedback info = (Feedback) parent.getAdapter().getItem(position);
        if (info.getUserId() == 1) {
            OuerUtil.toast(this, "官方信息不允许删除");
            return true;
        } else {
            DBServer.getInstance().delFeedback(info);
            mList.remove(info);
            mAdapter.notifyDataSetChanged();
            OuerUtil.toast(this, "亲，我随流星离去了…");
        }
        return false;
    }

    @Override
    public void onKeyBoardStateChange(int state) {
        // Every keyboard state falls through to default, so state changes are ignored.
        switch (state) {
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // The pull gesture only shows the spinner: a pool thread sleeps 2000 ms, then message 3
        // turns it off, and no data is reloaded.
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.obtainMessage(3).sendToTarget();
            }
        });
    }

    /**
     * Empty input does nothing. Otherwise the text is sent, and it is stored locally only after
     * the request completes.
     */
    private void commitContent() {
        final String content = contentEdt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            mFuture = OuerApplication.mOuerFuture.feedback(content, new OuerFutureListener(this) {

                @Override
                public void onComplete(AgnettyResult result) {
                    super.onComplete(result);
                    Feedback feedback = new Feedback(2, 2, content);
                    DBServer.getInstance().saveFeedback(feedback);
                    // The view update goes through message 1, which clears the input, appends the
                    // entry and scrolls to it.
                    mHandler.obtainMessage(1, feedback).sendToTarget();
                }

                @Override
                public void onException(AgnettyResult result) {
                    super.onException(result);
                    final Exception ex = result.getException();
                    // Shows an OuerException's own message when it has one. Any other failure, or
                    // an empty message, shows the generic failure string.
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

            });
            // Registers the request with the base activity's attachDestroyFutures.
            this.attachDestroyFutures(mFuture);
        }
    }

}
