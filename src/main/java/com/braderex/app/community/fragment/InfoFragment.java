/*
 * Runs a feed screen that pages mixed items (articles, encyclopedia entries, topics and ads) from
 * the index4 endpoint into a pull-to-refresh list, topped by a header with a banner and three
 * navigation buttons. Each successful page hands items, avatars, like lists and comment lists to
 * the adapter, moves the page counter forward, and records the creation time of each item type;
 * those times go back as cursors on the next request. Page 1 also replaces the banner ads, clears
 * the list and caches the raw response in a local store. The adapter calls back into this fragment
 * for like, comment, collect, share and correction actions. These post to the server and then
 * change the adapter's maps in place instead of reloading the feed.
 */
package com.braderex.app.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.media.UMImage;
import com.braderex.app.R;
import com.braderex.app.application.MyApplication;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.act.CommunityHomeActivity;
import com.braderex.app.community.act.ErrorCorrectionActivity;
import com.braderex.app.community.adapter.ICEHomeAdapter;
import com.braderex.app.community.adapter.SocialAdapter;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.community.model.entity.InfoCommonBean;
import com.braderex.app.community.model.enums.InfoEnum;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.community.model.resp.ICEResultBean;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.community.model.resp.ServerDateBean;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.AdvBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.CollectionBean;
import com.braderex.app.model.LocalBean;
import com.braderex.app.orm.dao.LocalDao;
import com.braderex.app.share.ShareBean;
import com.braderex.app.share.ShareDialog;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import set.view.ContainsEmojiEditText;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.MorePopu;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.app.view.banner.BannerHelper;
import com.braderex.kdlibrary.View.EvaluateDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the listener for all five adapter actions, so every row action runs here and
 * reads or changes the adapter's public maps (likeStat, resDZList, commentList, collentionStat,
 * commentsDatas).
 */
public class InfoFragment extends BaseFragment implements SocialAdapter.PraiseListener, SocialAdapter.CommentListener, SocialAdapter.CollectListener, SocialAdapter.ShareListener, SocialAdapter.ErrorCorrectionListener {
    private final String TAG = "InfoFragment";
    private List<AdvBean> mAdvs;
    private LocalDao localDao;
    private LocalBean localBean;
    /**
     * Next page to request. It starts at 1 and pull-down resets it to 1. It goes up only after a
     * refresh or a full page, so a short last page leaves it unchanged.
     */
    private int pageNo = 1;
    /**
     * Items per page; a response with fewer items than this is taken as the end of the feed.
     */
    private int pageSize = 3;
    private static final int dayTimes = 86400 * 1000;
    private PopupWindow popupWindow;
    private ICEHomeAdapter mInfoAdapter;
    ConvenientBanner infoBanner;

    LinearLayout llInfo;
    LinearLayout llCommunity;
    LinearLayout llEncyclopedias;

    /**
     * Header holding the banner and navigation row. It is inflated once and kept, so repeated
     * setup reuses the same view.
     */
    private View headView;
    private InfoOnClickListener mInfoOnClickListener;
    private PopupWindow reportPopu;
    private ContainsEmojiEditText etCommentMsg;
    /**
     * Holds the type and text of the comment or reply being written. comment() makes a new one on
     * each call, and doComment and refreshList read it.
     */
    private CommentCreateBean mCommentBean;
    @BindView(R.id.sv_info)
    PullToRefreshListView lvInfo;

    /**
     * Avatar icons keyed by string from the latest page, passed to the adapter through addIcons.
     */
    private Map<String, List<ICEResultBean.DataBean.Icons>> userIco;
    private SocialAdapter socialAdapter;
    private MorePopu mMorePopu;
    private ShareDialog shareDialog;
    private ShareBean shareBean;
    /**
     * Cleared once the first query's callback finishes, so only the initial page-1 load goes
     * through the short/full-page branch instead of the refresh branch.
     */
    private boolean isFirst = true;//是否首次进入页面（主要用于处理下拉刷新时上拉加载失效的问题）
    private EditText etReportContent;
    /**
     * Assigned only by getServerDate.
     */
    private Long date = 0l;//服务器时间

