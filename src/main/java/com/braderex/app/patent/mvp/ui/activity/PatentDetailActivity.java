/*
 * Shows one patent's detail page: initData passes the intent's "id" extra to the presenter, which
 * answers through showDetail, showLegalStateHistory, showTabs and showStatus to fill the header,
 * the basic fields, the legal-status list and the HTML summary. The CommonTabLayout and the
 * StickyScrollView follow each other both ways. Picking a tab smooth-scrolls to its section, and
 * scrolling moves the tab highlight, but only after the user has touched the scroll view. The
 * userScrolling, currentTab and tabChanging fields are shared by the touch, scroll and tab
 * listeners so these two directions do not fight. The arrow image shows or hides a block of extra
 * fields.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mta.MTAUtil;
import com.braderex.app.lib.common.module.patent.bean.PatentDetailBean;
import com.braderex.app.patent.R;
import com.braderex.app.patent.di.component.DaggerPatentDetailComponent;
import com.braderex.app.patent.di.module.PatentDetailModule;
import com.braderex.app.patent.mvp.contract.PatentDetailContract;
import com.braderex.app.patent.mvp.presenter.PatentDetailPresenter;
import com.braderex.app.patent.mvp.ui.adapter.LegalStatusAdapter;
import com.braderex.app.patent.view.StickyScrollView;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach this screen through this router path, which does not match the class name, so
 * navigation code must use the path string itself.
 */
@Route(path = "/patent/PatentQueryDetailActivity")
public class PatentDetailActivity extends BaseMvpActivity<PatentDetailPresenter> implements PatentDetailContract.View {

