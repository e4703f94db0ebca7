/*
 * Shows one user's evaluations as a paged list in one of four modes, chosen by the type and
 * isReceive arguments: content or transaction, received or posted. init builds one adapter for the
 * type, then loads page 1. Pull-down reloads page 1 and pull-up asks for the next page, five rows
 * at a time. Each loader shows a loading dialog while its request runs. A failed or empty first
 * page puts up an empty view whose click reloads page 1. In the posted modes a list of beans
 * mirrors the adapter rows, so a confirmed delete can turn a row position into the id it posts,
 * then drop that row from both.
 */
package com.braderex.app.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.MyEvaluationReplyActivity;
import com.braderex.app.mine.adapter.MyEvaluationAdapter;
import com.braderex.app.mine.adapter.MyEvaluationTradeAdapter;
import com.braderex.app.mine.bean.MyEvaluationContentPostModel;
import com.braderex.app.mine.bean.MyEvaluationContentReceiveModel;
import com.braderex.app.mine.bean.MyEvaluationTransactionPostModel;
import com.braderex.app.mine.bean.MyEvaluationTransactionReceiveModel;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Implements OnRefreshListener2 so that pull-down and pull-up reach separate handlers; initView
 * turns both directions on.
 */
public class MyEvaluationFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Stays -1 until init copies the "type" argument; the switches load data only for 0 and 1.
     */
    private int type = -1;
    /**
     * These four endpoint names are added after "openapi/V1/infoapi/" for content or
     * "openapi/V1/evalapi/" for transactions; which one is used depends on type and isReceive.
     */
    private static final String contentPostUrl = "iCommentList";
    private static final String contentReceiveUrl = "myconteval";
    private static final String transactionPostUrl = "myordeval";
    private static final String transactionReceiveUrl = "iordevals";

    /**
     * Delete endpoints, added after the same two path prefixes; the request sends only the row's
     * id.
     */
    private static final String contnetDeleteUrl ="deleteComment";
    private static final String transactionDeleteUrl ="delete";

    private String[] text = new String[]{
            "", "", "", "", "", "", ""
    };
    /**
     * Built once by initAdapter, as a MyEvaluationAdapter for type 0 and a
     * MyEvaluationTradeAdapter for any other type; the loaders and deleters use it only through
     * setList, addAll and remove.
     */
    private CommonAdapter mMyEvaluationAdapter;
    /**
     * Bound by ButterKnife from R.layout.fragment_mineinfo; initView takes the inner ListView from
     * it and attaches the refresh listener.
     */
    @BindView(R.id.ll_mineinfo_content)
    PullToRefreshListView prtContent;
    /**
     * Set by initView; every page-1 success attaches the adapter to it again, which shows the new
     * first page.
     */
    private ListView lvContent;

    /**
     * Filled only by getTransactionPost, and read only when a transaction row is deleted.
     */
    private List<MyEvaluationTransactionPostModel.DataBean> transactionDataBeanList = new ArrayList<>();
    /**
     * Filled only by getContentPost, and read only when a content row is deleted.
     */
    private List<MyEvaluationContentPostModel.DataBean> contentDataBeanList = new ArrayList<>();
    /**
     * True selects the received endpoints and false the posted ones; it is read from the
     * "isReceive" argument.
     */
    private boolean isReceive;
    /**
     * The last page requested. It goes back to 1 on pull-down and on each load or retry of page 1
     * through initData, and grows by one on each pull-up.
     */
    private int pageCount = 1;
    /**
     * True after a pull-up, so an empty later page keeps the rows already shown instead of
     * swapping them for the empty view; pull-down sets it back to false.
     */
    private boolean isPull = false;


    /**
     * tab becomes the "type" argument (0 content, 1 transaction) and isverful becomes "isReceive";
     * init reads both back.
     */
    public static Fragment newInstance(int tab,boolean isverful) {
        MyEvaluationFragment instance = new MyEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", tab);
        bundle.putBoolean("isReceive",isverful);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mineinfo;
    }

    /**
     * Order matters: the adapter and its callbacks must exist before any response arrives, and the
     * page-1 success handlers need the lvContent that initView sets.
     */
    @Override
    protected void init(LayoutInflater layoutInflate) {

        setDefaultView();
        type = getArguments().getInt("type");
        isReceive = getArguments().getBoolean("isReceive");
        initAdapter();
        initData(type, isReceive);
        initView();

    }

    private void initView() {
        lvContent = prtContent.getRefreshableView();
        // A 12 dp gray divider; dp2px turns the 12 into pixels for the screen density.
        lvContent.setDivider(ContextCompat.getDrawable(getContext(),R.color.gray_f2));
        lvContent.setDividerHeight(DensityUtils.dp2px(getContext(),12));
        prtContent.setOnRefreshListener(this);
        prtContent.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initAdapter() {
        // Returns early when the adapter already exists, so the callbacks are not set up a second
        // time for the same fragment.
        if (mMyEvaluationAdapter != null) {
            return;
        }
        // getType reads the argument again, defaulting to 0, rather than using the type field.
        if (getType() == 0) {//资讯中心
            mMyEvaluationAdapter = new MyEvaluationAdapter(getContext());
            ((MyEvaluationAdapter)mMyEvaluationAdapter).setCallBack(new MyEvaluationAdapter.MyEvaluationCallBack() {
                @Override
                public void onReply(int position, String resId, String userName) {
                    Intent intent = new Intent(getActivity(), MyEvaluationReplyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("resID", resId);
                    bundle.putString("resType", userName);
                    intent.putExtras(bundle);

                    getActivity().startActivityForResult(intent, 1);

                }

                @Override
                public void onDelete(int position) {
                    final ConfirmTipsDialog deleteDialog = new ConfirmTipsDialog(getActivity());
                    deleteDialog.setTipsInfo("确定删除该条评论");
                    deleteDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                        @Override
                        public void onSure() {
                            deleteDialog.dismiss();
                            deleteContentEvaluation(contentDataBeanList.get(position).getId(),position);
                        }

                        @Override
                        public void onCancel() {
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.show();

                }
            });
        } else {
            mMyEvaluationAdapter = new MyEvaluationTradeAdapter(getContext());
            ((MyEvaluationTradeAdapter)mMyEvaluationAdapter).bindCallBack(new MyEvaluationTradeAdapter.MyTradeCallBack() {
                @Override
                public void onDelete(int position) {

                    final ConfirmTipsDialog deleteDialog = new ConfirmTipsDialog(getActivity());
                    deleteDialog.setTipsInfo("确定删除该条评论？");
                    deleteDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                        @Override
                        public void onSure() {
                            deleteDialog.dismiss();
                            deleteTradeEvaluation(transactionDataBeanList.get(position).getId(), position);
                        }

                        @Override
                        public void onCancel() {
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.show();
                }
            });
        }

    }

    /**
     * Falls back to 0 when the bundle has no "type", so a fragment built without newInstance gets
     * the content adapter.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }

    /**
     * The same branching is repeated in both pull handlers. A type other than 0 or 1 sends no
     * request. Page 1 is loaded, so the next pull-up asks for page 2, also after a retry.
     */
    private void initData(int tpye, boolean isVerfum) {
        pageCount = 1;
        switch (tpye) {
            case 0://资讯中心
                if (isVerfum) {
                    getContentReceive(1, 5);
                } else {
                    getContentPost(1, 5);
                }
                break;
            case 1://我的交易
                if (isVerfum) {
                    getTransactionReceive(1, 5);
                } else {
                    getTransactionPost(1, 5);
                }
                break;
        }
    }

    /**
     * Posts pageNo and pageSize with the user's token. onBefore shows the shared loading dialog,
     * and both onError and onSuccess dismiss it before touching the views.
     */
    private void getContentPost(final int pageNo, int pageSize) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/infoapi/" + contentPostUrl, params).build().execute(new BeanCallback<MyEvaluationContentPostModel>(getActivity()) {

            @Override
            public void onBefore(Request request, int id) {
                LoadingDialog.getInstance(getActivity()).showDialog();
                super.onBefore(request, id);
            }

            // Any failure shows the empty view, even on a pull-up for a later page. Its click
            // calls initData, which reloads from page 1.
            @Override
            public void onError(int code, String message) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        // Hands the clicked view to MobileDispatcher.monitorListener before the
                        // reload; every retry listener in this file does the same.
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$3$1", "onClick", "onClick(Landroid/view/View;)V");
                        initData(type, isReceive);
                    }
                });


            }

            @Override
            public void onSuccess(MyEvaluationContentPostModel response) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                if (response.getData() != null && response.getData().size() > 0) {
                    // Rows arrived, so an empty view left by an earlier failure or empty answer is
                    // taken away.
                    hideDefaultView();
                    if (pageNo == 1) {
                        // Page 1 replaces the backing list with a copy of the response list (the
                        // adapter keeps the list it is given), and later pages append to it. Keeping
                        // it in step with the adapter is what lets a delete position find the right id.
                        contentDataBeanList = new ArrayList<>(response.getData());
                        mMyEvaluationAdapter.setList(response.getData());
                        lvContent.setAdapter(mMyEvaluationAdapter);
                    } else {
                        contentDataBeanList.addAll(response.getData());
                        mMyEvaluationAdapter.addAll(response.getData());
                    }
                } else {
                    // An empty or null page on a pull-up leaves the list as it is. On page 1 or a
                    // pull-down it shows the empty view, whose click reloads page 1.
                    if (!isPull){
                        showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<Object> list = new ArrayList<>();
                                list.add(view);
                                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$3$2", "onClick", "onClick(Landroid/view/View;)V");
                                initData(type, isReceive);
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Same flow as getContentPost for received content, but no backing bean list is kept, so a
     * delete in this mode has nothing to read the id from.
     */
    private void getContentReceive(final int pageNo, int pageSize) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/infoapi/" + contentReceiveUrl, params).build().execute(new BeanCallback<MyEvaluationContentReceiveModel>(getActivity()) {

            @Override
            public void onBefore(Request request, int id) {

                LoadingDialog.getInstance(getActivity()).showDialog();
                super.onBefore(request, id);
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$4$1", "onClick", "onClick(Landroid/view/View;)V");
                        initData(type, isReceive);
                    }
                });


            }

            @Override
            public void onSuccess(MyEvaluationContentReceiveModel response) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                if (response.getData() != null && response.getData().size() > 0) {
                    hideDefaultView();
                    // Page 1 replaces the adapter's rows and re-attaches the adapter; later pages
                    // are appended.
                    if (pageNo == 1) {
                        mMyEvaluationAdapter.setList(response.getData());
                        lvContent.setAdapter(mMyEvaluationAdapter);
                    } else {
                        mMyEvaluationAdapter.addAll(response.getData());
                    }
                } else {
                    if (!isPull){
                        showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<Object> list = new ArrayList<>();
                                list.add(view);
                                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$4$2", "onClick", "onClick(Landroid/view/View;)V");
                                initData(type, isReceive);
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Same flow as getContentPost for posted transaction evaluations, except that it calls the
     * evalapi path and fills transactionDataBeanList.
     */
    private void getTransactionPost(final int pageNo, int pageSize) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/evalapi/" + transactionPostUrl, params).build().execute(new BeanCallback<MyEvaluationTransactionPostModel>(getActivity()) {

            @Override
            public void onBefore(Request request, int id) {
                LoadingDialog.getInstance(getActivity()).showDialog();
                super.onBefore(request, id);
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$5$1", "onClick", "onClick(Landroid/view/View;)V");
                        initData(type, isReceive);
                    }
                });

            }

            @Override
            public void onSuccess(MyEvaluationTransactionPostModel response) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                if (response.getData() != null && response.getData().size() > 0) {
                    hideDefaultView();
                    if (pageNo == 1) {
                        // A copy, so that appending to or removing from this list leaves the list
                        // given to the adapter alone; both still grow and shrink together.
                        transactionDataBeanList = new ArrayList<>(response.getData());
                        mMyEvaluationAdapter.setList(response.getData());
                        lvContent.setAdapter(mMyEvaluationAdapter);
                    } else {
                        transactionDataBeanList.addAll(response.getData());
                        mMyEvaluationAdapter.addAll(response.getData());
                    }
                } else {
                    if (!isPull){
                        showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<Object> list = new ArrayList<>();
                                list.add(view);
                                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$5$2", "onClick", "onClick(Landroid/view/View;)V");
                                initData(type, isReceive);
                            }
                        });

                    }
                }

            }

        });
    }

    /**
     * Same flow as getContentReceive for received transaction evaluations; like it, this mode
     * keeps no bean list beside the adapter.
     */
    private void getTransactionReceive(final int pageNo, int pageSize) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/evalapi/" + transactionReceiveUrl, params).build().execute(new BeanCallback<MyEvaluationTransactionReceiveModel>(getActivity()) {

            @Override
            public void onBefore(Request request, int id) {
                LoadingDialog.getInstance(getActivity()).showDialog();


                super.onBefore(request, id);
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$6$1", "onClick", "onClick(Landroid/view/View;)V");
                        initData(type, isReceive);
                    }
                });

            }

            @Override
            public void onSuccess(MyEvaluationTransactionReceiveModel response) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                if (response.getData() != null && response.getData().size() > 0) {
                    hideDefaultView();
                    if (pageNo == 1) {
                        mMyEvaluationAdapter.setList(response.getData());
                        lvContent.setAdapter(mMyEvaluationAdapter);
                    } else {
                        mMyEvaluationAdapter.addAll(response.getData());
                    }

                } else {
                    if (!isPull) {
                        showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<Object> list = new ArrayList<>();
                                list.add(view);
                                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/MyEvaluationFragment$6$2", "onClick", "onClick(Landroid/view/View;)V");
                                initData(type, isReceive);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Repeats initData's branching but also clears isPull, so an empty first page shows the empty
     * view again.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        isPull = false;
        pageCount = 1;
        switch (type) {

            case 0://资讯中心
                if (isReceive) {
                    getContentReceive(1, 5);
                } else {
                    getContentPost(1, 5);
                }
                break;
            case 1://我的交易
                if (isReceive) {
                    getTransactionReceive(1, 5);
                } else {
                    getTransactionPost(1, 5);
                }
                break;
        }
        // The refresh header closes as soon as the request is sent; the loading dialog then covers
        // the wait.
        prtContent.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        isPull =true;
        // Incremented before the request. For example, after page 1 the first pull-up asks for
        // page 2 and the next for page 3. An empty or failed page still counts, so the following
        // pull-up skips past it.
        pageCount += 1;
        switch (type) {

            case 0://资讯中心
                if (isReceive) {
                    getContentReceive(pageCount, 5);
                } else {
                    getContentPost(pageCount, 5);
                }
                break;
            case 1://我的交易
                if (isReceive) {
                    getTransactionReceive(pageCount, 5);
                } else {
                    getTransactionPost(pageCount, 5);
                }
                break;
        }
        prtContent.onRefreshComplete();
    }
    //    内容中心我的评论删除
    private void deleteContentEvaluation(String Id, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", Id);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/infoapi/" + contnetDeleteUrl, params).build()
                .execute(new BeanCallback<BaseBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean response) {

                        mMyEvaluationAdapter.remove(position);
                        contentDataBeanList.remove(position);


                    }

                });
    }
    //    删除交易的评论
    private void deleteTradeEvaluation(String Id, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", Id);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/evalapi/" + transactionDeleteUrl, params).build()
                .execute(new BeanCallback<BaseBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean response) {

                        mMyEvaluationAdapter.remove(position);
                        transactionDataBeanList.remove(position);


                    }

                });
    }
}
