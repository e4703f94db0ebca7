/*
 * Lets the user choose which categories of one content type appear in the "mine" section. The
 * content type comes from the intent's "type" extra. The intent also supplies the category tree,
 * and a deep copy of it becomes the working copy; the saved "mine" items come from TypeDao. In
 * edit mode, tapping an item in a category moves it into changeList, and tapping a "mine" item
 * sends it back to the adapter registered for its parent id. Leaving edit mode stores changeList,
 * copies the working tree over rootTypeList and, for a logged-in user, posts the ids to the
 * server.
 */
package com.braderex.app.community.act;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.adapter.ChannelTypeAdapter;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.orm.dao.TypeDao;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.SearchFlowLayout;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelActivity extends BaseActivity {
    /**
     * Intent extra key for the category list, read in initData and reused for the result intent on
     * cancel.
     */
    public final static String EXTRA_TYPE_DATA = "type_data";


    @BindView(R.id.iv_channel_cancel)
    ImageView ivChannelCancel;
    @BindView(R.id.tv_channel_mine)
    TextView tvChannelMine;
    @BindView(R.id.tv_channel_edit)
    TextView tvChannelEdit;
    @BindView(R.id.gl_channel_mine_content)
    SearchFlowLayout glChannelMineContent;
    @BindView(R.id.layout_channel)
    LinearLayout layoutChannel;

    /**
     * Category tree passed in by the intent; it changes only when edit mode is left, so it is what
     * the cancel button returns.
     */
    private ArrayList<TypeBean> rootTypeList;
    /**
     * Working copy of the categories, with TypeBean objects and lists of its own (see copyOf), so
     * moves in edit mode do not reach rootTypeList before edit mode is left.
     */
    private ArrayList<TypeBean> changeRootTypeList;
    /**
     * Items in the "mine" section, first loaded from TypeDao for the current type; this is the
     * list stored and posted when edit mode is left.
     */
    private ArrayList<TypeBean> changeList;
    private ChannelTypeAdapter mMineChannelAdapter;
    private TypeDao typeDao;
    /**
     * Category adapters keyed by category id, filled by addCateView, so an item removed from
     * "mine" can be put back into its parent's adapter.
     */
    private HashMap<String, ChannelTypeAdapter> adapters;
    private boolean isEdit;
    /**
     * Content type from the intent; the values 1, 2 and 3 choose the section label and the resType
     * sent to the server.
     */
    private int type;
    private List<View> addList;


    @Override
    protected void init() {
        addList = new ArrayList<>();
        addList.clear();
        typeDao = new TypeDao(this);
        hideTitleBar();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_channel;
    }

    private void initData() {
        adapters = new HashMap<>();

        //item的监听
        getMineChannelAdapter().setChangeCallBack(new ChannelTypeAdapter
                .ChangeCallBack() {
            @Override
            public void update(TypeBean item) {
                // An item taken out of "mine" goes back both to its parent's adapter and to that
                // category in the working copy, so the screen and the data stay in step.
                changeList.remove(item);
                getCateAdapter(item.getParentId()).add(item);
                for (TypeBean typeBean : changeRootTypeList) {
                    if (typeBean.getId().equals(item.getParentId())) {
                        typeBean.getSecondCateList().add(item);
                    }
                }
            }
        });

        // The intent must carry extras; getInt returns 0 when "type" is absent, and 0 matches none
        // of the cases below.
        type = getIntent().getExtras().getInt("type");


        rootTypeList = (ArrayList<TypeBean>) getIntent().getExtras().getSerializable(EXTRA_TYPE_DATA);
        changeList = new ArrayList<>();
        changeRootTypeList = new ArrayList<>();

        // Without a category list no category views are built, and the mine adapter is never
        // attached to its layout.
        if (rootTypeList != null) {
            changeRootTypeList.addAll(copyOf(rootTypeList));
            changeList.addAll(typeDao.queryAllByTypeSort(type));
            setCateData();
        }

        switch (type) {
            case 1:
                tvChannelMine.setText(R.string.channel_mine_info);
                break;
            case 2:
                tvChannelMine.setText(R.string.channel_mine_ency);
                break;
            case 3:
                tvChannelMine.setText(R.string.channel_mine_ency);
                break;
        }
    }

    private void toggleEdit() {
        isEdit = !isEdit;
        if (isEdit) {
            tvChannelEdit.setText(R.string.channel_finish);
            for (int i = 0; i < addList.size(); i++) {
                addList.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            tvChannelEdit.setText(R.string.channel_edit);
            for (int i = 0; i < addList.size(); i++) {
                addList.get(i).setVisibility(View.GONE);
            }
            // The stored items for this type are deleted before changeList is added, so the store
            // ends up holding the current "mine" list.
            typeDao.deleteItemsByType(type);
            typeDao.addItems(changeList);
            if (rootTypeList != null) {
                rootTypeList.clear();
                // A fresh copy again, so later edits to the working copy do not reach rootTypeList
                // until edit mode is next left.
                rootTypeList.addAll(copyOf(changeRootTypeList));
            }
            sendData();
        }
        getMineChannelAdapter().setEdit(isEdit);
        for (Map.Entry<String, ChannelTypeAdapter> entry : adapters.entrySet()) {
            entry.getValue().setEdit(isEdit);
        }

    }

    @OnClick({R.id.iv_channel_cancel, R.id.tv_channel_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_channel_cancel:
                Intent mIntent = new Intent();
                // Changes made while still in edit mode are not yet in rootTypeList, so they are
                // not part of this result.
                mIntent.putExtra(EXTRA_TYPE_DATA, rootTypeList);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.tv_channel_edit:
                toggleEdit();
                break;
        }
    }

    private ChannelTypeAdapter getMineChannelAdapter() {
        if (mMineChannelAdapter == null) {
            mMineChannelAdapter = new ChannelTypeAdapter(getThis(), true);
        }
        return mMineChannelAdapter;
    }

    /**
     * A copy of the categories down to their second-level lists, not sharing any TypeBean.
     */
    private ArrayList<TypeBean> copyOf(ArrayList<TypeBean> list) {
        return new Gson().fromJson(new Gson().toJson(list), new TypeToken<ArrayList<TypeBean>>() {
        }.getType());
    }

    private ChannelTypeAdapter getCateAdapter(String id) {
        return adapters.get(id);
    }

    private void setCateData() {
        if (!EmptyUtils.isEmpty(changeRootTypeList)) {
            for (TypeBean typeBean : changeRootTypeList) {
                addCateView(typeBean);
            }
        }
        // changeList itself is handed to the mine adapter; each category callback passes the same
        // list again after adding to it.
        getMineChannelAdapter().setList(changeList);
        glChannelMineContent.setAdapter(getMineChannelAdapter());
    }


    private View addCateView(final TypeBean typeBean) {
        View rootView = getLayoutInflater().inflate(R.layout.community_layout_channel_item, null);

        TextView tvCate = (TextView) rootView.findViewById(R.id.tv_channel_item_title);
        TextView tvAdd = (TextView) rootView.findViewById(R.id.tv_add);
        tvCate.setText(typeBean.getName());
        tvAdd.setText("点击添加");
        // Kept so toggleEdit can show or hide this add label.
        addList.add(tvAdd);

        SearchFlowLayout mFlowLayout = (SearchFlowLayout) rootView.findViewById(R.id.fl_channel_item);

        ChannelTypeAdapter adapter = new ChannelTypeAdapter(getThis(), false);
        adapter.setChangeCallBack(new ChannelTypeAdapter.ChangeCallBack() {
            @Override
            public void update(TypeBean item) {
                // Moving an item into "mine" stamps it with the current type, appends it to
                // changeList and removes it from this category in the working copy; typeBean
                // belongs to the working copy because setCateData iterates changeRootTypeList.
                item.setTypeSort(type);
                changeList.add(item);
                typeBean.getSecondCateList().remove(item);
                getMineChannelAdapter().setList(changeList);
            }
        });
        // The adapter gets a list of its own; both callbacks update it and the working copy.
        adapter.addAll(typeBean.getSecondCateList());
        mFlowLayout.setAdapter(adapter);
        // Registered under the category id, which the mine callback matches against each item's
        // parent id.
        adapters.put(typeBean.getId(), adapter);
        layoutChannel.addView(rootView);

        return rootView;
    }

    private void sendData() {
        // Only a logged-in user's list is posted; the ids are joined with commas.
        if (UserInfo.getUserInfo(this).getLogin()) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 1; i < changeList.size(); i++) {
                sb.append(changeList.get(i).getId());
                if (i != changeList.size() - 1) {
                    sb.append(",");
                }
            }
            sendData(sb.toString());
        }
    }

    private void sendData(String ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subId", ids);
        switch (type) {
            case 1:
                params.put("resType", "ZX");
                break;
            case 2:
                params.put("resType", "TZ");
                break;
            case 3:
                params.put("resType", "BK");
                break;
        }
        OkHttpUtil.postByToken(this, "openapi/V1/Subscription/MySub", params)
                .build().execute(new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {

            }

            @Override
            public void onResponse(BaseBean response, int id) {

            }
        });
    }
}
