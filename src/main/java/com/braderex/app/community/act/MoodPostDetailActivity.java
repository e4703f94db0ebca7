/*
 * Shows one mood post with its comments: init reads the post summary from the intent extra,
 * requests the full content and a page of comments from the server, and fills a header view placed
 * above the comment list. Pull-down reloads the first page and pull-up asks for the next one.
 * pageFields holds the page number and a mode flag (0 first load, 1 refresh, 2 load more) that
 * decides whether the loading dialog shows and whether a page replaces or extends the list. A
 * scroll listener compares the accumulated scroll distance with the header's height to show or
 * hide a floating counts bar. Commenting, replying and liking first check login, then use a lazily
 * built input popup and server calls whose success handlers reload the comments or the content.
 */
package com.braderex.app.community.act;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.adapter.MoodCommentAdapter;
import com.braderex.app.community.adapter.SquareImgAdapter;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.biz.PageFields;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.community.model.resp.MoodBodyBean;
import com.braderex.app.community.model.resp.MoodCommentBean;
import com.braderex.app.community.model.resp.MoodContentBean;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.CollectionBean;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.ListScrollDistanceCalculator;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.DensityUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives reply and like requests from rows of the comment adapter through the two listener
 * interfaces set in init; both routes check login before doing anything.
 */
public class MoodPostDetailActivity extends BaseActivity implements MoodCommentAdapter.ReplyListener, MoodCommentAdapter.PraiseListener {