    /**
     * Id sent as resId for the pending comment or reply; comment() sets it.
     */
    private String commentId;
    /**
     * Picks reply or comment for the popup's empty-text hint, for the endpoint chosen in doComment
     * and for the shape of the entry in refreshList.
     */
    private boolean isReply = false;
    // 当前评论弹窗对应的评论位置和资讯
    private int mCommentPosition;
    private InfoCommonBean mCommentModel;

    private int mType;
    private PercentLinearLayout pllNavigation;
    private MyPopupWindow.Builder builder;

    /**
     * Creation time of the last item of each type seen so far (XQ, BK, TZ, ZX), sent with every
     * query as a paging cursor; null means no cursor, as right after reset().
     */
    private Long xqTime = null;
    private Long bkTime = null;
    private Long tzTime = null;
    private Long zxTime = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Pull-down restarts from page 1 with cleared cursors. Pull-up fetches whatever page
        // pageNo and the cursors point at now.
        lvInfo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 仅刷新第一页数据
                reset();
                queryInfoDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                queryInfoDatas();
            }
        });
        // The response callback uses socialAdapter and pllNavigation, which initListView creates
        // on the next line. This call therefore relies on the response arriving after init
        // returns.
        queryInfoDatas();
        initListView(inflater);
    }

    /**
     * Fetches the server's current time into date, then reloads the current page. Errors go to the
     * base callback's handling.
     */
    private void getServerDate() {
        OkHttpUtil.postByToken(getContext(), "openapi/V1/infoapi/getDate").build().execute(new BeanCallback<ServerDateBean>(getContext()) {
            @Override
            public void onSuccess(ServerDateBean response) {
                date = response.data;
                queryInfoDatas();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    /**
     * Inflates and wires the header on the first call only. It returns true while the header has
     * no parent, so the caller adds it only when it is not already attached.
     */
    private boolean isHeaderView(LayoutInflater inflater) {
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int heightPixels = metric.heightPixels; // 屏幕高度（像素）
        if(headView == null) {
            headView = inflater.inflate(R.layout.layout_info_ice_header, null);
            pllNavigation = (PercentLinearLayout) headView.findViewById(R.id.pll_navigation);
            llInfo = (LinearLayout) headView.findViewById(R.id.ll_info);
            llCommunity = (LinearLayout) headView.findViewById(R.id.ll_community);
            llEncyclopedias = (LinearLayout) headView.findViewById(R.id.ll_encyclopedias);

            infoBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoBanner.getLayoutParams();
            // Banner height keeps a 42:75 ratio to screen width with integer division; for
            // example, width 1080 gives 1080*42/75 = 604 pixels.
            layoutParams.height = width * 42 / 75;
            infoBanner.setLayoutParams(layoutParams);

            // The navigation row stays hidden but keeps its space until the first successful query
            // makes it visible.
            pllNavigation.setVisibility(View.INVISIBLE);

            // All three buttons share one listener instance, which tells them apart by view id.
            llInfo.setOnClickListener(getInfoClickListener());
            llCommunity.setOnClickListener(getInfoClickListener());
            llEncyclopedias.setOnClickListener(getInfoClickListener());
        }

        return headView.getParent() == null;
    }

    /**
     * Builds the adapter, registers this fragment for each adapter callback, attaches the header
     * once and sends row taps to detail screens by item type.
     */
    private void initListView(LayoutInflater inflater) {
        socialAdapter = new SocialAdapter(getActivity());
        socialAdapter.setPraiseListener(this);
        socialAdapter.setCommentListener(this);
        socialAdapter.setCollectListener(this);
        socialAdapter.setShareListener(this);
        socialAdapter.setErrorCorrectionListener(this);

        if(isHeaderView(inflater))
        lvInfo.getRefreshableView().addHeaderView(headView);
        lvInfo.setAdapter(socialAdapter);

        lvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are treated as non-data rows, so the data index is position
                // minus 2; tapping position 5 opens adapter item 3.
                if (position < 2) {
                    return;
                }
                InfoCommonBean model = socialAdapter.getDatas().get(position - 2);
                if (model != null) {
                    // Articles and community posts both open as an article entity. An item whose
                    // type matches none of the four branches does nothing on tap.
                    if (model.getResType().equals(InfoEnum.INFO.getValue()) || model.getResType().equals(InfoEnum.COMMUNITY.getValue())) {// 资讯
                        ArtListEntity art = getArtEntity(model);
                        // ActionUtil routes by the item's action and passes along the entity built
                        // from the feed item.
                        ActionUtil.actionGoto(getActivity(), art.getAction(), art);
                    } else if (model.getResType().equals(InfoEnum.ENCY.getValue())) {// 百科
                        EncyclopediasListEntity baike = getEncyEntity(model);
                        ActionUtil.actionGoto(getActivity(), baike.getAction(), baike);
                    } else if (model.getResType().equals(InfoEnum.MOOD.getValue())) {// 话题
                        MoodListBean.DataBean moodEntity = getMoodEntity(model);
                        ActionUtil.actionGoto(getActivity(), moodEntity.getAction(), moodEntity);
                    } else if (model.getResType().equals(InfoEnum.ADV.getValue())) {// 选中广告
                        AdvBean advEntity = getAdvBeanByInfoBean(model);
                        ActionUtil.actionGoto(getActivity(), advEntity.getAction(), advEntity);
                    }
                }
            }
        });

    }

    /**
     * Lazily creates the single shared InfoOnClickListener.
     */
    private InfoOnClickListener getInfoClickListener(){
        if(mInfoOnClickListener==null){
            mInfoOnClickListener = new InfoOnClickListener();
        }
        return mInfoOnClickListener;
    }

    //资讯
    private ArtListEntity getArtEntity(InfoCommonBean model) {
        // Copies the fields an article detail needs from a feed item; the comment count is turned
        // into text, so 7 becomes "7".
        ArtListEntity artEntity = new ArtListEntity();
        artEntity.setArtId(model.getId());
        artEntity.setCommentTimes(model.getCommentTimes() + "");
        artEntity.setAction(model.getAction());
        artEntity.setLike(model.getLike());
        artEntity.setLikeTimes(model.getLikeTimes());
        artEntity.setImages(model.getImages());
        artEntity.setImageUrl(model.getImageUrl());
        artEntity.setCreateTime(model.getCreateTime());
        artEntity.setSummary(model.getSummary());
        artEntity.setTitle(model.getTitle());
        artEntity.setCollect(model.getCollect());
        return artEntity;
    }

    //百科
    private EncyclopediasListEntity getEncyEntity(InfoCommonBean model) {
        // Copies the fields an encyclopedia detail needs; the feed id becomes the baike id.
        EncyclopediasListEntity encyEntity = new EncyclopediasListEntity();
        encyEntity.setBaikeId(model.getId());
        encyEntity.setCollect(model.getCollect());
        encyEntity.setCreateTime(model.getCreateTime());
        encyEntity.setImageUrl(model.getImageUrl());
        encyEntity.setTitle(model.getTitle());
        encyEntity.setAction(model.getAction());
        encyEntity.setLike(model.getLike());
        encyEntity.setBrief(model.getBrief());
        return encyEntity;
    }

    //话题
    private MoodListBean.DataBean getMoodEntity(InfoCommonBean model) {
        // Builds a topic entity for navigation, mapping createTime onto createDate.
        MoodListBean.DataBean moodEntity = new MoodListBean.DataBean();
        moodEntity.setAction(model.getAction());
        moodEntity.setIsDel(model.isDel());
        moodEntity.setId(model.getId());
        moodEntity.setCreateDate(model.getCreateTime());
        moodEntity.setIsTransmit(model.getIsTransmit());
        moodEntity.setContent(model.getContent());
        moodEntity.setTitle(model.getTitle());
        moodEntity.setTranOriginalId(model.getTranOriginalId());
        return moodEntity;
    }
    //广告
    private InfoCommonBean getInfoBeanByAdvBean(AdvBean adv){
        // Wraps a random ad as a feed item so it can sit in the list. Its resType is the ADV
        // value, which the row click handler checks before turning it back with
        // getAdvBeanByInfoBean.
        InfoCommonBean result = new InfoCommonBean();
        result.setImageUrl(adv.getImageUrl());
        result.setId(adv.getAdvId());
        result.setAction(adv.getAction());
        result.setResType(InfoEnum.ADV.getValue());
        return result;
    }

    /**
     * Reverses getInfoBeanByAdvBean, restoring only the action, image and id.
     */
    private AdvBean getAdvBeanByInfoBean(InfoCommonBean info){
        AdvBean advBean = new AdvBean();
        advBean.setAction(info.getAction());
        advBean.setImageUrl(info.getImageUrl());
        advBean.setAdvId(info.getId());
        return advBean;
    }

    /**
     * 点赞
     *
     * @param id
     */
    @Override
    public void praise(String id, String resType, int itemPosition) {

        // Passes straight through to toLike, which keys its local updates by id.
        toLike(id, resType, itemPosition);
    }

    /**
     * 评论
     *
     * @param id
     */
    @Override
    public void comment(String id, InfoCommonBean model, int commentPosition, boolean isReply) {
        // A new bean on each call keeps the type and text of an earlier comment from carrying
        // over. The type is the item's resType, later sent as resType or used to choose the reply
        // endpoint.
        mCommentBean = new CommentCreateBean();
        mCommentBean.setType(model.getResType());//资讯类型

        // The submit handler reads these fields, not the arguments, so they must be set before the
        // popup opens.
        this.isReply = isReply;
        commentId = id;

        showCommentPopup(id, commentPosition, model);
    }

    private void showCommentPopup(final String artId, final int commentPosition, final InfoCommonBean model) {
        // The submit listener is created only on the first call. It reads these fields rather than
        // the final parameters, which would stay fixed at the first call's values.
        mCommentPosition = commentPosition;
        mCommentModel = model;
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_info_comment, null);
            final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_popup_info_comment_submit);
            etCommentMsg = (ContainsEmojiEditText) view.findViewById(R.id.tv_popup_info_comment_content);
            etCommentMsg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The submit text turns gray while the field is empty and orange once it has
                    // text. This check uses the untrimmed text, while submit trims it.
                    if (EmptyUtils.isEmpty(s.toString())) {
                        tvSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_99));
                    } else {
                        tvSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            final EmojiGridView gvFace = (EmojiGridView) view.findViewById(R.id.gv_info_comment_face);
            gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Inserts the emoji at the tapped grid position into the comment field.
                    EmojiUtil.ET_addEmoji(etCommentMsg, getActivity(), position);
                }
            });
            view.findViewById(R.id.iv_popup_info_comment_face).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard before toggling the emoji grid, so the grid and keyboard
                    // are not shown together.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), 0);
                    if (gvFace.getVisibility() == View.GONE) {
                        gvFace.setVisibility(View.VISIBLE);
                    } else {
                        gvFace.setVisibility(View.GONE);
                    }
                }
            });
            etCommentMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the text field closes the emoji grid.
                    gvFace.setVisibility(View.GONE);
                }
            });
            view.findViewById(R.id.tv_popup_info_comment_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel throws away the draft and closes the grid, so the next opening starts
                    // empty.
                    etCommentMsg.setText("");
                    gvFace.setVisibility(View.GONE);
                    popupWindow.dismiss();

                }
            });
            // A tap on the popup's own background works like cancel, after hiding the keyboard of
            // the focused view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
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

                    // Empty or whitespace-only text shows a reply or comment hint, depending on
                    // isReply, and sends nothing.
                    String content = etCommentMsg.getText().toString().trim();
                    if (EmptyUtils.isEmpty(content)) {
                        if (isReply) {
                            ToastUtil.showToast(R.string.info_reply_content_empty);
                        } else {
                            ToastUtil.showToast(R.string.info_comment_content_empty);
                        }
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    mCommentBean.setContent(content);//评论/回复内容
                    //发表评论
                    doComment(mCommentPosition, mCommentModel);
                }
            });
            // Full-screen and focusable so the text field can take input.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
        }
        if (!popupWindow.isShowing()) {
            // The second call replaces this mode, so the popup ends up with adjust-resize.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);//设置自动调整键盘 解决界面弹跳问题
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Focus and the keyboard are requested 100 ms later, after showAtLocation below has
            // run. toggleSoftInput flips the keyboard's current state rather than forcing it open.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    etCommentMsg.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);

            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 发表评论/回复
     *
     * @param model
     */
    private void doComment(final int commentPosition, final InfoCommonBean model) {
        // Replies go to tzReply when the item type is TZ and to reply otherwise, sending only
        // resId and content. New comments go to commentcreate and also send resType.
        Map<String, Object> params = new HashMap<>();
        String url;

        if (isReply) {//回复
            if ("TZ".equals(mCommentBean.getType())) {//心情话题评论
                url = "openapi/V1/infoapi/tzReply";
            } else {//资讯、百科回复
                url = "openapi/V1/infoapi/reply";
            }
            params.put("resId", commentId);
            params.put("content", mCommentBean.getContent());
        } else {//评论
            url = "openapi/V1/infoapi/commentcreate";
            params.put("resId", commentId);
            params.put("content", mCommentBean.getContent());
            params.put("resType", mCommentBean.getType());//资讯类型
        }
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), url, params).build().execute(new BeanCallback<BaseBean>(getActivity()) {
            @Override
            public void onSuccess(BaseBean response) {
                // The popup closes on any server answer. The dialog, clearing and local list
                // update happen only when the response reports success.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                final EvaluateDialog resultDialog = new EvaluateDialog(getActivity());
                if (response.isSuccess()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etCommentMsg.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Clearing the field here means a reopened popup starts empty.
                    etCommentMsg.setText("");
                    resultDialog.setTvHint(R.string.comment_success);
                    resultDialog.show();
                    // Adds the new entry locally instead of reloading the feed.
                    refreshList(commentPosition, model);

                    // The success dialog closes itself after 2000 ms.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    resultDialog.dismiss();
                                }
                            }, 2000);
                }
            }
        });
    }

    //评论成功后刷新列表
    private void refreshList(int commentPosition, InfoCommonBean model) {
        // Builds a local comment entry for the signed-in user and appends it under the item's id
        // in the adapter's commentList. If the id has no list yet, a new one is created.
        ICEResultBean.DataBean.InfoCommentBean infoCommentBean = new ICEResultBean.DataBean.InfoCommentBean();
        List<ICEResultBean.DataBean.InfoCommentBean> commentBeanList = new ArrayList<>();
        if (isReply) {//回复
            // Reply entries get comment type 1 and name the user being answered, read from the
            // adapter's commentsDatas at commentPosition, so that position must index that list.
            infoCommentBean.setCommentType(1);
            infoCommentBean.setUserName(UserInfo.getUserInfo(MyApplication.getContext()).getNickName());
            infoCommentBean.setUserId(UserInfo.getUserInfo(MyApplication.getContext()).getId());
            infoCommentBean.setPreUserName(socialAdapter.commentsDatas.get(commentPosition).getUserName());
            infoCommentBean.setPreUserId(socialAdapter.commentsDatas.get(commentPosition).getUserId());
            infoCommentBean.setContent(mCommentBean.getContent());
        } else {//评论
            infoCommentBean.setUserName(UserInfo.getUserInfo(MyApplication.getContext()).getNickName());
            infoCommentBean.setUserId(UserInfo.getUserInfo(MyApplication.getContext()).getId());
            infoCommentBean.setContent(mCommentBean.getContent());
        }
        if (socialAdapter.commentList.containsKey(model.getId())) {//items有相同子项时直接修改子项
            socialAdapter.commentList.get(model.getId()).add(infoCommentBean);
        } else {
            commentBeanList.add(infoCommentBean);
            socialAdapter.commentList.put(model.getId(), commentBeanList);
        }
        socialAdapter.notifyDataSetChanged();
    }

    /**
     * 点赞
     *
     * @param artId 需要点赞的资讯id
     */
    private void toLike(final String artId, final String resType, final int itemPosition) {
        // Sends a like toggle with operType DZ. The like flag the server returns, not the local
        // state before the tap, decides whether the user is added to or removed from the item's
        // like list.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("operType", "DZ");
        params.put("id", artId);
        params.put("resType", resType);
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/infoapi/likeoperation", params).build().execute(new BeanCallback<CollectionBean>(getActivity()) {
            @Override
            public void onError(int code, String message) {
                T.showShort(getActivity(), R.string.process_fail);
            }

            @Override
            public void onSuccess(CollectionBean response) {
                ICEResultBean.DataBean.PraiseBean praiseBean = new ICEResultBean.DataBean.PraiseBean();
                List<ICEResultBean.DataBean.PraiseBean> praiseBeanList = new ArrayList<>();
                if (!response.getData().getLike()) {//取消点赞
                    socialAdapter.likeStat.put(artId, false);
                    List<ICEResultBean.DataBean.PraiseBean> favortDatas = socialAdapter.resDZList.get(artId);
                    int index = -1;
                    // Finds the signed-in user's entry by id and removes only the first match; if
                    // none matches, the list stays as it is.
                    for (int i = 0; i < favortDatas.size(); i++) {
                        if (favortDatas.get(i).getUserId().equals(UserInfo.getUserInfo(MyApplication.getContext()).getId())) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        favortDatas.remove(index);
                    }
                } else {//点赞
                    socialAdapter.likeStat.put(artId, true);
                    praiseBean.setUserId(UserInfo.getUserInfo(MyApplication.getContext()).getId());
                    praiseBean.setUserName(UserInfo.getUserInfo(MyApplication.getContext()).getNickName());

                    if (socialAdapter.resDZList.containsKey(artId)) {//items有相同子项时直接修改子项
                        // New likes go to the front of the list, so [A, B] becomes [me, A, B].
                        socialAdapter.resDZList.get(artId).add(0, praiseBean);
                    } else {
                        praiseBeanList.add(praiseBean);
                        socialAdapter.resDZList.put(artId, praiseBeanList);
                    }
                }
                //更新列表
                socialAdapter.notifyDataSetChanged();
                // Shows the server's message rather than a local string.
                T.showShort(getActivity(), response.getMessage());
            }
        });
    }

    /**
     * 收藏
     *
     * @param id 需要进行收藏操作的资讯id
     */
    @Override
    public void collect(String id, String resType, int itemPosition) {
        doCollect(id, resType, itemPosition);
    }

    private void doCollect(final String artId, String resType, final int itemPosition) {
        // Signed-out users are sent to the login screen and no request is made.
        if (!UserInfo.getUserInfo(getActivity()).getLogin()) {
            gotoActivity(LoginActivity.class);
        } else {
            LoadingDialog.getInstance(getActivity()).showDialog();
            // SC marks a collect request. A returned like flag of true means collected, and
            // collentionStat is set to match before the rows redraw.
            CommonBiz.getInstance().praiseOrCollect(getActivity(), artId, "SC", resType, new BeanCallback<CollectionBean>(getActivity()) {
                @Override
                public void onSuccess(CollectionBean response) {
                    if (response.isSuccess()) {
                        if (response.getData().getLike()) {
                            socialAdapter.collentionStat.put(artId, true);//已收藏
                            socialAdapter.notifyDataSetChanged();
                            T.showShort(getActivity(), R.string.collection_success);
                        } else {
                            socialAdapter.collentionStat.put(artId, false);//未收藏
                            socialAdapter.notifyDataSetChanged();
                            T.showShort(getActivity(), R.string.collection_cancel_success);
                        }
                    }
                }
            });
        }
    }

    /**
     * 分享
     */
    @Override
    public void share(InfoCommonBean model) {
       doShare(model);
    }

    private void doShare(InfoCommonBean model) {
        // One dialog is reused for every share, while the share content is rebuilt from the item
        // on each call.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        //分享内容
        shareBean = new ShareBean();
        shareBean.setShareCotent(model.getSummary());
        shareBean.setShareImage(new UMImage(getActivity(), model.getImageUrl()));
        shareBean.setShareTitle(model.getTitle());
        // The share link is a fixed prefix followed by the url of the item's action.
        shareBean.setShareUrl("http://openapi.example/" + model.getAction().getUrl());
        shareDialog.setShareInfo(shareBean);
        //展示分享dialog
        shareDialog.showDialog();
    }

    /**
     * 纠错
     *
     * @param id
     */
    @Override
    public void errorCorrection(String id) {
        Bundle bundle = new Bundle();
        // The same id is sent under both keys.
        bundle.putString("encyclopedia_id", id);
        bundle.putString("dict_id", id);
        gotoActivity(ErrorCorrectionActivity.class, bundle);
    }

    /**
     * 查询首页资讯分页数据
     */
    private void queryInfoDatas() {
        // Requests page pageNo of pageSize items along with the four per-type cursors; null
        // cursors are still put in the map.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", getPageNo());
        params.put("pageSize", pageSize);
        params.put("xqTime", xqTime);
        params.put("bkTime", bkTime);
        params.put("zxTime", zxTime);
        params.put("tzTime", tzTime);
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/infoapi/index4", params).build().execute(new BeanCallback<ICEResultBean>(getContext()) {
            @Override
            public void onSuccess(ICEResultBean response) {
                // The first success shows the navigation row hidden in isHeaderView.
                pllNavigation.setVisibility(View.VISIBLE);
                // Page 1 replaces the banner ads and list contents and overwrites the cache with
                // the raw response. The response is serialized before the random ad below is
                // inserted.
                if (getPageNo() == 1) {
                    mAdvs = response.getData().getAdvList();
                    showBanner();
                    socialAdapter.getDatas().clear();//清除缓存
                    setLocalStore(new Gson().toJson(response));//清除缓存后添加缓存
                }

                userIco = response.getData().getUserIco();
                Map<String, List<ICEResultBean.DataBean.PraiseBean>> resDZList = response.getData().getResDZList();
                Map<String, List<ICEResultBean.DataBean.InfoCommentBean>> commentList = response.getData().getCommentList();

                List<InfoCommonBean> infos = response.getData().getDataList();
                int infoLenght = infos.size();
                // A later page-1 refresh ends the refresh and moves forward. Otherwise, fewer than
                // pageSize items marks the end without moving forward, and a full page moves
                // forward. With pageSize 3, a first load of 3 items moves pageNo to 2; a later
                // page of 2 items leaves it at 2 and shows full load.
                if (getPageNo() == 1 && !isFirst) {
                    lvInfo.onRefreshComplete();
                    addPageNo();
                } else if (infoLenght < pageSize) {
                    lvInfo.onFullLoad();
                } else {
                    lvInfo.onLoadComplete();
                    addPageNo();
                }

                if(response.getData().getRandomList() != null && response.getData().getRandomList().size()>0){
                    AdvBean randomAdv = response.getData().getRandomList().get(0);
                    // The index falls in 0..infoLenght-1, or is 0 for an empty page. With 3 items,
                    // Math.random()*3 truncates to 0, 1 or 2, so the ad is never placed after the
                    // last item.
                    int random = (int) (Math.random()*infoLenght);
                    infos.add(random,getInfoBeanByAdvBean(randomAdv));
                }
                // Items and the three maps from every page go to the adapter's add methods; only
                // page 1 clears the item list first.
                socialAdapter.addAll(response.getData().getDataList());
                socialAdapter.addIcons(userIco);
                socialAdapter.addResDZList(resDZList);
                socialAdapter.addCommentList(commentList);
                // Cursors are read from the same list passed to addAll, so they reflect the last
                // item of each type on this page.
                setLastTime(response.getData().getDataList());
            }

            @Override
            public void onAllExecute() {
                super.onAllExecute();
                // After this, a page-1 response takes the refresh branch in onSuccess.
                if (isFirst) {//第一次进入不显示上拉加载
                    isFirst = false;
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure the loading dialog is hidden and the list leaves its loading state.
                // pageNo is unchanged, so the next pull requests the same page.
                LoadingDialog.getInstance(MyApplication.getContext()).hideDialog();
                lvInfo.onLoadComplete();
            }
        });
    }

    /**
     * Walks the page in order and keeps, for each of the four types, the createTime of the last
     * matching item. Types absent from the page keep their earlier cursor; for example, a page
     * with only ZX items changes zxTime alone.
     */
    private void setLastTime(List<InfoCommonBean> dataList) {
        if(dataList != null && dataList.size()>0){
            for(int i=0;i<dataList.size();i++){
                if(dataList.get(i).getResType().equals("XQ")){
                    xqTime = dataList.get(i).getCreateTime();
                }else if(dataList.get(i).getResType().equals("BK")){
                    bkTime = dataList.get(i).getCreateTime();
                }else if(dataList.get(i).getResType().equals("ZX")){
                    zxTime = dataList.get(i).getCreateTime();
                }else if(dataList.get(i).getResType().equals("TZ")){
                    tzTime = dataList.get(i).getCreateTime();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner auto-scrolls every 5000 ms; onPause stops it.
        infoBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        infoBanner.stopTurning();
        L.i("Fragment", "fragment2 onPause()");
    }

    /**
     * Adds the INFO row the first time and updates that same bean afterwards. If showLocalData has
     * already loaded the bean, even the first write is an update.
     */
    private void setLocalStore(String value) {
        if (localBean == null) {
            localBean = new LocalBean(LocalBean.LocalStoreEnum.INFO.getValue(), value);
            getLocalDao().addItem(localBean);
        } else {
            localBean.setValue(value);
            getLocalDao().updateItem(localBean);
        }
    }

    /**
     * Restores the banner and list from the cached page-1 JSON under the INFO key. setList
     * replaces the adapter contents, and nothing is shown when no cached value exists.
     */
    private void showLocalData() {
        localBean = getLocalDao().getValueByKey(LocalBean.LocalStoreEnum.INFO.getValue());
        if (localBean != null && !EmptyUtils.isEmpty(localBean.getValue())) {
            L.e(TAG, "info: get: " + localBean.getValue());
            ICEResultBean result = new Gson().fromJson(localBean.getValue(), ICEResultBean.class);
            mAdvs = result.getData().getAdvList();
            showBanner();
            socialAdapter.setList(result.getData().getDataList());
        } else {
            L.e(TAG, "updateDatas: lcoalBean is null");
        }
    }

    /**
     * Lazily creates one LocalDao for the fragment.
     */
    private LocalDao getLocalDao() {
        if (localDao == null) {
            localDao = new LocalDao(getContext());
        }
        return localDao;
    }

    //显示广告栏
    private void showBanner() {
        BannerHelper.initBanner(infoBanner, mAdvs);
        // Clicks index into mAdvs as it is at click time, so a later page-1 load that swaps mAdvs
        // changes what each position opens.
        infoBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActionUtil.actionGoto(getActivity(), mAdvs.get(position).getAction(), (Serializable) mAdvs.get(position));
            }
        });
    }

    private int getPageNo() {
        return pageNo;
    }

    private void addPageNo() {
        pageNo++;
    }

    private void reset() {
        // Clears the page and cursors so the next query starts the feed over, and sets pulling
        // back to both directions.
        pageNo = 1;
        xqTime = null;
        bkTime = null;
        tzTime = null;
        zxTime = null;
        lvInfo.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * Opens the community home screen with type 1, 2 or 3 for the info, community and encyclopedia
     * buttons; any other view id does nothing.
     */
    class InfoOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_info:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    gotoActivity(CommunityHomeActivity.class, bundle);
                    break;
                case R.id.ll_community:
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    gotoActivity(CommunityHomeActivity.class, bundle);
                    break;
                case R.id.ll_encyclopedias:
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    gotoActivity(CommunityHomeActivity.class, bundle);
                    break;
            }
        }
    }
}
