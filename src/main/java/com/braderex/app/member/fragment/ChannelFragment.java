/*
 * Shows one member channel: the MemberTypeBean passed in the arguments supplies the title that
 * init posts as the type of a channel data request, and the response is kept in a field shared by
 * the rest of the class. On success, showVideoInfo fills a hot-click image and up to two video
 * slots, and the content container is cleared and given a single grid built by showGv. GvAdapter
 * reads the device list from that same stored response on every call, so grids and video sections
 * must only be built after a successful response has set it. Video image clicks open
 * VideoDetailActivity with the item's id, and the rl_member_video click opens
 * WebViewContentActivity.
 */
package com.braderex.app.member.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.member.Model.MemberTypeBean;
import com.braderex.app.member.Model.ResultMemberChannelBean;
import com.braderex.app.member.act.VideoDetailActivity;
import com.braderex.app.member.adapter.MemberNewsAdapter;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelFragment extends BaseFragment {
    private static final String TAG = "ChannelFragment";
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_more_title)
    TextView tvMoreTitle;
    @BindView(R.id.tv_more_action)
    TextView tvMoreAction;
    @BindView(R.id.iv_member_voice)
    ImageView ivMemberVoice;
    @BindView(R.id.tv_hot_video_list_label)
    TextView tvHotVideoListLabel;
    @BindView(R.id.tv_hot_video_list_more)
    TextView tvHotVideoListMore;
    @BindView(R.id.iv_member_voices_one)
    ImageView ivMemberVoicesOne;
    @BindView(R.id.tv_more_title1)
    TextView tvMoreTitle1;
    @BindView(R.id.iv_member_voices_two)
    ImageView ivMemberVoicesTwo;
    @BindView(R.id.tv_more_title_two)
    TextView tvMoreTitleTwo;
    @BindView(R.id.ll_audio)
    PercentLinearLayout rlMemberVideo;
    @BindView(R.id.rl_hotres_audeo)
    PercentLinearLayout rlHotRes;
    @BindView(R.id.ll_video_one)
    PercentLinearLayout llVideoOne;
    @BindView(R.id.ll_video_two)
    PercentLinearLayout llVideoTwo;
    /**
     * Read from the arguments in init; only its title is used, sent as the type parameter of the
     * request.
     */
    private MemberTypeBean mTypeBean;
    /**
     * Argument key shared by newInstance, which writes the bean, and init, which reads it back.
     */
    private static final String TYPE = "type";
    /**
     * Saved in init and reused by showGv and showLv, so neither may run before init.
     */
    private LayoutInflater inflater;
    /**
     * Last successful response; showVideoInfo and GvAdapter both read it, so neither may run while
     * it is still null.
     */
    private ResultMemberChannelBean mResultMemberChannelBean;
    private BaseAdapter myAdapter;

    /**
     * Stores the bean as a Serializable under TYPE; init casts it back, so init depends on the
     * fragment being created with these arguments.
     */
    public static Fragment newInstance(MemberTypeBean typeBean) {
        ChannelFragment result = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE, typeBean);
        result.setArguments(bundle);
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Kept before the request starts because the success callback inflates sections with it.
        this.inflater = inflater;
        mTypeBean = (MemberTypeBean) getArguments().getSerializable(TYPE);
        requestDatas();
    }


    /**
     * Builds a titled grid section; types 0 and 1 pick their own headings and any other value
     * falls to the third, but the type changes only the heading, since GvAdapter lists devices
     * whatever the type.
     */
    private View showGv(int type) {
        View result = inflater.inflate(R.layout.layout_memberchannel_model_gv, null);
        TextView tvTitle = (TextView) result.findViewById(R.id.tv_more_title);
        if (type == 0) {
            tvTitle.setText("专家/行家");
        } else if (type == 1) {
            tvTitle.setText("设备");
        } else {
            tvTitle.setText("专利/商标");
        }
        GridView gv = (GridView) result.findViewById(R.id.lv_memberchannel_gv);
        BaseAdapter gvAdapter = getAdapter(true, type);
        gv.setAdapter(gvAdapter);
        return result;
    }

    /**
     * Builds a titled list section backed by MemberNewsAdapter; the -1 passed to getAdapter is
     * ignored on the list path.
     */
    private View showLv() {
        View result = inflater.inflate(R.layout.layout_memberchannel_model_lv, null);
        TextView tvTitle = (TextView) result.findViewById(R.id.tv_more_title);
        tvTitle.setText("行业热文");
        ListView lv = (ListView) result.findViewById(R.id.lv_memberchannel_lv);
        BaseAdapter gvAdapter = getAdapter(false, -1);
        lv.setAdapter(gvAdapter);
        return result;
    }


    /**
     * Posts the channel title as type with the user token; on success the response is stored
     * before any view that reads it is built.
     */
    private void requestDatas() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", mTypeBean.getTitle());
        OkHttpUtil.postByToken(this.getActivity(), "/openapi/V1/memberapi/channel/data", params).build().execute(new BeanCallback<ResultMemberChannelBean>(this.getActivity()) {
            @Override
            public void onSuccess(ResultMemberChannelBean response) {
                mResultMemberChannelBean = response;
                // A null body leaves the screen as it was.
                if (mResultMemberChannelBean != null) {
                    showVideoInfo();
                    // Clearing first keeps exactly one grid: a second successful response removes
                    // the old grid before adding the new one, so the container ends with one
                    // child, not two.
                    if (llContent.getChildCount() > 0) {
                        llContent.removeAllViews();
                    }
                    // Only the grid built with type 1 is added.
                    llContent.addView(showGv(1));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

        });
    }

    /**
     * 展示视频信息
     */
    private void showVideoInfo() {
        // Only the first hot-click entry is shown; its section is made visible only when the list
        // has at least one item, otherwise its visibility stays as the layout set it.
        final List<ResultMemberChannelBean.DataBean.VediosBean> liveBean = mResultMemberChannelBean.getData().getHotClick();
        if (liveBean != null && liveBean.size() > 0) {
            rlMemberVideo.setVisibility(View.VISIBLE);
            ImageUtil.loadPicByIv(getContext(), liveBean.get(0).getImg(), ivMemberVoice);
            // Replaces the listener Butter Knife attached at bind time, so after data loads this
            // image opens the video rather than reaching onClick(View).
            ivMemberVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The clicked view and a class and method descriptor go to MobileDispatcher
                    // before navigation starts.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/member/fragment/ChannelFragment$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    Bundle bundle = new Bundle();
                    // The list is final so this listener can capture it; the id is read when the
                    // click happens, not when the listener is set.
                    bundle.putString("video_id", liveBean.get(0).getId());
                    gotoActivity(VideoDetailActivity.class, bundle);
                }
            });
        }
        // At most two entries are shown: with three entries, items 0 and 1 fill the two slots and
        // item 2 is not displayed.
        final List<ResultMemberChannelBean.DataBean.VediosBean> hotResBean = mResultMemberChannelBean.getData().getVedios();
        if (hotResBean != null && hotResBean.size() > 0) {
            //会员精彩视频
            rlHotRes.setVisibility(View.VISIBLE);
            // These thumbnails come from getVideoSource, while the hot-click image above comes
            // from getImg.
            ImageUtil.loadPicByIv(getContext(), hotResBean.get(0).getVideoSource(), ivMemberVoicesOne);
            tvMoreTitle1.setText(hotResBean.get(0).getTitle());
            ivMemberVoicesOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/member/fragment/ChannelFragment$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    Bundle bundle = new Bundle();
                    bundle.putString("video_id", hotResBean.get(0).getId());
                    gotoActivity(VideoDetailActivity.class, bundle);
                }
            });
            // With exactly one entry the second slot is hidden; with two or more it is filled from
            // item 1, while the first slot is filled whenever this branch runs.
            if (hotResBean.size() == 1) {
                llVideoTwo.setVisibility(View.GONE);
            } else {
                ImageUtil.loadPicByIv(getContext(), hotResBean.get(1).getVideoSource(), ivMemberVoicesTwo);
                tvMoreTitleTwo.setText(hotResBean.get(1).getTitle());
                // Like the first slot, this replaces the listener bound at bind time.
                ivMemberVoicesTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/member/fragment/ChannelFragment$4",
                                "onClick", "onClick(Landroid/view/View;)V");
                        Bundle bundle = new Bundle();
                        bundle.putString("video_id", hotResBean.get(1).getId());
                        gotoActivity(VideoDetailActivity.class, bundle);
                    }
                });

            }
        }
    }

    /**
     * True gives a device grid adapter carrying the type; false gives a news list adapter and the
     * type is dropped.
     */
    private BaseAdapter getAdapter(boolean isGv, int type) {
        return isGv ? new GvAdapter(getContext(), type) : new MemberNewsAdapter(getContext());
    }

    /**
     * Inner, non-static class so it reads the fragment's current response on every call rather
     * than holding its own copy of the data.
     */
    class GvAdapter extends BaseAdapter {
        private Context context;
        private int type;

        public int getLayoutId() {
            return R.layout.layout_item_member_export;
        }

        public GvAdapter(Context context, int type) {
            this.type = type;
            this.context = context;
        }


        @Override
        public int getCount() {
            // Counts devices, capped at six: 9 devices give 6 cells, 4 give 4, and a null list
            // gives 0, so getView is asked only for positions the list holds.
            List<ResultMemberChannelBean.DataBean.DeviceBean> devices = mResultMemberChannelBean.getData().getDevice();
            int count = devices == null ? 0 : devices.size();
            if (count > 6) {
                count = 6;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the device; callers that need the device must index
            // the list.
            return position;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh item and hides the job and price fields, leaving only
            // title and icon in use.
            View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_member_item_title);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_member_item_icon);
            TextView tvSubtitle = (TextView) view.findViewById(R.id.tv_member_item_subtitle);
            TextView tvJob = (TextView) view.findViewById(R.id.tv_member_item_job);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_member_item_price);
            tvJob.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            List<ResultMemberChannelBean.DataBean.DeviceBean> equipments = null;

            // Read again from the response on each call, so the item always reflects the stored
            // response.
            equipments = mResultMemberChannelBean.getData().getDevice();

            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_49));
            // With a null list getCount is 0, so this check only matters if the list became null
            // after counting.
            if (equipments != null) {
                tvTitle.setText(equipments.get(position).getTitle());
                ResultMemberChannelBean.DataBean.DeviceBean equipment = equipments.get(position);
                ImageUtil.loadPicByIv(getContext(), equipment.getImg(), ivIcon);
            }

            return view;
        }
    }


    @OnClick({R.id.tv_more_action, R.id.iv_member_voice, R.id.tv_hot_video_list_more, R.id.iv_member_voices_one, R.id.iv_member_voices_two, R.id.tv_more_title_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_action:
                break;
            case R.id.iv_member_voice:
                break;
            case R.id.tv_hot_video_list_more:
                break;
            case R.id.iv_member_voices_one:
                break;
            case R.id.iv_member_voices_two:
                break;
            case R.id.tv_more_title_two:
            break;
        }
    }

    @OnClick(R.id.rl_member_video)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("web_view_content_key", 10);
        gotoActivity(WebViewContentActivity.class, bundle);

    }
}