    /**
     * Paging state shared by every comment query: pageNo, pageSize and refreshOrLoad. Pull
     * gestures set refreshOrLoad to 1 or 2, and nothing in this class sets it back to 0.
     */
    private PageFields pageFields;
    private LinearLayout llUserIcon;
    private View mHeaderView;
    private PopupWindow popupWindow;
    private EditText tvCommentMsg;
    private TextView tvCommmentPublish;
    private TextView tvCancle;
    private ListView lvConstent;
    private MoodCommentAdapter mMoodCommentAdapter;
    /**
     * Post summary passed in under the extra key "extra_data". Content, comment, reply-target and
     * like requests use its id, and each of them returns early when it is null.
     */
    private MoodListBean.DataBean moodArt;
    /**
     * Id of the comment being replied to. reply sets it just before the popup opens in reply mode,
     * and the publish button sends it as resId.
     */
    private String resId;
    private GridView mGvImgs;
    /**
     * One listener shared by the three counter views in the header; it hands the clicked view to
     * monitorListener before switching on the view id.
     */
    private View.OnClickListener numViewListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$8", "onClick",
                    "onClick(Landroid/view/View;)V");
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mood_postdetail;
    }

    /**
     * ButterKnife binds this to the title bar and bottom-bar views listed here; rl_mood_num_block
     * is listed but reaches only the default branch.
     */
    @OnClick({R.id.tv_mood_titlebar_back, R.id.tv_mood_titlebar_right, R.id.ll_mood_comment,
            R.id.ll_mood_retweet, R.id.ll_mood_retweet_attitude, R.id.rl_mood_num_block})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mood_titlebar_back:
                finish();
                break;
            case R.id.tv_mood_titlebar_right:
                gotoActivity(PublishMoodActivity.class);
                break;
            case R.id.ll_mood_comment:
                // 如果未登录，则先登录.登录成功后刷新，未登录则返回
                if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // 如果登录了，则显示评论的内容
                    showCommentPopup(0);
                }
                break;
            case R.id.ll_mood_retweet:
                // The forwarding screen gets the list summary under the key "mood", not the
                // content response.
                Bundle moodBundle = new Bundle();
                moodBundle.putSerializable("mood", moodArt);
                gotoActivity(MoodTransmitActivity.class, moodBundle);
                break;
            case R.id.ll_mood_retweet_attitude:
                // 点赞心的操作
                praiseMood();
                break;
            default:
                break;
        }
    }

    /**
     * Turns list scroll callbacks into distance deltas that the listener set in initListView
     * consumes.
     */
    private ListScrollDistanceCalculator mListScrollDistanceCalculator;
    /**
     * Running scroll position, kept as the negative sum of every dy the calculator reports; as an
     * int field it starts at 0.
     */
    private int currentlength;
    /**
     * Header height minus 45dp, measured once on the first window focus. While it is still 0, any
     * positive currentlength counts as past the header and shows the counts bar.
     */
    private int articleHeight;
    @BindView(R.id.tv_mood_comment_empty)
    TextView tvMoodCommentEmpty;
    @BindView(R.id.rl_mood_num_block)
    RelativeLayout rlMoodNumBlock;
    @BindView(R.id.ll_mood_comment)
    LinearLayout llMoodComment;
    @BindView(R.id.ll_mood_retweet)
    LinearLayout llMoodRetweet;
    @BindView(R.id.ll_mood_retweet_attitude)
    LinearLayout llMoodRetweetAttitude;
    @BindView(R.id.ll_mood_article_content)
    PullToRefreshListView llMoodArticleContent;
    @BindView(R.id.tv_mood_titlebar_right)
    TextView tvMoodTitlebarRight;
    @BindView(R.id.tv_mood_titlebar_title)
    TextView tvMoodTitlebarTitle;
    @BindView(R.id.tv_mood_titlebar_back)
    ImageView ivBack;
    @BindView(R.id.mood_retweet_iv)
    ImageView moodRetweetIv;
    @BindView(R.id.mood_retweet_iv2)
    ImageView moodRetweetIv2;

    @Override
    protected void init() {
        initHeardViews();
        setDefaultView();
        // Registered here and unregistered in onDestroy, so onLoginResult receives login events
        // only while this screen is alive.
        EventBus.getDefault().register(this);
        hideTitleBar();
        tvMoodTitlebarTitle.setText(R.string.mood_post_body);
        tvMoodTitlebarRight.setText(R.string.mood_post_write);
        // Read before the queries below, which return without a request if the extra is absent.
        moodArt = (MoodListBean.DataBean) getIntent().getSerializableExtra("extra_data");
        pageFields = new PageFields();
        mMoodCommentAdapter = new MoodCommentAdapter(this);
        mMoodCommentAdapter.setReplyListener(this);
        mMoodCommentAdapter.setPraiseListener(this);
        // The requests only start here; their callbacks fill the header and the adapters that
        // initListView and showImgs wire up further down in this call.
        queryMoodContent();
        queryMoodComment();
        initListView();
        showImgs();
    }

    private TextView commNum;
    private TextView tranNum;
    private TextView zanNum;

    /**
     * Caches the header's three counter views so setNumbers can update them on each content
     * response. Calling getHeaderView here also inflates the header before anything else uses it.
     */
    private void initHeardViews() {
        View numView = getHeaderView().findViewById(R.id.mood_num_layout);
        commNum = (TextView) numView.findViewById(R.id.tv_mood_comment_num);
        tranNum = (TextView) numView.findViewById(R.id.tv_mood_transmit_num);
        zanNum = (TextView) numView.findViewById(R.id.tv_mood_praise_num);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a successful login, fetches the content and the comments again so both requests carry
     * the new login.
     */
    @Subscribe
    public void onLoginResult(LoginEvent event) {
        if (event.isSuccess()) {
            queryMoodContent();
            queryMoodComment();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Measures only while articleHeight is still 0, since the header has no height until
            // it is laid out. Example: a 600px header with 45dp at density 2 gives 600 - 90 = 510.
            if (articleHeight == 0) {
                articleHeight = getHeaderView().getHeight() - DensityUtils.dp2px(
                        MoodPostDetailActivity.this.getThis(), 45.0F);
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Adds the header before setting the adapter, then attaches the scroll calculator and the
     * pull-to-refresh listeners.
     */
    private void initListView() {
        getLvConstent().addHeaderView(getHeaderView());
        getLvConstent().setAdapter(mMoodCommentAdapter);
        mListScrollDistanceCalculator = new ListScrollDistanceCalculator();

        mListScrollDistanceCalculator.setScrollDistanceListener(new
                ListScrollDistanceCalculator.ScrollDistanceListener() {

                    /**
                     *
                     * @param dy 移动的距离
                     * @param total 总的移动距离
                     */
                    @Override
                    public void onScrollDistanceChanged(int dy, int total) {
                        // dy is subtracted, so a negative dy (an upward scroll, per the comment
                        // below) raises currentlength. With articleHeight 510, deltas summing to
                        // -520 give 520, and the counts bar shows.
                        currentlength = currentlength - dy;
                        L.e(TAG,"currentlength:" + currentlength + " articleHeight:" + articleHeight);
                        if (currentlength > articleHeight) {
                            L.e(TAG, "isShow： true");
                            rlMoodNumBlock.setVisibility(View.VISIBLE);
                        }
                        if (currentlength < articleHeight) {
                            L.e(TAG, "isShow： false");
                            rlMoodNumBlock.setVisibility(View.GONE);
                        }
                        // At exactly the threshold, the sign of the last dy decides: negative
                        // shows the bar, zero or positive hides it.
                        if (currentlength == articleHeight) {
                            if (dy < 0) {
                                // 往上滚动，置为可见
                                L.e(TAG, "isShow： true");
                                rlMoodNumBlock.setVisibility(View.VISIBLE);
                            } else {
                                L.e(TAG, "isShow： false");
                                rlMoodNumBlock.setVisibility(View.GONE);
                            }
                        }


                    }
                }
        );
        getLvConstent().setOnScrollListener(mListScrollDistanceCalculator);
        llMoodArticleContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Mode 1 with a reset page makes setCommentData replace the whole list with the
                // first page.
                pageFields.refreshOrLoad = 1;
                pageFields.resetPage();
                queryMoodComment();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Mode 2 asks for the next page and makes setCommentData append it; if the request
                // fails, queryMoodComment rolls pageNo back.
                pageFields.refreshOrLoad = 2;
                pageFields.pageNo += 1;
                queryMoodComment();
            }
        });
    }

    private SquareImgAdapter imgAdapter;

    /**
     * Creates the image adapter shared by the post's own grid and the forwarded-content grid that
     * setContent fills.
     */
    private void showImgs() {
        imgAdapter = new SquareImgAdapter(getThis());
        getmGvImgs().setAdapter(imgAdapter);
    }

    /**
     * Inflated once with no parent and reused. Every header lookup, the list header and the cached
     * counters all refer to this same view tree.
     */
    private View getHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = getInflater().inflate(R.layout.layout_mood_postdetail_header,
                    null);
        }
        return mHeaderView;
    }

    /**
     * The inner ListView of the pull-to-refresh widget, fetched once and cached.
     */
    private ListView getLvConstent() {
        if (lvConstent == null) {
            lvConstent = llMoodArticleContent.getRefreshableView();
        }
        return lvConstent;
    }

    private GridView getmGvImgs() {
        if (mGvImgs == null) {
            mGvImgs = (GridView) getHeaderView().findViewById(R.id.gv_mood_article_imgs);
        }
        return mGvImgs;
    }

    /**
     * Ends both the pull-down and the pull-up indicators; comment callbacks call it whatever
     * gesture started the load.
     */
    public void refreshComplate() {
        if (llMoodArticleContent != null) {
            llMoodArticleContent.onRefreshComplete();
            llMoodArticleContent.onLoadComplete();
        }
    }

    /**
     * 获取文章的内容
     */
    private void queryMoodContent() {
        if (moodArt == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", moodArt.getId());
        // On error the empty view of type noInfo is shown. On success, setContentData fills the
        // header, the counters and the like icon.
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/breast", params)
                .build()
                .execute(new BeanCallback<MoodContentBean>(getThis()) {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showEmpty(LoadingHelp.EmptyType.noInfo);
                    }

                    @Override
                    public void onSuccess(MoodContentBean bean) {
                            setContentData(bean);
                    }

                });
    }


    private void queryMoodComment() {
        if (moodArt == null) {
            return;
        }

        // The blocking dialog appears only in mode 0. After any pull gesture the mode stays 1 or
        // 2, so later reloads triggered by comments, replies and likes run without it.
        if (pageFields.refreshOrLoad == 0) {
            LoadingDialog.getInstance(this).showDialog();
        }

        Map<String, Object> params = new HashMap<>();
        // The post id is sent under commentId; pageNo and pageSize are read from pageFields at
        // call time.
        params.put("commentId", moodArt.getId());
        params.put("pageNo", pageFields.pageNo);
        params.put("pageSize", pageFields.pageSize);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/commlist", params)
                .build()
                .execute(new BeanCallback<MoodCommentBean>(getThis()) {
                    @Override
                    public void onAllExecute() {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                        refreshComplate();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        // Undoes the increment from a failed pull-up so the next pull asks for the
                        // same page again. Example: page 3 fails, pageNo goes back to 2, and the
                        // next pull-up requests 3 again; page 1 is never lowered.
                        if (pageFields.refreshOrLoad == 2 && pageFields.pageNo > 1) {
                            pageFields.pageNo -= 1;
                        }
                    }

                    @Override
                    public void onSuccess(MoodCommentBean bean) {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                        refreshComplate();
                            setCommentData(bean);
                        // Each successful comment load also fetches the post content again, so the
                        // counters and the like icon follow new comments, replies and comment
                        // likes.
                        queryMoodContent();
                    }

                });
    }

    /**
     * Last content response that passed the null checks in setContentData.
     */
    private MoodContentBean moodContent;

    /**
     * 设置文章内容数据
     *
     * @param bean
     */
    private void setContentData(MoodContentBean bean) {
        // Returns before touching any view when the response or its data is missing, so the
        // previous content stays on screen.
        if (bean == null || bean.getData() == null) {
            return;
        }
        moodContent = bean;
        MoodContentBean.DataBean.ContentsBean content = bean.getData().getContents();
        MoodContentBean.DataBean.ContentsBean number = bean.getData().getContents();
        setContent(content);
        setNumbers(number);
        // A like value of 1 shows the second icon and hides the first; any other value does the
        // opposite.
        if(bean.getData().getContents().getLike()==1){
            moodRetweetIv.setVisibility(View.GONE);
            moodRetweetIv2.setVisibility(View.VISIBLE);
        }else{
            moodRetweetIv.setVisibility(View.VISIBLE);
            moodRetweetIv2.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header's author block and text, then chooses a layout by isTransmit: 1 and 2 show
     * the forwarded block with its own image grid, and any other value shows the post's own
     * images.
     */
    private void setContent(final MoodContentBean.DataBean.ContentsBean content) {
        if (content == null) {
            return;
        }
        View userView = getHeaderView().findViewById(R.id.mood_userinfo_layout);
        ImageView userIcon = (ImageView) userView.findViewById(R.id.mood_article_usericon);
        CommonBiz.getInstance().setImages(getThis(),content.getCreateImag(),
                userIcon);
        llUserIcon = (LinearLayout) userView.findViewById(R.id.ll_usericon);
        // Cleared first because setContent runs on every content response; without this, badges
        // from earlier responses would keep adding up.
        llUserIcon.removeAllViews();
        // Badges arrive as one comma-separated string, and an empty string adds none. Below, an
        // empty author name falls back to the logged-in user's name, and an empty client type
        // shows nothing instead of the "来自" prefix.
        if (!EmptyUtils.isEmpty(content.getUserIcos())) {
            String[] vipIcons = content.getUserIcos().split(",");
            addVipIcons(vipIcons);
        }
        ((TextView) userView.findViewById(R.id.tv_mood_post_username))
                .setText(content.getCreateName().equals("") ?
                        UserInfo.getUserInfo(this).getUserName() : content.getCreateName());
        ((TextView) userView.findViewById(R.id.tv_mood_article_phone)).
                setText(content.getClientType().equals("") ? "" :
                        "来自" + content.getClientType());
        ((TextView) userView.findViewById(R.id.tv_mood_article_time)).
                setText(CommonUtil.getStandardDate(moodArt.getCreateDate()));
        // The time shown above comes from the summary's createDate, not from the content response.
        // The body text goes through the emoji handler before display.
        TextView tv_content = (TextView) getHeaderView().findViewById
                (R.id.tv_mood_article_content);
        EmojiUtil.handlerEmojiText(tv_content, content.getContent(), this);
        // Opens the author's personal mood page, passing createUser under the key "user".
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                Bundle bundle = new Bundle();
                bundle.putString("user", content.getCreateUser());
                gotoActivity(PersonalMoodActivity.class, bundle);
            }
        });
        PercentLinearLayout transLinearLayout = (PercentLinearLayout) getHeaderView()
                .findViewById(R.id.mood_trans_ll);
        // isTransmit 1: hides the post's own grid and shows the forwarded block instead.
        if (content.getIsTransmit() == 1) {
            // 转播别人的文章
            mGvImgs.setVisibility(View.GONE);
            transLinearLayout.setVisibility(View.VISIBLE);
            TextView isDelete = (TextView) transLinearLayout.findViewById(R.id.tv_mood_message_isdelete);

            TextView transTv = (TextView) getHeaderView().findViewById(R.id.tv_mood_message_trans);
            final GridView mGridView = (GridView) getHeaderView().findViewById(R.id.gv_mood_article_trans_imgs);
            // Tapping a forwarded image runs the forwarded item's action; this branch passes no
            // entity to actionGoto.
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$6",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    ArtListEntity art = getArtEntity(content);
                    ActionUtil.actionGoto(getThis(), art.getAction(), null);
                }
            });
            // Deletion is read from the summary's isDel, not from the content: 1 shows the deleted
            // notice and hides the forwarded text and images.
            if (moodArt.getIsDel() == 1) {
                isDelete.setVisibility(View.VISIBLE);
                transTv.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
            } else {
                isDelete.setVisibility(View.GONE);
                transTv.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.VISIBLE);
                EmojiUtil.handlerEmojiText(transTv, content.getTranContent(), MoodPostDetailActivity.this);
                // Forwarded images come from imageUrl and go into the shared imgAdapter, which
                // then also becomes this grid's adapter.
                if (!content.getImageUrl().equals("")) {
                    CommonBiz.getInstance()
                            .setImages(content.getImageUrl(), imgAdapter);
                }
                mGridView.setAdapter(imgAdapter);
            }
        } else if (content.getIsTransmit() == 2) {
            // 转播别人的对话，需要判断是否是删除的文章,需要点击事件
            mGvImgs.setVisibility(View.GONE);
            transLinearLayout.setVisibility(View.VISIBLE);
            TextView isDelete = (TextView) transLinearLayout.findViewById(R.id.tv_mood_message_isdelete);
            TextView transTv = (TextView) getHeaderView().findViewById(R.id.tv_mood_message_trans);
            final GridView mGridView = (GridView) getHeaderView().findViewById(R.id.gv_mood_article_trans_imgs);
            // Same as the isTransmit 1 branch, except that a tap also passes the built entity to
            // actionGoto.
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$7",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    ArtListEntity art = getArtEntity(content);
                    ActionUtil.actionGoto(getThis(), art.getAction(), art);
                }
            });
            if (moodArt.getIsDel() == 1) {
                isDelete.setVisibility(View.VISIBLE);
                transTv.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
            } else {
                isDelete.setVisibility(View.GONE);
                transTv.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.VISIBLE);
                EmojiUtil.handlerEmojiText(transTv, content.getTranContent(), MoodPostDetailActivity.this);
                if (!content.getImageUrl().equals("")) {
                    CommonBiz.getInstance()
                            .setImages(content.getImageUrl(), imgAdapter);
                }

                mGridView.setAdapter(imgAdapter);
            }
        } else {
            // Not forwarded: only the post's own images, from imageUrls, load into imgAdapter,
            // which the header grid set up in showImgs displays.
            transLinearLayout.setVisibility(View.GONE);
            if (!content.getImageUrls().equals("")) {
                CommonBiz.getInstance()
                        .setImages(content.getImageUrls(), imgAdapter);
            }
        }
    }

    /**
     * Adds one 16dp square image, loaded with Glide, per URL in order. A single LayoutParams
     * object with a 5px right margin is shared by every icon.
     */
    private void addVipIcons(String[] vipIcons) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (DensityUtil.dip2px(this, 16.0F)
                        , DensityUtil.dip2px(this, 16.0F));
        for (int i = 0; i < vipIcons.length; i++) {
            ImageView ivIcon = new ImageView(this);
            layoutParams.setMargins(0, 0, 5, 0);
            ivIcon.setLayoutParams(layoutParams);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(vipIcons[i]).into(ivIcon);
            llUserIcon.addView(ivIcon);
        }
    }

    /**
     * Builds the entity used to follow a forwarded item's action from the content's forwarding
     * fields. commentTimes is turned into a string, and imageUrl fills both image fields.
     */
    private ArtListEntity getArtEntity(MoodContentBean.DataBean.ContentsBean model) {
        ArtListEntity artEntity = new ArtListEntity();
        artEntity.setArtId(model.getTranInfoId());
        artEntity.setCommentTimes("" + model.getCommentTimes());
        artEntity.setAction(model.getAction());
        artEntity.setLikeTimes(model.getLikeTimes());
        artEntity.setImages(model.getImageUrl());
        artEntity.setImageUrl(model.getImageUrl());
        return artEntity;
    }

    /**
     * Writes the same three counts to the floating bar and to the header counters, so both agree
     * whichever one is visible.
     */
    private void setNumbers(MoodContentBean.DataBean.ContentsBean number) {
        if (number == null) {
            return;
        }
        ((TextView) rlMoodNumBlock
                .findViewById(R.id.tv_mood_comment_num))
                .setText(number.getCommentTimes() + "");
        ((TextView) rlMoodNumBlock
                .findViewById(R.id.tv_mood_transmit_num))
                .setText(number.getForwardTimes() + "");
        ((TextView) rlMoodNumBlock
                .findViewById(R.id.tv_mood_praise_num))
                .setText(number.getLikeTimes() + "");
        commNum.setText(number.getCommentTimes() + "");
        tranNum.setText(number.getForwardTimes() + "");
        zanNum.setText(number.getLikeTimes() + "");
        commNum.setOnClickListener(numViewListener);
        tranNum.setOnClickListener(numViewListener);
        zanNum.setOnClickListener(numViewListener);
    }

    /**
     * 设置数据
     *
     * @param bean
     */
    private void setCommentData(MoodCommentBean bean) {
        // A missing or empty page leaves the adapter untouched, so the rows already shown stay as
        // they are.
        if (bean == null || bean.getData() == null
                || bean.getData().size() <= 0) {
            Log.e("jh", "-----评论列表为空-----");
        } else {
            // Mode 2 appends the page; modes 0 and 1 replace the whole list.
            if (pageFields.refreshOrLoad == 2) {
                mMoodCommentAdapter.addAll(bean.getData());
            } else {
                mMoodCommentAdapter.setList(bean.getData());
            }
        }
    }

    /**
     * Reads a JSON asset chosen by whether the summary id is "1" and parses it into MoodBodyBean
     * with Gson; returns null if reading fails.
     */
    private class TestDataAsyncTask extends AsyncTask<Void, Integer, MoodBodyBean> {
        @Override
        protected MoodBodyBean doInBackground(Void... params) {
            try {
                // 从assets读取测试数据
                InputStream is = getThis().getAssets().open(moodArt != null &&
                        "1".equals(moodArt.getId())?"test_mood_content_1":"test_mood_content");
                // 获取文件的字节数
                int lenght = is.available();
                // 创建byte数组
                byte[] buffer = new byte[lenght];
                // 将文件中的数据写到字节数组中
                is.read(buffer);
                is.close();
                String text = new String(buffer, "utf-8");
                Gson gson = new Gson();
                return gson.fromJson(text, MoodBodyBean.class);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(MoodBodyBean result) {
        }

    }

    /**
     * Binds the BindView fields and the OnClick handler after the base onCreate; those fields stay
     * null until this call returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * 0 for a comment on the post, 1 for a reply to resId. The publish button, created once, reads
     * it on every tap.
     */
    private int commentType;

    /**
     * Builds the popup on first use and reuses it afterwards. Its listeners keep the views from
     * that first build, while commentType and resId are read fresh on each publish.
     */
    private void showCommentPopup(final int type) {
        commentType = type;
        if (popupWindow == null) {
            final View view = getInflater().inflate(R.layout.popup_info_comment,
                    null);
            // Tapping the popup's root view dismisses it.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$10",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            tvCommentMsg = (EditText) view
                    .findViewById(R.id.tv_popup_info_comment_content);
            tvCommmentPublish = (TextView) view
                    .findViewById(R.id.tv_popup_info_comment_submit);
            tvCancle = (TextView) view.findViewById(R.id.tv_popup_info_comment_cancel);
            final EmojiGridView gvFace = (EmojiGridView) view
                    .findViewById(R.id.gv_info_comment_face);
            gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$11",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // Inserts the emoji at the tapped grid position into the input.
                    EmojiUtil.ET_addEmoji(tvCommentMsg, getThis(), position);
                }
            });
            view.findViewById(R.id.iv_popup_info_comment_face).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list,
                                    "com/braderex/app/community/act/MoodPostDetailActivity$12",
                                    "onClick", "onClick(Landroid/view/View;)V");
                            // 这里用来隐藏键盘，显示表情，隐藏表情，显示键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(
                                    INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(tvCommentMsg
                                    .getWindowToken(), 0);
                            // Hides the keyboard, then toggles the emoji grid between shown and
                            // gone.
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
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$13",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Tapping the input hides the emoji grid so the keyboard can take its place.
                    gvFace.setVisibility(View.GONE);
                }
            });
            tvCommentMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int
                        count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int
                        count) {
                    // The publish text turns orange when the input has text and gray when it is
                    // empty.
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
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$15",
                            "onClick", "onClick(Landroid/view/View;)V");
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(tvCommentMsg
                                .getWindowToken(), 0);
                    }
                    popupWindow.dismiss();
                }
            });
            tvCommmentPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/MoodPostDetailActivity$16",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Only exactly empty text is refused with a toast; any other text is sent as
                    // typed.
                    if (tvCommentMsg.getText().toString().equals("")) {
                        Toast.makeText(getThis(), "请输入评论内容", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        CommentCreateBean mComment = new CommentCreateBean();
                        // Type 0 posts a comment of type "XQ" on the post; type 1 sends the
                        // content plus resId to the reply endpoint.
                        if (commentType == 0) {
                            mComment.setType("XQ");
                            mComment.setContent(tvCommentMsg.getText().toString());
                            sendComment(mComment);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("content", tvCommentMsg.getText().toString());
                            map.put("resId", resId);
                            sendReply(map);
                        }
                    }

                }
            });

            // Full-screen and focusable, so the input inside the popup can take keyboard focus.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
        }
        // Shows the popup centered on the root view and forces the keyboard up for the input.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);

            final InputMethodManager imm = (InputMethodManager) getSystemService
                    (INPUT_METHOD_SERVICE);
            imm.showSoftInput(tvCommentMsg, InputMethodManager.SHOW_FORCED);//显示输入
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager
                    .HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * On failure only the popup closes, and the typed text stays. On success the input is cleared,
     * comments reload, a toast shows, the keyboard hides and the popup closes.
     */
    private void sendReply(Map<String, Object> map) {
        OkHttpUtil.postByToken(this, "openapi/V1/infoapi/reply", map).build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onError(int errorCode, String message) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        tvCommentMsg.setText("");
                        queryMoodComment();
                        com.braderex.kdlibrary.utils.T.showShort(getThis(), "回复成功");
                        final InputMethodManager imm = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(tvCommentMsg
                                    .getWindowToken(), 0);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
    }

    /**
     * Sends the comment for the post through CommonBiz and handles the result the same way
     * sendReply does.
     */
    private void sendComment(CommentCreateBean mComment) {
        if (moodArt == null) {
            return;
        }
        CommonBiz.getInstance()
                .sendComment(getThis(), moodArt.getId(), mComment, new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onError(int errorCode, String message) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        tvCommentMsg.setText("");

                        queryMoodComment();

                        com.braderex.kdlibrary.utils.T.showShort(getThis(), "评论成功");
                        final InputMethodManager imm = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(tvCommentMsg
                                    .getWindowToken(), 0);
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
    }

    /**
     * 评论的回复
     */
    @Override
    public void reply(String id) {
        // Logged-out users go to login. Otherwise the target id is stored before the popup opens
        // in reply mode, so publish sends it as resId.
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            resId = id;
            showCommentPopup(1);
        }
    }

    /**
     * 评论的点赞
     */
    @Override
    public void praise(String id) {
        // 如果未登录，则先登录.登录成功后加载，未登录则返回
        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            toLike(id);
        }

    }

    /**
     * 文章详情的点赞
     */
    private void praiseMood() {
        // Likes the post itself with operation "DZ" and type "XQ"; success fetches the content
        // again so the counts and the like icon update.
        if (moodArt == null) {
            return;
        }
        if (pageFields.refreshOrLoad == 0) {
            LoadingDialog.getInstance(getThis()).showDialog();
        }
        CommonBiz.getInstance()
                .praiseOrCollect(getThis(), moodArt.getId(), "DZ", "XQ", new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onAllExecute() {
                        if (pageFields.refreshOrLoad == 0) {
                            LoadingDialog.getInstance(getThis()).hideDialog();
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (pageFields.refreshOrLoad == 0) {
                            LoadingDialog.getInstance(getThis()).hideDialog();
                        }
                        queryMoodContent();
                    }
                });
    }

    /**
     * Shows the dialog through runOnUiThread, then likes the comment with operType "DZ" and
     * resType "PL". Success reloads the comments, which also fetches the content again.
     */
    private void toLike(String commentId) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LoadingDialog.getInstance(getThis()).showDialog();
            }
        });
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("operType", "DZ");
        params.put("resType", "PL");
        params.put("id", commentId);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/likeoperation", params).build()
                .execute(new BeanCallback<CollectionBean>(getThis()) {
                    @Override
                    public void onError(int errorCode, String message) {
                        // On failure, hides the dialog and shows the process_fail message.
                        LoadingDialog.getInstance(getThis()).hideDialog();
                        com.braderex.kdlibrary.utils.T.showShort(getThis(), R.string.process_fail);
                    }

                    @Override
                    public void onSuccess(CollectionBean bean) {
                        queryMoodComment();
                        LoadingDialog.getInstance(getThis()).hideDialog();

                    }
                });
    }
}
