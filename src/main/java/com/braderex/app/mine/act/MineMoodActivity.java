/*
 * Shows the signed-in user's own mood posts in a pull-to-refresh list, and handles liking,
 * deleting, forwarding and commenting on them. Every load goes through queryMoodData, which posts
 * the page number and size and hands the reply to setMoodData. pageFields is the shared state: its
 * refreshOrLoad mode decides whether the loading dialog shows, whether rows are appended or
 * replaced, and whether a failed page is rolled back. The adapter callbacks start the like, delete
 * and more actions, and the more popup can open a comment popup. That comment popup is built once
 * and reused. onResume reloads the list each time the screen returns.
 */
package com.braderex.app.mine.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.act.MoodTransmitActivity;
import com.braderex.app.community.act.PublishMoodActivity;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.biz.PageFields;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.mine.adapter.MineMoodAdapter;
import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.LoadingHelp;
import com.braderex.app.view.MyPopWindow;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineMoodActivity extends BaseActivity {

    @BindView(R.id.tv_minemood_today)
    TextView tvMinemoodToday;
    @BindView(R.id.ll_minemood_content)
    PullToRefreshListView llMinemoodContent;
    @BindView(R.id.tv_mood_titlebar_title)
    TextView tvMoodTitlebarTitle;

    @BindView(R.id.tv_mood_titlebar_right)
    TextView tvMoodTitlebarRight;
    @BindView(R.id.tv_mood_titlebar_back)
    ImageView ivBack;


    /**
     * Holds the paging state that the pull listeners, queryMoodData, the like callback and
     * onResume all read. Pull-down sets refreshOrLoad to 1 and pull-up sets it to 2. The loading
     * dialog is shown only while it is 0, a value neither gesture sets.
     */
    private PageFields pageFields;
    private MineMoodAdapter mineMoodAdapter;
    private ListView lvContent;


    @Override
    protected void init() {

        // The login check runs before pageFields is created, so a signed-out user leaves with
        // pageFields still null, and onResume tests for that.
        if (!CommonBiz.getInstance().isLogin(getThis())) {
            finish();
            return;
        }

        hideTitleBar();
        tvMoodTitlebarTitle.setText(R.string.minemood_title);
        tvMoodTitlebarRight.setText(R.string.mood_post_write_add);
        pageFields = new PageFields();
        initView();
        queryMoodData();
        setDefaultView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_minemood;
    }


    /**
     * Creates the adapter on first use and returns the same instance after that, so the list, the
     * callbacks and setMoodData all work on one set of rows.
     */
    private MineMoodAdapter getMineMoodAdapter() {
        if (mineMoodAdapter == null) {
            mineMoodAdapter = new MineMoodAdapter(getThis());
        }
        return mineMoodAdapter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @OnClick({R.id
            .tv_mood_titlebar_right, R.id.tv_mood_titlebar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mood_titlebar_back://返回
                finish();
                break;
            case R.id.tv_mood_titlebar_right:
                //发表心情
                gotoActivityForResult(PublishMoodActivity.class, 1);
                break;
        }
    }

    private void initView() {
        // The adapter and item listener go on the inner ListView, while refresh listeners and
        // refresh completion go on the PullToRefreshListView wrapper.
        lvContent = llMinemoodContent.getRefreshableView();

        getMineMoodAdapter().setCallBack(new MineMoodAdapter.MineMoodCallBack() {
            @Override
            public void onThumb(int postion) {
                //首次加载时显示圆环
                if (pageFields.refreshOrLoad == 0) {
                    // Only mode 0 shows the dialog, so a like made during a pull gesture runs
                    // without one; onAllExecute and onSuccess both hide it under the same
                    // condition.
                    LoadingDialog.getInstance(getThis()).showDialog();
                }

                CommonBiz.getInstance().praiseOrCollect(getThis(), getMineMoodAdapter().getItem(postion).getId(), "DZ",
                        "XQ", new BeanCallback<BaseBean>(getThis()) {
                            @Override
                            public void onAllExecute() {
                                //首次加载时隐藏圆环
                                if (pageFields.refreshOrLoad == 0) {
                                    LoadingDialog.getInstance(getThis()).hideDialog();
                                }
                            }

                            @Override
                            public void onSuccess(BaseBean response) {
                                if (pageFields.refreshOrLoad == 0) {
                                    LoadingDialog.getInstance(getThis()).hideDialog();
                                }
                                // On success only the tapped row is updated through praiseSuccess.
                                // A failed reply shows the server message, and a null reply
                                // changes nothing.
                                if (response != null && response.isSuccess()) {
                                    getMineMoodAdapter().praiseSuccess(postion);
                                } else if (response != null) {
                                    T.showShort(getThis(), response.getMessage());
                                }

                            }
                        });

            }

            @Override
            public void onCancel(int postion) {
                deleteMood(postion);
            }

            @Override
            public void onMore(int postion, View v) {
                Log.e("jh", "显示更多的点击位置----->" + postion);
                showMorePopup(postion, v);
            }
        });

        lvContent.setAdapter(getMineMoodAdapter());

        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineMoodActivity$2", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                // The list position is reduced by one before indexing the adapter, so the first
                // data row (list position 1) maps to adapter item 0.
                MoodListBean.DataBean moodItem = getMineMoodAdapter().getItem(position - 1);

                ActionBean bean = new ActionBean();
                bean.setType(42);
                ActionUtil.actionGoto(getThis(), bean, moodItem);

            }
        });

        llMinemoodContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // A pull-down resets the page and sets mode 1, so setMoodData replaces the rows
                // with the first page instead of appending.
                pageFields.refreshOrLoad = 1;
                pageFields.resetPage();
                queryMoodData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up moves to the next page in mode 2, so the reply is appended. If the
                // request fails, onError decrements pageNo back.
                pageFields.refreshOrLoad = 2;
                pageFields.pageNo++;
                queryMoodData();

            }
        });

    }


    /**
     * Sends pageNo and pageSize from pageFields to the mood list endpoint with the user's token.
     * The reply lands in setMoodData, and each outcome ends by recomputing the empty view from the
     * adapter's row count.
     */
    private void queryMoodData() {
        if (pageFields.refreshOrLoad == 0) {
            //圆圈转一下。。。
            LoadingDialog.getInstance(this).showDialog();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageFields.pageNo);
        params.put("pageSize", pageFields.pageSize);

        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/iMoodList", params).build().execute(new BeanCallback<MoodListBean>(getThis()) {

            @Override
            public void onError(int code, String message) {
                refreshComplate();
                // Undoes the pull-up increment so the next pull-up asks for the same page again;
                // for example, pageNo 3 becomes 4 on the pull, and an error brings it back to 3.
                if (pageFields.refreshOrLoad == 2) {
                    pageFields.pageNo--;
                }
                if (pageFields.refreshOrLoad == 0) {
                    //圆圈转一下。。。
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
                showEmptyView();

            }


            @Override
            public void onAllExecute() {
                // Unlike the other handlers, this one hides the dialog whatever the mode is.
                LoadingDialog.getInstance(getThis()).hideDialog();
                showEmptyView();

            }

            @Override
            public void onSuccess(MoodListBean response) {
                if (pageFields.refreshOrLoad == 0) {
                    //圆圈转一下。。。
                    LoadingDialog.getInstance(getThis()).hideDialog();
                }
                refreshComplate();

                // A failed or null reply leaves the current rows in place, so a failed refresh
                // still shows the old list.
                if (response == null || !response.isSuccess()) {
                    if (response != null) {
                        T.showShort(getThis(), response.getMessage());
                    }
                } else {
                    setMoodData(response);
                }
                showEmptyView();

            }
        });
    }

    /**
     * Decides between the list and the no-data placeholder from the adapter's row count alone, so
     * it has to run after every change to the rows.
     */
    private void showEmptyView() {
        if ((getMineMoodAdapter().getCount()) > 0) {
            hideDefaultView();
        } else {
            showEmpty(LoadingHelp.EmptyType.noData);
        }
    }


    private void setMoodData(MoodListBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }

        // Mode 2 appends the new page and any other mode replaces the rows. A reply with null data
        // returns early and leaves the rows unchanged.
        if (pageFields.refreshOrLoad == 2) {
            getMineMoodAdapter().addAll(bean.getData());
        } else {
            getMineMoodAdapter().setList(bean.getData());
        }
    }

    public void refreshComplate() {

        // Once the bindings are cleared this field is null. Both completion calls are made, so the
        // header and footer indicators stop whichever gesture started the load.
        if (llMinemoodContent != null) {
            llMinemoodContent.onRefreshComplete();
            llMinemoodContent.onLoadComplete();
        }
    }

    /**
     * 删除心情
     */
    private void deleteMood(final int position) {
        Map<String, Object> params = new HashMap<>();
        // The id is read from the row at this position when the request is sent, and on success
        // the row at that same index is removed.
        params.put("id", getMineMoodAdapter().getItem(position).getId());
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/delete", params).build().execute(new BeanCallback<MoodListBean>(getThis()) {
            @Override
            public void onSuccess(MoodListBean response) {
                T.showShort(getThis(), "删除成功");
                getMineMoodAdapter().remove(position);
                showEmptyView();
            }
        });

    }


    /**
     * Created on first use and then reused for every row.
     */
    private MyPopWindow mMorePopu;

    /**
     * 显示分享和评论弹出窗
     */
    private void showMorePopup(final int index, View v) {
        if (mMorePopu == null)
            mMorePopu = new MyPopWindow(this);

        // The listener is replaced on every call so forward and comment act on the row that was
        // just tapped, not the first one that opened the popup.
        mMorePopu.setOnPopuItemClickListener(new MyPopWindow.OnPopuItemClickListener() {
            @Override
            public void onTransClickListener() {
                Bundle bun = new Bundle();
                // The whole row object is passed to the forward screen as a serializable extra
                // under "mood".
                bun.putSerializable("mood", getMineMoodAdapter().getItem(index));
                gotoActivity(MoodTransmitActivity.class, bun);
            }

            @Override
            public void onCommentClickListener() {
                showCommentPopup(index);

            }
        });

        mMorePopu.showPopupWindow(v);
    }


    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;
    private EditText tvCommentMsg;
    private TextView tvCommmentPublish;
    private TextView tvCancle;

    /**
     * 显示评论的弹出窗
     */
    private void showCommentPopup(final int pos) {
        // The comment popup and its child views are built once and cached in these fields. Later
        // calls reuse them, so typed text stays until a comment succeeds.
        if (popupWindow == null) {
            View contentView = getInflater().inflate(R.layout.popup_info_comment, null);
            // Tapping outside the inner controls hides the keyboard and closes the popup.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineMoodActivity$7", "onClick",
                            "onClick(Landroid/view/View;)V");
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                }
            });

            tvCommentMsg = (EditText) contentView.findViewById(R.id.tv_popup_info_comment_content);
            tvCommmentPublish = (TextView) contentView.findViewById(R.id.tv_popup_info_comment_submit);
            tvCancle = ((TextView) contentView.findViewById(R.id.tv_popup_info_comment_cancel));
            final EmojiGridView gvFace = (EmojiGridView) contentView.findViewById(R.id.gv_info_comment_face);

            gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineMoodActivity$8", "onItemClick",
                            "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    EmojiUtil.ET_addEmoji(tvCommentMsg, getThis(), position);
                }
            });

            contentView.findViewById(R.id.iv_popup_info_comment_face).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineMoodActivity$9", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The keyboard is hidden before the emoji grid is toggled so the two do not
                    // share the screen; a second tap hides the grid again.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvCommentMsg.getWindowToken(), 0);
                    if (gvFace.getVisibility() == View.GONE) {
                        gvFace.setVisibility(View.VISIBLE);
                    } else {
                        gvFace.setVisibility(View.GONE);
                    }

                }
            });

            tvCommentMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineMoodActivity$10", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Tapping the text field hides the emoji grid so the keyboard can take its
                    // place.
                    gvFace.setVisibility(View.GONE);
                }
            });

            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineMoodActivity$11", "onClick",
                            "onClick(Landroid/view/View;)V");
                    popupWindow.dismiss();
                }
            });

            tvCommentMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The publish button turns gray while the text is empty and orange once there
                    // is text.
                    if (EmptyUtils.isEmpty(s.toString())) {
                        tvCommmentPublish.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_99));
                    } else {
                        tvCommmentPublish.setTextColor(ContextCompat.getColor(getThis(), R.color.orange));
                    }
                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The popup covers the whole screen and is focusable, so the text field inside it can
            // receive keyboard input.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
        }
        // Set on every call, outside the one-time build, so pos always refers to the row that
        // opened the popup this time.
        tvCommmentPublish.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/MineMoodActivity$13", "onClick",
                        "onClick(Landroid/view/View;)V");

                // Only a completely empty field is rejected; text made only of spaces is sent.
                if (tvCommentMsg.getText().toString().equals("")) {
                    T.showShort(getThis(), R.string.info_comment_content_empty);
                    return;
                }
                CommentCreateBean mComment = new CommentCreateBean();
                mComment.setType("XQ");
                mComment.setContent(tvCommentMsg.getText().toString());
                doComment(pos, mComment);

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // If the popup is already showing, nothing more happens except the publish listener update
        // above.
        if (!popupWindow.isShowing()) {
            popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            // This second call sets ADJUST_RESIZE, which is the mode in effect when the popup
            // shows.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The focus request and keyboard toggle are delayed 100 ms, so they run after
            // showAtLocation below has put the popup on screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvCommentMsg.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);

            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 发表评论
     */
    private void doComment(int position, CommentCreateBean mComment) {
        // Sends the comment for the row's id. Errors only close the popup and keep the typed text
        // for a retry. Success clears the text, closes the popup and hides the keyboard.
        CommonBiz.getInstance().sendComment(getThis(), getMineMoodAdapter().getItem(position).getId(), mComment, new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onError(int code, String message) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getThis(), "评论成功");
                tvCommentMsg.setText("");

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(tvCommentMsg.getWindowToken(), 0);
                    }
                }
            }
        });


    }


    /**
     * Reloads on every return to the foreground, including the first start after init, using the
     * current pageFields mode and page, except that after a load-more it reloads from the first
     * page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("jh", "---MineMoodActivity onResume----");
        // pageFields is null when init closed the screen for a missing login; without this guard
        // the query would read a null field.
        if (pageFields == null) {
            return;
        }
        // After a load-more, returning to the screen switches to refresh mode and resets the page.
        // Otherwise the reload would append a page onto the existing rows.
        if (pageFields.refreshOrLoad == 2) {
            pageFields.refreshOrLoad = 1;
            pageFields.resetPage();
        }
        queryMoodData();
    }


}
