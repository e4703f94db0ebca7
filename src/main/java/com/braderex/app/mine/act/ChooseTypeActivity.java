/*
 * Lets the user pick an industry from a category tree of up to five levels fetched from the
 * server, then finishes with the chosen name under BACK_EXTRA and the launch mode come as the
 * result code. The int under EXTRA picks the mode. Without extras, eight blank rows show and a tap
 * opens TwoLevelClassificationActivity; with extras, the top level is loaded and taps walk down
 * it. nowLevel and the positions tapped at each level form a path that getSecondList through
 * getFifthList follow from dataBeanList, and the list shown is derived from that shared state. A
 * childless choice is returned by checkHasChild; otherwise IndustryTypeActivity is opened and its
 * result is passed on in onActivityResult.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.ChooseTypeAdapter;
import com.braderex.app.mine.bean.TypeBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明:分类选择
 */
public class ChooseTypeActivity extends BaseActivity {
    @BindView(R.id.choose_type_lv)
    ListView chooseTypeLv;
    /**
     * Launch mode read from EXTRA; it stays 0 when there are no extras or the key is absent, which
     * matches none of the mode constants.
     */
    private int come;
    public static final String EXTRA = "extra";
    public static final String BACK_EXTRA = "back_extra";
    private static final int ZERO_LEVEL = 0;
    private static final int FIRST_LEVEL = 1;
    private static final int SECOND_LEVEL = 2;
    private static final int THIRD_LEVEL = 3;
    private static final int FOURTH_LEVEL = 4;
    private static final int FIFTH_LEVEL = 5;
    /**
     * Ranges from ZERO_LEVEL to FIFTH_LEVEL; FIRST_LEVEL is the top list, and reaching ZERO_LEVEL
     * on back finishes the screen.
     */
    private int nowLevel;//当前显示的第几级

    /**
     * Replaced on each successful fetch; every deeper list is read through its child lists rather
     * than stored.
     */
    private List<TypeBean.DataBean> dataBeanList;//上层集合
    /**
     * Shared buffer of displayed names, cleared and refilled before each setList.
     */
    private ArrayList<String> typeList;

    private ChooseTypeAdapter mChooseTypeAdapter;
    /**
     * Index tapped at levels one to four; getSecondList through getFifthList chain them, so each
     * must be set before the getter that reads it.
     */
    private int positionFirst, positionSecond, positionThird, positionFourth;
    public static final int SHOPPUBLISH_COME = 1;

    public static final int ANTHENTICATION_COME = 2;
    public static final int RES_ANTHENTICATION_COME = 3;
    public static final int RES_ANTHPERSON_COME = 4;

    public static final int SHOP_REFRESH_NOW = 10;//商铺旧数据刷新
    public static final int SHOP_REFRESH_WAIT = 11;//商铺刷新并提交审核

    public static final int NEW_COMPANY_COM = 7;//选择已认证公司tag
    public static final String NEW_COMPANY_TYPE = "company_type";//选择已认证公司--类型
    /**
     * Sent as come_extra to IndustryTypeActivity in place of come when choosing a certified
     * company's industry.
     */
    public static final int newCome = 15;//新增的标志

    @Override
    protected void init() {
        setNavTitle(R.string.choose_type);
        initView();
        addListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_type;
    }

