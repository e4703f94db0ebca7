/*
 * Shows a paged list of comments for one resource, named by the "artId" and "resType" intent
 * extras, and lets a logged-in user like comments and post a new one. init wires the adapter and
 * the pull-to-refresh listener, then requestData fetches a page. Its success callback updates the
 * total count, ends the refresh animation and hands the page to setCommentData, which replaces or
 * appends adapter rows depending on pageFields.refreshOrLoad. The bottom comment bar opens a
 * full-screen PopupWindow that is built once and reused; its submit button calls doComment, and a
 * successful post resets paging and reloads the first page. Likes arrive through the adapter's
 * PraiseListener callback and go to toLike, which patches the matching rows in place.
 */
package com.braderex.app.community.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.adapter.InfoCommentAdapter;
import com.braderex.app.community.biz.PageFields;
import com.braderex.app.community.model.CommentEvent;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.community.model.resp.CommentListBean;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.CollectionBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.View.EvaluateDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements InfoCommentAdapter.PraiseListener so the adapter can report like taps on a row back
 * to this activity through praise.
 */
public class CommentListActivity extends BaseActivity implements InfoCommentAdapter.PraiseListener {

    @BindView(R.id.lv_comment_list)
    PullToRefreshListView lvCommentList;
    @BindView(R.id.view_comment_bottom_line)
    View viewCommentBottomLine;
    @BindView(R.id.tv_info_comment_block)
    TextView tvInfoCommentBlock;
    @BindView(R.id.iv_info_comment_like)
    ImageView ivInfoCommentLike;
    @BindView(R.id.tv_info_comment_like)
    TextView tvInfoCommentLike;
    @BindView(R.id.ll_info_comment_like)
    PercentLinearLayout llInfoCommentLike;
    @BindView(R.id.iv_info_comment_message)
    ImageView ivInfoCommentMessage;
    @BindView(R.id.tv_info_comment_times)
    TextView tvInfoCommentTimes;
    @BindView(R.id.ll_info_comment_message)
    PercentLinearLayout llInfoCommentMessage;
    @BindView(R.id.ll_info_comment_bottom)
    PercentLinearLayout llInfoCommentBottom;
    private InfoCommentAdapter infoCommentAdapter;
    /**
     * Paging state shared by the refresh listeners and requestData: the listeners set
     * refreshOrLoad and pageNo, and requestData sends pageNo and pageSize.
     */
    private PageFields pageFields;
    /**
     * Created on the first showCommentPopup call and kept for reuse; the popup's own listeners and
     * doComment dismiss it.
     */
    private PopupWindow popupWindow;
    private ContainNoEmojiEditText etCommentMsg;
    /**
     * Created on the first tap of the comment bar; the submit handler stores the trimmed text in
     * it before doComment reads it.
     */
    private CommentCreateBean mCommentBean;
    /**
     * Compared with the WEB_* constants to choose the comment type in onClick and the reply
     * endpoint in doComment.
     */
    private int mType;// 资源类型
    private String artId;
    private String resType;
    /**
     * Holds only the most recently fetched page, not everything in the adapter; refreshComplate
     * checks whether it is empty.
     */
    private List<CommentListBean.DataBean.CommentList> commentList;
    /**
     * Selects the reply branch in doComment and which empty-content toast the submit button shows;
     * onClick sets it to false.
     */
    private boolean isReply;

    /**
     * Codes that mType is compared with.
     */
    protected static final int WEB_INFOEMATION = 6;
    protected static final int WEB_ENCYCL_ENTRY = 7;
    protected static final int WEB_PICTURE = 8;
    protected static final int WEB_POST = 9;
    public static final int WEB_VIDEO = 10;
    public static final int WEB_BAIKE = 11;
    public static final int WEB_INFO = 12;
    public static final int WEB_COMMUNITY = 13;

    @Override
    protected void init() {
        // Both extras are sent as-is with every list request, and artId and resType are also sent
        // with every new comment.
        Intent intent = this.getIntent();
        artId = intent.getStringExtra("artId");
        resType = intent.getStringExtra("resType");
        setNavTitle(R.string.comment);
        //过滤掉点赞布局
        llInfoCommentLike.setVisibility(View.GONE);
        //显示默认界面
        setDefaultView();
        pageFields = new PageFields();
        //设置评论adapter
        infoCommentAdapter = new InfoCommentAdapter(getThis());
        infoCommentAdapter.setPraiseListener(this);
        //设置评论listview
        setCommentList();
        //请求数据
        requestData();
        //注册消息处理的eventbus
        EventBus.getDefault().register(getThis());

    }