    @BindView(R.id.ScrollView)
    StickyScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_proposer)
    TextView tvProposer;
    @BindView(R.id.ll_basic_information)
    LinearLayout llBasicInformation;
    @BindView(R.id.tv_request_number)
    TextView tvRequestNumber;
    @BindView(R.id.tv_request_date)
    TextView tvRequestDate;
    @BindView(R.id.tv_publication_number)
    TextView tvPublicationNumber;
    @BindView(R.id.tv_publication_date)
    TextView tvPublicationDate;
    @BindView(R.id.tv_patent_type)
    TextView tvPatentType;
    @BindView(R.id.tv_province_code)
    TextView tvProvinceCode;
    @BindView(R.id.tv_class_number)
    TextView tvClassNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_applicant)
    TextView tvApplicant;
    @BindView(R.id.tv_inventor)
    TextView tvInventor;
    @BindView(R.id.tv_agency)
    TextView tvAgency;
    @BindView(R.id.tv_procurator)
    TextView tvProcurator;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.tv_international_application)
    TextView tvInternationalApplication;
    @BindView(R.id.tv_international_publication)
    TextView tvInternationalPublication;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.tv_category_classification)
    TextView tvCategoryClassification;
    @BindView(R.id.tv_examiner)
    TextView tvExaminer;
    @BindView(R.id.tv_entry_date)
    TextView tvEntryDate;
    @BindView(R.id.tv_cert_date)
    TextView tvCertDate;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_legal_status)
    LinearLayout llLegalStatus;
    @BindView(R.id.rv_legal_status)
    RecyclerView rvLegalSatus;
    /**
     * showStatus may append an empty padding child to this section.
     */
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.wb_summary)
    WebView wbSummary;
    @BindView(R.id.tl_patent_detail_tab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.rl_common_title)
    CommonTitleBar mTitleBar;

    /**
     * Tells whether llHide is shown. It starts false, which matches a collapsed block, and each
     * arrow click flips it.
     */
    private boolean detailsExpanded = false;
    /**
     * Becomes true on the first finger-down on the scroll view and false when a tab is tapped.
     * Only while it is true does scrolling move the tab highlight, so a smooth scroll started by a
     * tab does not re-select tabs as it passes other sections.
     */
    private boolean userScrolling = false;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPatentDetailComponent
                .builder()
                .appComponent(appComponent)
                .patentDetailModule(new PatentDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.patent_activity_detail;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Putting focus on the top block gives the page's first focus to that block and not to a
        // child lower in the scroll view.
        llTop.setFocusable(true);
        llTop.setFocusableInTouchMode(true);
        llTop.requestFocus();
        //Using a custom touch event listener here so we can track user Activity
        scrollView.setOnTouchListener((view, event) -> {
            onScrollTouch(view, event);
            // Returning false leaves the event to the scroll view, so scrolling still works; the
            // listener only records that a touch began.
            return false;
        });
        scrollView.setScrollViewListener(new StickyScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(ScrollView view, int x, int y, int oldx, int oldy) {
                if (view == null) {
                    return;
                }
                int scrollY = view.getScrollY();
                // Sections are checked from the bottom up, and each threshold is the section's top
                // minus the tab bar height. For example, with a 100 px tab bar and a summary top
                // of 1500, any scrollY above 1400 reports section 3.
                if (scrollY > llSummary.getTop() - mTabLayout.getHeight()) {
                    // Section numbers 1 to 3 become tab indices 0 to 2 in onTabPositionChanged.
                    // Below the basic-information threshold nothing is reported, so the tab keeps
                    // its last value.
                    onTabPositionChanged(3);
                } else if (scrollY > llLegalStatus.getTop() - mTabLayout.getHeight()) {
                    onTabPositionChanged(2);
                } else if (scrollY > llBasicInformation.getTop() - mTabLayout.getHeight()) {
                    onTabPositionChanged(1);
                }
            }

            @Override
            public void onScrollTouchChanged(boolean isTouching) {

            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Cleared first so that the scroll events from the smooth scroll below do not call
                // setCurrentTab again.
                userScrolling = false;
                if (position == 0) {
                    // Each target puts the section's top just under the tab bar, using the same
                    // offset the scroll listener uses for its thresholds.
                    scrollView.smoothScrollTo(0, llBasicInformation.getTop() - mTabLayout.getHeight());
                } else if (position == 1) {
                    scrollView.smoothScrollTo(0, llLegalStatus.getTop() - mTabLayout.getHeight());
                } else if (position == 2) {
                    scrollView.smoothScrollTo(0, llSummary.getTop() - mTabLayout.getHeight());
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Only ACTION_DOWN changes state. The return value is ignored by the caller.
     */
    private boolean onScrollTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                userScrolling = true;
        }
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives null, and that null goes to the presenter as is.
        patentId = getIntent().getStringExtra("id");
        mPresenter.loadPatentDetail(patentId);
    }

    @Override
    public void showDetail(PatentDetailBean data) {
        setDetail(data);
    }

    @Override
    public void showHint(String hintMsg) {
    }

    @Override
    public void showLegalStateHistory(List<PatentDetailBean.LegalStateHistoryBean> data) {
        //设置适配器
        if (!EmptyUtils.isEmpty(data)) {
            // When the list is empty the RecyclerView gets no adapter. Each non-empty call builds
            // a new adapter and a new layout manager.
            LegalStatusAdapter adapter = new LegalStatusAdapter();
            adapter.setData(data);
            //设置布局管理器
            rvLegalSatus.setLayoutManager(new LinearLayoutManager(this));
            adapter.bindToRecyclerView(rvLegalSatus);
        }
    }

    @Override
    public void showTabs(ArrayList<CustomTabEntity> data) {
        mTabLayout.setTabData(data);
    }

    @Override
    public void showStatus(String detailTranslationBrief) {
        // The brief is wrapped in html tags without a body, and the WebView parses that as a page.
        String htmlData = "<html>" + detailTranslationBrief + "</html>";
        wbSummary.getSettings().setJavaScriptEnabled(true);

        wbSummary.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wbSummary.getSettings().setLoadWithOverviewMode(true);
        wbSummary.getSettings().setDefaultTextEncodingName("UTF -8");
        // A null base URL means the markup has no base for resolving relative links or images.
        wbSummary.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        wbSummary.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each load finishes. It caps every img at the column width and lets
                // its height scale, so wide images don't overflow the WebView.
                String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        " {var img = objs[i];       " +
                        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()";
                wbSummary.loadUrl(js);
            }
        });

        //填补页面高度不够空白
        if (llSummary.getHeight() < DeviceUtil.getScreenHeight() - mTabLayout.getHeight() - mTitleBar.getHeight()) {
            // The padding is the visible height left under the tab and title bars, minus the
            // summary's height. For example, with a 2000 px screen, a 100 px navigation bar, a 60
            // px status bar, a 120 px tab bar, a 150 px title bar and a 500 px summary, it is
            // 2000−100−60−120−150−500 = 1070 px. That leaves room for the summary's top to scroll
            // up to the tab bar.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenHeight() - DeviceUtil.getNavigationBarHeight() - DeviceUtil.getStatusHeight(this) - mTabLayout.getHeight() - mTitleBar.getHeight() - llSummary.getHeight()));
            llSummary.addView(linearLayout);
        }
    }

    private String patentId;

    /**
     * Assumes detail is non-null. A missing title leaves tvTitle with whatever text it already
     * holds.
     */
    private void setDetail(PatentDetailBean detail) {
        //标题
        if (!EmptyUtils.isEmpty(detail.getPatentName())) {
            tvTitle.setText(detail.getPatentName());
        }

        // Source types 1 to 4 each get their own badge shape, text color and label. Any other
        // value hides the badge.
        switch (detail.getSourceType()) {
            case 1:
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackground(getResources().getDrawable(R.drawable.authorization_bg_shape));
                tvType.setTextColor(getResources().getColor(R.color.authorization_text));
                tvType.setText("发明授权专利");
                break;
            case 2:
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackground(getResources().getDrawable(R.drawable.public_bg_shape));
                tvType.setTextColor(getResources().getColor(R.color.public_text));
                tvType.setText("发明公开专利");
                break;
            case 3:
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackground(getResources().getDrawable(R.drawable.new_type_bg_shape));
                tvType.setTextColor(getResources().getColor(R.color.new_type_text));
                tvType.setText("实用新型专利");
                break;
            case 4:
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackground(getResources().getDrawable(R.drawable.appearance_bg_shape));
                tvType.setTextColor(getResources().getColor(R.color.appearance_text));
                tvType.setText("外观专利");
                break;
            default:
                tvType.setVisibility(View.GONE);
                break;
        }
        // Empty values fall back to "- -" for most fields. The status uses its own placeholder.
        setTextOrDefault(tvStatus, detail.getCurrentLegalState(), "暂无");
        // tvProposer and tvApplicant both show the applicant list. The proposer line defaults to
        // an empty string and not to "- -".
        setTextOrDefault(tvProposer, joinNames(detail.getApplicant()), "");
        setTextOrDefault(tvRequestNumber, detail.getApplyNum(), "- -");
        setTextOrDefault(tvRequestDate, detail.getApplyDate(), "- -");
        setTextOrDefault(tvPublicationNumber, detail.getPubNum(), "- -");
        setTextOrDefault(tvPublicationDate, detail.getPubDate(), "- -");
        setTextOrDefault(tvPatentType, detail.getPatentType(), "- -");
        setTextOrDefault(tvProvinceCode, detail.getCountryProvinceCode(), "- -");
        setTextOrDefault(tvClassNumber, joinNames(detail.getCateNum()), "- -");
        setTextOrDefault(tvAddress, detail.getAddress(), "- -");
        setTextOrDefault(tvApplicant, joinNames(detail.getApplicant()), "- -");
        setTextOrDefault(tvInventor, joinNames(detail.getInventor()), "- -");
        setTextOrDefault(tvAgency, detail.getPatentProxyOrg(), "- -");
        setTextOrDefault(tvProcurator, joinNames(detail.getAgent()), "- -");
        setTextOrDefault(tvInternationalApplication, detail.getInterNationApply(), "- -");
        setTextOrDefault(tvInternationalPublication, detail.getInterNationPublish(), "- -");
        setTextOrDefault(tvPriority, detail.getPriority(), "- -");
        setTextOrDefault(tvCategoryClassification, detail.getCateClassification(), "- -");
        setTextOrDefault(tvExaminer, detail.getCheckPerson(), "- -");
        setTextOrDefault(tvEntryDate, detail.getEnterCountryDate(), "- -");
        setTextOrDefault(tvCertDate, detail.getCertDate(), "- -");
    }

    @OnClick({R.id.iv_show})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_show) {
            // The tracking event is sent on every click, before the toggle, and the same id is
            // used for expanding and collapsing.
            MTAUtil.trackEvent(PatentDetailActivity.this, "000203", null);
            if (detailsExpanded) {
                llHide.setVisibility(View.GONE);
                ivShow.setImageResource(R.mipmap.ico_down);
            } else {
                llHide.setVisibility(View.VISIBLE);
                ivShow.setImageResource(R.mipmap.ico_up);
            }
            // The flag is flipped only after the views change, so while the views change it still
            // holds the state that was shown before the click.
            detailsExpanded = !detailsExpanded;
        }
    }

    /**
     * Joins names with the "、" separator. For example, ["A","B"] builds "A、B、" and returns "A、B".
     * An empty or null list returns "". A null element appears as "null" through string
     * concatenation.
     */
    private String joinNames(List<String> data) {
        if (EmptyUtils.isEmpty(data)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String name : data) {
            sb.append(name + "、");
        }
        // The separator is one character, so removing the last character strips exactly the
        // trailing separator.
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Does nothing when the view is null. It shows defaultString whenever EmptyUtils reports the
     * result empty.
     */
    private void setTextOrDefault(TextView tvTitle, String result, String defaultString) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(EmptyUtils.isEmpty(result) ? defaultString : result);
    }

    /**
     * The last section number, 1 to 3, reported by the scroll listener. It starts at 0, so the
     * first report always counts as a change.
     */
    private int currentTab = 0;
    /**
     * Set once the current section has been handled. It is reset only when the section changes, so
     * a scroll within one section calls setCurrentTab at most once.
     */
    private boolean tabChanging = false;

    /**
     * For example, moving from section 1 into section 2 while userScrolling is true resets
     * tabChanging and selects tab 1. Later scroll events inside section 2 do nothing. If
     * userScrolling is false when the section is entered, the section is still marked handled, so
     * a later touch in that section does not update the tab until the section changes.
     */
    private void onTabPositionChanged(int position) {
        if (currentTab != position) {
            tabChanging = false;
        }
        if (!tabChanging) {
            tabChanging = true;
            if (userScrolling) {
                mTabLayout.setCurrentTab(position - 1);
            }
        }
        currentTab = position;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy(), and only if it was bound.
        if (wbSummary != null) {
            wbSummary.destroy();
        }
    }
}
