/*
 * Loads paged comments for one item and fills a list through an adapter created on first use. It
 * works with either a plain ListView, which loads once for each excute call, or a pull-to-refresh
 * list. On that list, pulling down resets to page 1 and replaces the rows, while pulling up
 * appends the next page. The type field records which of the two loads is in flight, so the
 * success and error handlers stop the matching indicator, and pageNo advances only after a
 * successful page. An optional callback reports whether any comments exist and, if they do, their
 * count.
 */
package com.braderex.app.helper;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.map.adapter.ExpertCommentAdapter;
import com.braderex.app.model.CommentBean;
import com.braderex.app.model.CommentListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentInfoHelper implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    private ListView lvContentView;
    private PullToRefreshListView plvCommentView;
    private Context mContext;
    private CommentCallBack mCommentCallBack;
    /**
     * type 0 means replace (first load or refresh) and 1 means append. A pageNo or pageSize of 0
     * means "use the default" through their getters.
     */
    private int pageNo, pageSize, type = 0;
    private String itemId;

    private CommonAdapter commentAdapter;

    public interface CommentCallBack {
        /**
         * @param state 0 : 没有评论  1:错误或者其他情况  2:成功
         * @param count 如果state==2的时候，这里返回的是评论的数量
         */
        void onFinish(int state, String count);
    }

    /**
     * Both constructors reject null arguments. This one registers no refresh listener, so with a
     * plain ListView more pages load only through repeated excute calls.
     */
    public CommentInfoHelper(ListView lvContent, Context context) {
        if (lvContent == null || context == null) {
            throw new IllegalArgumentException("初始化错误");
        }
        this.lvContentView = lvContent;
        this.mContext = context;
        this.lvContentView.setOnItemClickListener(this);
    }

    public CommentInfoHelper(PullToRefreshListView lvContent, Context context) {
        if (lvContent == null || context == null) {
            throw new IllegalArgumentException("初始化错误");
        }
        this.plvCommentView = lvContent;
        this.mContext = context;
        this.plvCommentView.setOnItemClickListener(this);
        this.plvCommentView.setOnRefreshListener(this);
    }

    /**
     * Builds the request from the current page fields. Whether the result replaces or appends the
     * rows depends on the value of type when the response arrives.
     */
    private void getCommentInfosByAsyn() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", getPageNo());
        map.put("pageSize", getPageSize());
        map.put("itemId", getItemId());
        OkHttpUtil.postByToken(mContext, "/openapi/V1/evalapi/evalList", map)
                .build().execute(new BeanCallback<CommentListBean>(mContext) {
            @Override
            public void onSuccess(CommentListBean response) {
                // A null data list is skipped entirely, so no indicator is stopped and no callback
                // is made in that case.
                if (response.getData() != null) {
                    showCommentInfos(response.getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only the pull-to-refresh list has an indicator to stop. pageNo stays the same,
                // so a retry asks for the same page.
                if (plvCommentView != null) {
                    if (type == 1) {
                        plvCommentView.onLoadComplete();
                    } else {
                        plvCommentView.onRefreshComplete();
                    }
                }
                if (mCommentCallBack != null) {
                    mCommentCallBack.onFinish(1, "");
                }
            }
        });

    }

    /**
     * 刷新
     */
    private void onRefresh() {
        this.type = 0;
        setPageNo(1);
        getCommentInfosByAsyn();
    }

    /**
     * On a replace, the count sent to the callback comes from the first comment's
     * evaluationNumber, so each row is expected to carry the total.
     */
    private void showCommentInfos(List<CommentBean> datas) {
        if (type == 0) {
            getAdapter().setList(datas);
            if (datas.size() > 0) {
                if (mCommentCallBack != null) {
                    mCommentCallBack.onFinish(2, datas.get(0).getEvaluationNumber() + "");
                }
            } else {
                if (mCommentCallBack != null) {
                    mCommentCallBack.onFinish(0, "");
                }
            }
        } else {
            getAdapter().addAll(datas);
        }

        if (plvCommentView != null) {
            if (type == 1) {
                // A short page means there is no more data. For example, with pageSize 6, a page
                // of 4 rows marks the list fully loaded and keeps pageNo, while a page of 6 rows
                // moves to the next page.
                if (datas.size() < getPageSize()) {
                    plvCommentView.onFullLoad();
                } else {
                    plvCommentView.onLoadComplete();
                    setPageNo(getPageNo() + 1);
                }
            } else {
                // After a refresh, pageNo goes from 1 to 2, so the next pull-up asks for the
                // second page.
                plvCommentView.onRefreshComplete();
                setPageNo(getPageNo() + 1);
            }
        }

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Keeps the current pageNo, which the last successful load has already advanced.
        this.type = 1;
        getCommentInfosByAsyn();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/helper/CommentInfoHelper", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }

    /**
     * Throws when itemId is empty. It resets neither type nor pageNo, so a call after paging asks
     * for whatever page is current.
     */
    public void excute(){
        if(EmptyUtils.isEmpty(itemId)){
            throw new IllegalArgumentException("缺少必要参数itemId, 会查不到数据的！");
        }
        getCommentInfosByAsyn();
    }

    /**
     * Same as excute, but it also stores the callback, which then receives later refresh and error
     * results as well.
     */
    public void excute(CommentCallBack callBack){
        if(EmptyUtils.isEmpty(itemId)){
            throw new IllegalArgumentException("缺少必要参数itemId, 会查不到数据的！");
        }
        this.mCommentCallBack=callBack;
        getCommentInfosByAsyn();
    }

    public CommentInfoHelper setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    /**
     * A pageNo of 0 counts as unset and becomes page 1.
     */
    public int getPageNo() {
        if (pageNo == 0)
            pageNo = 1;
        return pageNo;
    }

    /**
     * The page size defaults to 6 when unset.
     */
    public int getPageSize() {
        if (pageSize == 0)
            pageSize = 6;
        return pageSize;
    }

    public CommentInfoHelper setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public CommentInfoHelper setItemId(String itemId) {

        this.itemId = itemId;
        return this;
    }


    /**
     * On first use, attaches the new adapter to whichever list the constructor received.
     */
    private CommonAdapter getAdapter() {
        if (this.commentAdapter == null) {
            commentAdapter = new ExpertCommentAdapter(mContext);
            if (lvContentView != null)
                lvContentView.setAdapter(commentAdapter);
            if (plvCommentView != null)
                plvCommentView.setAdapter(commentAdapter);
        }
        return commentAdapter;
    }
}
