/*
 * Shows the user's current real-name or qualification authentication state and opens the personal
 * or company submission screens. onCreate reads the "type" extra into authType, binds the views,
 * then loadAuthInfo fetches an AuthInfoBean. On success, updateAuthViews picks a status string
 * (the certificate state in real-name mode, the qualification state otherwise) and switches
 * panels, icons and texts on it; a null payload or an error falls back to showUnauthorized. The
 * fetched bean, its AuthInfo and its category tree are kept in fields that onClick and the
 * category popup read later. A RefreshEvent of type 2 on EventBus reruns the fetch.
 */
package set.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseActivity;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;

import java.util.ArrayList;
import java.util.List;

import member.utils.StringUtils;
import member.view.NoScrollListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.adapter.AuthSortAdapter;
import set.event.RefreshEvent;
import set.view.HintDialog;

/**
 * Registered under a router path, so other modules open this screen by that path rather than by
 * class.
 */
@Route(path = "/mine/RealNameAuthActivity")
public class RealNameAuthActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Compared case-insensitively with the "type" extra in isRealNameAuth; any other value, null
     * included, puts the screen in qualification mode.
     */
    public static final String REAL_NAME_AUTH_TYPE = "RealNameAuth";
    public static final String REAL_NAME_AUTH_ZI_TYPE = "RealNameAuthZi";
    /**
     * Intent key under which RealNameAuthComActivity reads the serializable AuthInfoBean it
     * prefills from.
     */
    public static final String EXTRA_DATA = "data";
    /**
     * Same text as the placeholder RealNameAuthComActivity stores in image slots that hold no
     * uploaded picture.
     */
    public static final String NO_IMAGE = "noImage";

    public static final int STATUS_REJECTED = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_REVIEWING = 1;
    public static final int STATUS_APPROVED = 2;
    private ImageView perAuthIcon;
    private RelativeLayout hasAuthLayout;
    private TextView typeText;
    private TextView licenseText;
    private TextView nameText;
    private ImageView authTypeIcon;
    private TextView noAuthText;
    private ImageView noAuthIcon;
    private LinearLayout reasonFailLayout;
    /**
     * Category path strings from buildCategoryPaths; assigned only when updateAuthViews runs in
     * qualification mode, and onClick reads its size for the type row.
     */
    private List<String> sortTypes;
    /**
     * Raw "type" extra; decides real-name versus qualification mode for every view update and is
     * passed unchanged when opening the personal form.
     */
    private String authType;
    private ImageView backIcon;
    private AuthInfoBean authBean;
    private AuthInfoBean.AuthInfo authInfo;
    private AuthInfoBean.CategoryList categoryList;
    private PopupWindow sortPopup;
    /**
     * String switched on in updateAuthViews: "-1", "0" and "1" select the fail, ing and success
     * layouts, and anything else the unauthorized layout.
     */
    private String authStatus;
    private TextView titleText;
    private TextView headInfoText;
    private ImageView titleHintIcon;
    private RelativeLayout perAuthLayout;
    private RelativeLayout comAuthLayout;
    private LinearLayout authTypeLayout;
    private TextView reasonText;
    private TextView typeDesText;
    private ImageView sortIcon;
    private LinearLayout typeLayout;
    private ImageView authStatusIcon;
    private TextView comAuthText;
    private ImageView comAuthIcon;
    private TextView perAuthText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_real_name_auth);
        // Registration is paired with the unregister in onDestroy; without it onEventRefresh never
        // receives refresh events.
        EventBus.getDefault().register(this);
        authType = getIntent().getStringExtra("type");
        // Views must be bound before the request starts, because its callbacks write straight into
        // these view fields.
        initViews();
        loadAuthInfo();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_head_title);
        headInfoText = (TextView) findViewById(R.id.tv_head_infor);
        titleHintIcon = (ImageView) findViewById(R.id.iv_title_hint);
        perAuthLayout = (RelativeLayout) findViewById(R.id.rl_parent_auth_per);
        comAuthLayout = (RelativeLayout) findViewById(R.id.rl_parent_auth_com);
        authTypeLayout = (LinearLayout) findViewById(R.id.rl_parent_auth_type);

        reasonFailLayout = (LinearLayout) findViewById(R.id.ll_reason_fail);
        reasonText = (TextView) findViewById(R.id.tv_reason_des);
        typeDesText = (TextView) findViewById(R.id.tv_type_des);
        noAuthIcon = (ImageView) findViewById(R.id.iv_no_auth_icon);
        noAuthText = (TextView) findViewById(R.id.tv_no_auth);
        authTypeIcon = (ImageView) findViewById(R.id.iv_auth_type);
        nameText = (TextView) findViewById(R.id.tv_name);
        licenseText = (TextView) findViewById(R.id.tv_license);
        typeText = (TextView) findViewById(R.id.tv_type);
        hasAuthLayout = (RelativeLayout) findViewById(R.id.ll_has_auth);
        perAuthIcon = (ImageView) findViewById(R.id.iv_auth_per);
        perAuthText = (TextView) findViewById(R.id.tv_per_auth);

        comAuthIcon = (ImageView) findViewById(R.id.ic_auth_com);
        comAuthText = (TextView) findViewById(R.id.tv_com_auth);

        authStatusIcon = (ImageView) findViewById(R.id.iv_auth_status);
        typeLayout = (LinearLayout) findViewById(R.id.pl_type);
        sortIcon = (ImageView) findViewById(R.id.iv_sort);
        backIcon = (ImageView) findViewById(R.id.iv_back);

        backIcon.setOnClickListener(this);
        titleHintIcon.setOnClickListener(this);
        perAuthLayout.setOnClickListener(this);
        comAuthLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
    }

    private void loadAuthInfo() {
        // The request is tied to the activity lifecycle and shown behind a loading dialog; the
        // observer receives either the bean or an HttpRespException, and refreshes reuse this same
        // path.
        ServiceManager.getMineModule().getNewAuthInfo()
                .compose(this.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<AuthInfoBean>() {

                    @Override
                    public void onSuccess(AuthInfoBean data) {
                        if (data != null) {
                            // Caching the bean, its AuthInfo and its category tree in fields
                            // before updating matters, because buildCategoryPaths and onClick read
                            // the fields rather than the parameter.
                            authBean = data;
                            authInfo = data.getAuthInfo();
                            categoryList = data.getCategoryList();
                            updateAuthViews(authBean);
                        } else {
                            // A null payload is handled like having no record: the type-selection
                            // panel is shown with the generic title.
                            authTypeLayout.setVisibility(View.VISIBLE);
                            showUnauthorized();
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Error code 230 skips the toast; every error still ends on the
                        // unauthorized layout so the user can pick a type.
                        if (e.getCode() != 230) {
                            SimpleToast.showToast(e.getMessage());
                        }
                        authTypeLayout.setVisibility(View.VISIBLE);
                        showUnauthorized();
                    }
                });
    }

    private void updateAuthViews(AuthInfoBean authInfoBean) {

        // Shadows the field of the same name; both refer to the AuthInfo stored in onSuccess.
        AuthInfoBean.AuthInfo authInfo = authInfoBean.getAuthInfo();

        // Real-name mode uses the certificate state directly; qualification mode derives it from
        // the qualification state below.
        if (isRealNameAuth()) {
            authStatus = authInfo.getCertificState();
        } else {
            // Qualification mode greys the personal tile's label by certificate state: personal
            // accounts only for "0", other accounts for "0" or "1", which also disables that tile
            // so its click handler is never reached.
            if (isPersonal()) {
                if ("0".equals(authInfo.getCertificState())) {
                    perAuthText.setTextColor(getResources().getColor(R.color.textColor_2));
                } else {
                    perAuthText.setTextColor(getResources().getColor(R.color.new_blcak));
                }
            } else {
                if ("1".equals(authInfo.getCertificState()) || "0".equals(authInfo.getCertificState())) {
                    perAuthText.setTextColor(getResources().getColor(R.color.textColor_2));
                    perAuthLayout.setEnabled(false);
                } else {
                    perAuthText.setTextColor(getResources().getColor(R.color.new_blcak));
                    perAuthLayout.setEnabled(true);
                }
            }
            // A non-personal account with qualification state "-1" skips the status switch and
            // title update entirely and shows the selection panel instead.
            if (authInfo.getQualificState() != null && !isPersonal() && "-1".equals(authInfo.getQualificState())) {
                authTypeLayout.setVisibility(View.VISIBLE);
                showUnauthorized();
                return;
            } else if (authInfo.getQualificState() != null) {
                authStatus = authInfo.getQualificState();
            } else {
                // Mapping a null qualification state to "" sends it to the default branch; a null
                // string in the switch would throw a NullPointerException.
                authStatus = "";
            }
        }
        // Sets the mode- and type-specific title first; the default branch then replaces it with
        // the generic title through showUnauthorized.
        updateTitle();

        // Example: qualification mode, personal account, qualification state "0" shows
        // hasAuthLayout with the zi_auth_per_ing icon and hides both the selection panel and the
        // failure reason.
        switch (authStatus) {
            case "-1":
                // Only the failure case keeps the selection panel visible next to the result, so
                // the user can choose a type and refill; the shown reason is the certificate
                // remark in real-name mode and the qualification remark otherwise.
                if (isRealNameAuth()) {
                    authTypeIcon.setImageResource(isPersonal() ? R.mipmap.real_name_auth_per_fail : R.mipmap.real_name_auth_com_fail);
                } else {
                    authTypeIcon.setImageResource(R.mipmap.zi_auth_per_fail);
                }
                hasAuthLayout.setVisibility(View.VISIBLE);
                reasonFailLayout.setVisibility(View.VISIBLE);
                authTypeLayout.setVisibility(View.VISIBLE);
                reasonText.setText(isRealNameAuth() ? authInfo.getCertificRemark() : authInfo.getQualificRemark());
                typeDesText.setText(getString(R.string.refill));
                authStatusIcon.setImageResource(R.mipmap.icon_auth_fail);
                break;
            case "0":
                hasAuthLayout.setVisibility(View.VISIBLE);
                authTypeLayout.setVisibility(View.GONE);
                reasonFailLayout.setVisibility(View.GONE);
                authStatusIcon.setImageResource(R.mipmap.icon_auth_ing);
                if (isRealNameAuth()) {
                    authTypeIcon.setImageResource(isPersonal() ? R.mipmap.real_name_auth_per_ing : R.mipmap.real_name_auth_com_ing);
                } else {
                    authTypeIcon.setImageResource(isPersonal() ? R.mipmap.zi_auth_per_ing : R.mipmap.zi_auth_com_ing);
                }
                break;
            case "1":
                hasAuthLayout.setVisibility(View.VISIBLE);
                authTypeLayout.setVisibility(View.GONE);
                reasonFailLayout.setVisibility(View.GONE);
                authStatusIcon.setImageResource(R.mipmap.icon_auth_success);
                if (isRealNameAuth()) {
                    authTypeIcon.setImageResource(isPersonal() ? R.mipmap.real_name_auth_per_success : R.mipmap.real_name_auth_com_success);
                } else {
                    authTypeIcon.setImageResource(isPersonal() ? R.mipmap.zi_auth_per_success : R.mipmap.zi_auth_com_success);
                }
                break;
            default:
                authTypeLayout.setVisibility(View.VISIBLE);
                showUnauthorized();
                break;
        }

        if (!isRealNameAuth()) {//如果是资质认证
            typeLayout.setVisibility(View.VISIBLE);
            // Paths are rebuilt on every update; the first one is shown cut by truncateAt with 15,
            // and the sort icon appears only when at least one path exists.
            sortTypes = buildCategoryPaths();
            if (sortTypes.size() > 0) {
                sortIcon.setVisibility(View.VISIBLE);
                typeText.setText(StringUtils.truncateAt(15, sortTypes.get(0)));
            } else {//无分类展示内容
                sortIcon.setVisibility(View.GONE);
            }
            nameText.setText(StringUtils.truncateText(authInfo.getName()));
            if (isPersonal()) {
                // City name and address are joined with no separator between them.
                licenseText.setText(StringUtils.truncateText(authInfo.getCityName() + authInfo.getAddress()));
            } else {
                licenseText.setText(StringUtils.truncateText(authInfo.getCityName() + authInfo.getAddress()));
            }

        } else {
            nameText.setText(StringUtils.truncateText(authInfo.getName()));
            // Personal accounts show the masked ID number; company accounts show the license
            // number unmasked.
            licenseText.setText(isPersonal() ? maskIdNumber(authInfo.getIdNumber()) : authInfo.getLicenseNumber());
        }
    }

    /**
     * Flattens the category tree into at most three-level paths. Example: root A with children B
     * (sub-categories C, D) and E (none) yields ["A>B>C", "A>B>D", "A>E"]; levels below the
     * grandchildren are not read. A null tree or one without children gives an empty list, never
     * null.
     */
    private List<String> buildCategoryPaths() {
        if (categoryList == null || categoryList.getSubFrontCategorys() == null
                || categoryList.getSubFrontCategorys().size() <= 0) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        AuthInfoBean.CategoryList parent = categoryList;
        List<AuthInfoBean.CategoryList> mLists = parent.getSubFrontCategorys();
        for (int i = 0; i < mLists.size(); i++) {
            AuthInfoBean.CategoryList child = mLists.get(i);
            List<AuthInfoBean.CategoryList> subInves = child.getSubFrontCategorys();
            if (subInves != null && subInves.size() != 0) {
                for (int j = 0; j < subInves.size(); j++) {
                    AuthInfoBean.CategoryList grandChildCategoryList = subInves.get(j);
                    String articlePathStrTemp = parent.getName() + ">" + child.getName()
                            + ">" + grandChildCategoryList.getName();
                    result.add(articlePathStrTemp);
                }
            } else {
                String articlePathStrTemp = parent.getName() + ">" + child.getName();
                result.add(articlePathStrTemp);
            }
        }
        return result;
    }

    /**
     * Generic title that ignores personal versus company, used whenever no usable status is shown.
     */
    private void showUnauthorized() {
        if (isRealNameAuth()) {
            titleText.setText(getString(R.string.real_name_comfir));
        } else {
            titleText.setText(getString(R.string.real_name_zi_comfir));
        }
        updateAuthLabels();
    }

    /**
     * Title depends on both mode and account type, so it needs authInfo through isPersonal and
     * runs only after a successful load.
     */
    private void updateTitle() {
        if (isRealNameAuth()) {
            if (isPersonal()) {
                titleText.setText(getString(R.string.real_name_comfir_per));
            } else {
                titleText.setText(getString(R.string.real_name_comfir_com));
            }
        } else {
            if (isPersonal()) {
                titleText.setText(getString(R.string.real_name_zi_comfir_per));
            } else {
                titleText.setText(getString(R.string.real_name_zi_comfir_com));
            }
        }
        updateAuthLabels();
    }

    /**
     * Labels and icons for both selection tiles and the empty-state message depend only on
     * authType, so both title methods share this.
     */
    private void updateAuthLabels() {
        if (isRealNameAuth()) {
            noAuthIcon.setImageResource(R.mipmap.no_real_name_auth);
            perAuthIcon.setImageResource(R.mipmap.real_name_auth_per_select_type);
            comAuthIcon.setImageResource(R.mipmap.real_name_auth_com_select_type);
            comAuthText.setText(getString(R.string.real_name_comfir_com));
            perAuthText.setText(getString(R.string.real_name_comfir_per));
            noAuthText.setText(getString(R.string.no_real_name_comfir));
        } else {
            noAuthIcon.setImageResource(R.mipmap.no_zi_auth);
            perAuthIcon.setImageResource(R.mipmap.zi_auth_per_select_type);
            comAuthIcon.setImageResource(R.mipmap.zi_auth_company_select_type);
            comAuthText.setText(getString(R.string.real_name_zi_comfir_com));
            perAuthText.setText(getString(R.string.real_name_zi_comfir_per));
            noAuthText.setText(getString(R.string.no_real_name_zi_comfir));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_title_hint) {
            showPicTips();
        } else if (id == R.id.rl_parent_auth_per) {
            // A certificate state of "0" blocks the personal form in either mode and only shows a
            // hint dialog.
            if (authInfo != null && "0".equals(authInfo.getCertificState())) {
                new HintDialog(this, getString(R.string.auth_no_per), true).show();
                return;
            }
            // In qualification mode, a certificate state of "-1" with a qualification state other
            // than "-1" opens the personal form with null instead of the fetched bean; every other
            // case passes the bean.
            if (!isRealNameAuth() && authInfo != null && "-1".equals(authInfo.getCertificState()) && !"-1".equals(authInfo.getQualificState())) {
                MineModuleManager.openPersonalRealNameAuth(authType, (AuthInfoBean) null);
            } else {
                MineModuleManager.openPersonalRealNameAuth(authType, authBean);
            }
        } else if (id == R.id.rl_parent_auth_com) {
            // Real-name mode opens the company form with the fetched bean; qualification mode only
            // shows a hint dialog.
            if (isRealNameAuth()) {
                MineModuleManager.openCompanyRealNameAuth(authBean);
            } else {
                new HintDialog(this, getString(R.string.auth_no_com), true).show();
            }
        } else if (id == R.id.pl_type && sortTypes.size() > 1) {//存在两条以上数据
            showSortPopup();
        }
    }

    /**
     * Builds a new focusable popup on each open, 60 px wider than the type row (a 300 px row gives
     * 360 px), and drops it below the row shifted up by typeText's measured height so it overlaps
     * the row.
     */
    private void showSortPopup() {
        int width = typeLayout.getMeasuredWidth();
        int typeWidth = typeText.getMeasuredHeight();
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_module_mine_pop_auth_sort, null);
        sortPopup = new PopupWindow(contentView, width + 60, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setContentView(contentView);
        sortPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_mine_auth_sort_white_bg));
        sortPopup.setOutsideTouchable(true);
        NoScrollListView sortList = (NoScrollListView) contentView.findViewById(R.id.lv_sort);
        AuthSortAdapter adapter = new AuthSortAdapter(this, sortTypes);
        adapter.setClickListener(new AuthSortAdapter.MyOnClick() {
            @Override
            public void onMoreClick() {
                sortPopup.dismiss();
            }
        });
        sortList.setAdapter(adapter);
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen path only replaces the displayed text; the selection is not stored
                // anywhere else.
                typeText.setText(StringUtils.truncateAt(15, sortTypes.get(position)));
                sortPopup.dismiss();
            }
        });
        sortPopup.showAsDropDown(typeLayout, 0, -typeWidth);

    }

    private void showPicTips() {
        new HintDialog(this, getString(R.string.auth_pic_tips), false).show();
    }

    /**
     * Case-insensitive match on "PERSONAL"; every other type counts as company. It dereferences
     * authInfo, so it must be called only after a successful load.
     */
    private boolean isPersonal() {
        if ("PERSONAL".equalsIgnoreCase(authInfo.getType())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isRealNameAuth() {
        if (REAL_NAME_AUTH_TYPE.equalsIgnoreCase(authType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the first six and last four characters around four asterisks, so "123456789012345678"
     * becomes "123456****5678"; null or empty gives "". Input needs at least six characters for
     * the first substring.
     */
    private String maskIdNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return "";
        }
        int len = idNumber.length();
        return idNumber.substring(0, 6) + "****" + idNumber.substring(len - 4, len);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refresh events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload updates views; refresh types other than 2
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent event) {
        if (event.getRefreshType() == 2) {
            loadAuthInfo();
        }
    }
}