    /*初始化view*/
    private void initView() {
        typeList = new ArrayList<>();
        // The presence of extras alone chooses between the loaded tree and the placeholder list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            come = bundle.getInt(EXTRA);
            // Each tree mode starts at the top list; the adapter is attached empty and filled when
            // the fetch succeeds.
            nowLevel = FIRST_LEVEL;
            initAnthListView();
            // RES_ANTHPERSON_COME and NEW_COMPANY_COM load industryList3, while the shop-refresh
            // modes and every other mode load industryList2 with the same handling.
            if (RES_ANTHPERSON_COME == come) {
                getAnthPersonData();
            } else if (SHOP_REFRESH_NOW == come || SHOP_REFRESH_WAIT == come) {
                getShopRefreshData();
            } else if (come == NEW_COMPANY_COM) {
                getAnthPersonData();
            } else {
                getAnthenticationData();

            }
        } else {
            initShopListView();
        }
    }

    /*初始化选择认证类型*/
    private void initShopListView() {
        mChooseTypeAdapter = new ChooseTypeAdapter(this, SHOPPUBLISH_COME);
        // Eight empty strings act as placeholder rows; taps on them take the final else branch of
        // the click handler, since come is 0 here.
        for (int i = 0; i < 8; i++) {
            typeList.add("");
        }
        chooseTypeLv.setAdapter(mChooseTypeAdapter);
        mChooseTypeAdapter.addAll(typeList);//加空数据占位
    }

    private void initAnthListView() {
        mChooseTypeAdapter = new ChooseTypeAdapter(this, ANTHENTICATION_COME);
        chooseTypeLv.setAdapter(mChooseTypeAdapter);
        mChooseTypeAdapter.addAll(typeList);

    }

    /*获取认证类型 data*/
    private void getAnthenticationData() {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/industryList2", params).build().execute(new BeanCallback<TypeBean>(this) {
            @Override
            public void onSuccess(TypeBean typeBean) {
                // The top level and the displayed names are replaced together, so positions
                // recorded later index into this list.
                dataBeanList = typeBean.getData();
                typeList.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    typeList.add(dataBeanList.get(i).getDictName());
                }
                mChooseTypeAdapter.setList(typeList);

            }
        });
    }

    /*获取认证类型 data*/
    private void getAnthPersonData() {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/industryList3", params).build().execute(new BeanCallback<TypeBean>(this) {
            @Override
            public void onSuccess(TypeBean typeBean) {
                dataBeanList = typeBean.getData();
                typeList.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    typeList.add(dataBeanList.get(i).getDictName());
                }
                mChooseTypeAdapter.setList(typeList);

            }
        });
    }

    /*获取商铺分类 data*/
    private void getShopRefreshData() {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/industryList2", params).build().execute(new BeanCallback<TypeBean>(this) {
            @Override
            public void onSuccess(TypeBean typeBean) {
                dataBeanList = typeBean.getData();
                typeList.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    typeList.add(dataBeanList.get(i).getDictName());
                }
                mChooseTypeAdapter.setList(typeList);

            }
        });
    }

    /*设置item点击事件*/
    private void addListener() {
        chooseTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click's four arguments, in order, go with the listener's class and method
                // signature to MobileDispatcher.monitorListener before the tap is handled.
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(args, "com/braderex/app/mine/act/ChooseTypeActivity$4", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // These modes walk the tree; NEW_COMPANY_COM and all other modes are handled
                // below.
                if (come == ANTHENTICATION_COME || come == RES_ANTHENTICATION_COME || come == RES_ANTHPERSON_COME || come == SHOP_REFRESH_NOW || come == SHOP_REFRESH_WAIT) {
                    typeList.clear();
                    List<TypeBean.DataBean> downList = new ArrayList<>();
                    // Capped at FIFTH_LEVEL, so taps on the deepest list keep nowLevel at 5.
                    if (nowLevel < FIFTH_LEVEL) {
                        nowLevel++;
                    }
                    switch (nowLevel) {//点击时级别加，返回时级别减
                        // A click on the first level either returns a result through checkHasChild
                        // or opens IndustryTypeActivity, whose result onActivityResult passes on.
                        case SECOND_LEVEL:
                            positionFirst = position;//记录位置
                            // Example: with top list [A, B], tapping B at position 1 when B's
                            // child list is empty makes checkHasChild return B's name and finish;
                            // if B has children, IndustryTypeActivity receives B instead.
                            if (checkHasChild(getSecondList(), nowLevel)) {
                                TypeBean.DataBean dataBean = dataBeanList.get(position);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ChooseTypeActivity.EXTRA, dataBean);
                                bundle.putInt("come_extra", come);
                                gotoActivityForResult(IndustryTypeActivity.class, RES_ANTHENTICATION_COME, bundle);
                                // The first level stays listed for a return without a choice.
                                nowLevel--;
                                downList = dataBeanList;
                            } else {
                                finish();
                            }
                            break;
                        // The third and fourth levels list the children of the tapped item; an
                        // empty list means checkHasChild has already set the result and is
                        // finishing.
                        case THIRD_LEVEL:
                            positionSecond = position;//记录位置
                            downList = getThirdList();
                            checkHasChild(downList, nowLevel);
                            break;
                        case FOURTH_LEVEL:
                            positionThird = position;//记录位置
                            downList = getFourthList();
                            checkHasChild(downList, nowLevel);
                            break;
                        // At the deepest level the tapped item is taken from the fourth-level
                        // list, and no new list is shown.
                        case FIFTH_LEVEL:
                            positionFourth = position;//记录位置
                            if (checkHasChild(getFifthList(), nowLevel)) {
                                TypeBean.DataBean dataBean = getFourthList().get(position);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ChooseTypeActivity.EXTRA, dataBean);
                                bundle.putInt("come_extra", come);
                                gotoActivityForResult(IndustryTypeActivity.class, RES_ANTHENTICATION_COME, bundle);
                            }
                            break;
                        default:
                            break;
                    }
                    // Skipped at the fifth level, so the adapter is not given a new list.
                    if (nowLevel != FIFTH_LEVEL) {
                        for (int i = 0; i < downList.size(); i++) {
                            typeList.add(downList.get(i).getDictName());
                        }
                        mChooseTypeAdapter.setList(typeList);
                    }
                } else if (come == NEW_COMPANY_COM) {   //选择已认证公司的行业
                    // Only the top level is used in this mode, and any item with children is
                    // handed to IndustryTypeActivity.
                    positionFirst = position;//记录位置
                    if (checkHasChild(getSecondList(), nowLevel)) {
                        TypeBean.DataBean dataBean = dataBeanList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ChooseTypeActivity.EXTRA, dataBean);
                        bundle.putInt("come_extra", newCome);
                        gotoActivityForResult(IndustryTypeActivity.class, RES_ANTHENTICATION_COME, bundle);
                    } else {
                        finish();
                    }

                } else {
                    // Any tap in the remaining modes, including the placeholder list, opens the
                    // two-level screen without requesting a result.
                    gotoActivity(TwoLevelClassificationActivity.class);
                }
            }
        });

    }

    /*按记录的位置获取各级分类*/
    private List<TypeBean.DataBean> getFifthList() {
        // Each getter indexes its parent's list by the recorded position; getFifthList runs all
        // four, starting from dataBeanList.
        return getFourthList().get(positionFourth).getChild();
    }

    private List<TypeBean.DataBean> getFourthList() {
        return getThirdList().get(positionThird).getChild();
    }

    private List<TypeBean.DataBean> getThirdList() {
        return getSecondList().get(positionSecond).getChild();
    }

    private List<TypeBean.DataBean> getSecondList() {
        return dataBeanList.get(positionFirst).getChild();
    }

    @Override
    public void callbackLeft() {
        onLeftClick();
    }

    private void onLeftClick() {
        // Only these three modes step back through levels; the others, including
        // RES_ANTHENTICATION_COME and RES_ANTHPERSON_COME, which do step forward on taps, finish
        // at once.
        if (come == ANTHENTICATION_COME || come == SHOP_REFRESH_WAIT || come == SHOP_REFRESH_NOW) {
            typeList.clear();
            List<TypeBean.DataBean> downList = new ArrayList<>();

            // Example: from the second level nowLevel becomes 1 and the top list is shown again;
            // from the first it becomes 0 and the screen finishes.
            nowLevel--;
            switch (nowLevel) {   //返回级别跟点击加级别，相对的
                case ZERO_LEVEL:
                    finish();
                    break;
                case FIRST_LEVEL:
                    downList = dataBeanList;
                    break;
                case SECOND_LEVEL:
                    downList = getSecondList();
                    break;
                case THIRD_LEVEL:
                    downList = getThirdList();
                    break;
                case FOURTH_LEVEL:
                    downList = getFourthList();
                    break;
                default:
                    break;
            }
            // At zero the screen is finishing, so no list is refilled.
            if (nowLevel != FIFTH_LEVEL && nowLevel != ZERO_LEVEL) {
                for (int i = 0; i < downList.size(); i++) {
                    typeList.add(downList.get(i).getDictName());
                }
                mChooseTypeAdapter.setList(typeList);
            }
        } else {
            finish();
        }
    }

    /*没有下级时回传所选行业并关闭页面*/
    private boolean checkHasChild(List<TypeBean.DataBean> downList, int nowLevel) {
        // Returns true when downList has items; otherwise it returns the parent's name as the
        // result and finishes.
        boolean canGoNext = true;
        String industry = "";
        // The empty list belongs to the item tapped one level up, so its name is read from that
        // level using the recorded position.
        if (downList.size() == 0) {
            switch (nowLevel) {
                case SECOND_LEVEL:
                    industry = dataBeanList.get(positionFirst).getDictName();
                    break;
                case THIRD_LEVEL:
                    industry = getSecondList().get(positionSecond).getDictName();
                    break;
                case FOURTH_LEVEL:
                    industry = getThirdList().get(positionThird).getDictName();
                    break;
                case FIFTH_LEVEL:
                    industry = getFourthList().get(positionFourth).getDictName();
                    break;
                default:
                    break;
            }
            Intent intent = new Intent();
            intent.putExtra(BACK_EXTRA, industry);
            // The result code is the launch mode, not RESULT_OK, so callers must match on come.
            setResult(come, intent);
            finish();
            canGoNext = false;
        }
        return canGoNext;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent ends the screen with its INDUSTRY_BACK string, whatever the request
        // or result code; a null Intent leaves the current list in place.
        if (data != null) {
            String extra = data.getStringExtra("INDUSTRY_BACK");
            Intent intent = new Intent();
            intent.putExtra(BACK_EXTRA, extra);
            setResult(come, intent);
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back follows the same level stepping as callbackLeft.
        onLeftClick();
    }
}