    /**
     * Requests the page given by pageFields for this resource; postByTokenAndShowLoading shows a
     * loading dialog, which onSuccess hides. Only onSuccess is overridden, so nothing here reacts
     * to a failed request.
     */
    private void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", artId);
        params.put("resType", resType);
        params.put("pageNo", pageFields.pageNo);
        params.put("pageSize", pageFields.pageSize);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/comment/list", params)
                .build()
                .execute(new BeanCallback<CommentListBean>(getThis()) {
                    @Override
                    public void onSuccess(CommentListBean response) {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                        if (response != null) {
                            //设置评论总数
                            final int totalComment = response.getData().getTotalComment();
                            commentList = response.getData().getCommentList();
                            // The count label is set inside runOnUiThread, so the update is made
                            // on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvInfoCommentTimes.setText(String.valueOf(totalComment));
                                }
                            });
                            //回调刷新控件刷新结束
                            refreshComplate();
                            //设置评论数据
                            if (commentList != null && commentList.size() > 0) {
                                setCommentData(commentList);
                            }
                        }
                    }
                });
    }

    /**
     * 设置 评论数据
     */
    private void setCommentData(List<CommentListBean.DataBean.CommentList> commentList) {
        if (commentList != null && commentList.size() > 0) {
            // 2 表示上拉加载更多
            if (pageFields.refreshOrLoad == 2) {
                infoCommentAdapter.addAll(commentList);
            } else {
                infoCommentAdapter.setList(commentList);
            }
        }
    }

    /**
     * 设置评论的listview
     */
    private void setCommentList() {
        lvCommentList.setAdapter(infoCommentAdapter);
        // OnRefreshListener2 has separate callbacks for pulling down from the top and pulling up
        // from the bottom.
        lvCommentList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Mode 1 plus resetPage makes the next request fetch the first page and replace
                // the list.
                pageFields.refreshOrLoad = 1;
                pageFields.resetPage();
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: pageNo goes from 1 to 2, page 2 is requested, and setCommentData
                // appends it because refreshOrLoad is 2.
                pageFields.refreshOrLoad = 2;
                pageFields.pageNo++;
                requestData();
            }
        });
    }

    /**
     * 刷新停止
     */
    public void refreshComplate() {
        if (lvCommentList != null) {
            lvCommentList.onRefreshComplete();
            lvCommentList.onLoadComplete();
            if (commentList == null || commentList.size() == 0) {
                lvCommentList.onFullLoad();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and fills the @BindView fields and the
        // comment-bar click handler through CommentListActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Adapter callback with the id of the tapped comment.
     */
    @Override
    public void praise(String id) {
        toLike(id);
    }

    /**
     * 点赞
     *
     * @param commentId 点赞id
     */
    private void toLike(final String commentId) {
        // The loading dialog is shown through runOnUiThread; both callbacks hide it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.getInstance(getThis()).showDialog();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("operType", "DZ");
        params.put("resType", "PL");
        params.put("id", commentId);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/likeoperation", params).build().execute(new
                BeanCallback<CollectionBean>(getThis()) {
            @Override
            public void onError(int code, String message) {
                LoadingDialog.getInstance(getThis()).hideDialog();
                T.showShort(getThis(), R.string.process_fail);
            }

            @Override
            public void onSuccess(CollectionBean response) {
                boolean like = response.getData().getLike();
                List<CommentListBean.DataBean.CommentList> datas = infoCommentAdapter.list;
                for (CommentListBean.DataBean.CommentList data : datas) {
                    if (commentId.equals(data.getId())) {
                        data.setIsLike(!data.isIsLike());
                        if (like) {
                            data.setLikeTimes(data.getLikeTimes() + 1);
                        } else {
                            data.setLikeTimes(data.getLikeTimes() - 1);
                        }
                    }
                }
                infoCommentAdapter.notifyDataSetChanged();
                LoadingDialog.getInstance(getThis()).hideDialog();
            }
        });
    }

    /**
     * Bound through CommentListActivity_ViewBinding to the comment bar. A user who is not logged
     * in is sent to LoginActivity and no popup opens.
     */
    @OnClick(R.id.tv_info_comment_block)
    public void onClick() {
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
            return;
        }
        if (mCommentBean == null) {
            mCommentBean = new CommentCreateBean();
        }
        // WEB_COMMUNITY and WEB_POST give type "TZ", while WEB_INFO and WEB_INFOEMATION give "ZX";
        // any other mType leaves the bean's type as it was.
        if (mType == WEB_COMMUNITY || mType == WEB_POST) {
            mCommentBean.setType("TZ");

        } else if (mType == WEB_INFO || mType == WEB_INFOEMATION) {
            mCommentBean.setType("ZX");
        }
        isReply = false;//是否是回复
        //显示评论的popupwindow
        showCommentPopup();
    }

    /**
     * 显示 评论的popupwindow
     */
    private void showCommentPopup() {
        if (popupWindow == null) {
            View view = getInflater().inflate(R.layout.popup_info_comment, null);
            final TextView tvSubmit = (TextView) view
                    .findViewById(R.id.tv_popup_info_comment_submit);
            etCommentMsg = (ContainNoEmojiEditText) view
                    .findViewById(R.id.tv_popup_info_comment_content);
            // Only recolours the submit button: gray when the text is empty, orange otherwise. The
            // color check does not trim, so "  " turns the button orange, yet the submit handler
            // trims it and rejects it as empty.
            etCommentMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (EmptyUtils.isEmpty(s.toString())) {
                        tvSubmit.setTextColor(ContextCompat.getColor(getThis(), R.color.gray_99));
                    } else {
                        tvSubmit.setTextColor(ContextCompat.getColor(getThis(), R.color.orange));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // 表情view
            final EmojiGridView gvFace = (EmojiGridView) view.findViewById(R.id.gv_info_comment_face);
            // Inserts the emoji at the tapped grid position into the text field through EmojiUtil.
            gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(itemView);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/CommentListActivity$6",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    EmojiUtil.ET_addEmoji(etCommentMsg, getThis(), position);
                }
            });
            // Hides the keyboard first so the emoji grid and the keyboard are not shown at once,
            // then toggles the grid.
            view.findViewById(R.id.iv_popup_info_comment_face).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/CommentListActivity$7",
                            "onClick", "onClick(Landroid/view/View;)V");
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etCommentMsg.getWindowToken(), 0);
                    if (gvFace.getVisibility() == View.GONE) {
                        // 显示表情
                        gvFace.setVisibility(View.VISIBLE);
                    } else {
                        gvFace.setVisibility(View.GONE);
                    }
                }
            });
            // Tapping the text field hides the emoji grid.
            etCommentMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/CommentListActivity$8",
                            "onClick", "onClick(Landroid/view/View;)V");
                    gvFace.setVisibility(View.GONE);
                }
            });
            // Cancel clears the text and hides the grid before dismissing, so the next time the
            // popup opens it starts empty.
            view.findViewById(R.id.tv_popup_info_comment_cancel).setOnClickListener(new
                                                                                             View.OnClickListener() {
                                                                                         @Override
                                                                                         public void onClick(View v) {
                                                                                             List<Object> list = new ArrayList<>();
                                                                                             list.add(v);
                                                                                             MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/CommentListActivity$9",
                                                                                                     "onClick", "onClick(Landroid/view/View;)V");
                                                                                             etCommentMsg.setText("");
                                                                                             gvFace.setVisibility(View.GONE);
                                                                                             popupWindow.dismiss();
                                                                                         }
                                                                                     });
            // The popup fills the screen, so a tap on its root view outside the inner controls
            // hides the keyboard and closes it, clearing the text as cancel does.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/CommentListActivity$10",
                            "onClick", "onClick(Landroid/view/View;)V");
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (popupWindow.isShowing()) {
                        etCommentMsg.setText("");
                        gvFace.setVisibility(View.GONE);
                        popupWindow.dismiss();
                    }
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/CommentListActivity$11",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Trimmed before the check, so whitespace-only input counts as empty and is
                    // not sent.
                    String content = etCommentMsg.getText().toString().trim();
                    if (EmptyUtils.isEmpty(content)) {
                        if (isReply) {
                            ToastUtil.showToast(R.string.info_reply_content_empty);
                        } else {
                            ToastUtil.showToast(R.string.info_comment_content_empty);
                        }

                    } else {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        mCommentBean.setContent(content);

                        // 发表评论
                        doComment();
                    }
                }
            });
            // Full-screen in both dimensions; setFocusable lets the edit text inside receive
            // keyboard input.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
        }
        // The guard stops a second tap from calling showAtLocation again on a popup that is
        // already showing.
        if (!popupWindow.isShowing()) {
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Posted with a 100 ms delay, so it runs after showAtLocation below has put the popup
            // on screen, and only then focuses the field and toggles the keyboard.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etCommentMsg.requestFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }

    }

    /**
     * 发布评论
     */
    private void doComment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.getInstance(getThis()).showDialog();
            }
        });
        String url;
        Map<String, Object> params = new HashMap<>();
        if (isReply) {
            // 回复评论

            if (mType == WEB_COMMUNITY) {
                url = "openapi/V1/infoapi/tzReply";
            } else {
                url = "openapi/V1/infoapi/reply";
            }
            // Appending "" turns the parent comment id into a String whatever its type.
            params.put("resId", mCommentBean.getPreCommentId() + "");
            params.put("content", mCommentBean.getContent());
        } else {
            // 评论
            url = "openapi/V1/infoapi/commentcreate";
            params.put("resId", artId);
            params.put("content", mCommentBean.getContent());
            params.put("resType", resType);

        }
        OkHttpUtil.postByToken(getThis(), url, params).build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                final EvaluateDialog resultDialog = new EvaluateDialog(getThis());
                if (response.isSuccess()) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etCommentMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Handler handler;
                    // Reloads from the first page, replacing the list. Its success callback is also
                    // what hides the loading dialog shown above.
                    pageFields.refreshOrLoad = 1;
                    pageFields.resetPage();
                    requestData();
                    // 资讯 评论成功 刷新评论列表
                    EventBus.getDefault().post(new CommentEvent());
                    // Cleared so the next time the popup opens it starts empty.
                    etCommentMsg.setText("");
                    resultDialog.setTvHint(R.string.comment_success);
                    resultDialog.show();
                    handler = new Handler();
                    // Closes the result dialog 2000 ms after it is shown.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resultDialog.dismiss();
                        }
                    }, 2000);//设置两秒后自动消失
                }


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in init so EventBus holds no reference to this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(getThis());
    }

    /**
     * 评论成功 eventbus 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEvent commentEvent) {

    }
}
