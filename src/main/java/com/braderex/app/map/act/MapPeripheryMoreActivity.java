/*
 * Shows a list of nearby experts or companies, chosen by the EXTRA_TYPE intent extra, with a
 * search box above it. The list content, sort and search state all live in a MapContentHelper that
 * init creates, configures and then initializes against the included view. The activity itself
 * only switches that helper between search mode and normal mode. Pressing Enter in the box either
 * runs a search with the typed text or, when the box is empty, returns to normal mode; the delete
 * icon clears the text and also returns to normal mode.
 */
package com.braderex.app.map.act;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.helper.MapContentHelper;
import com.braderex.kdlibrary.utils.EmptyUtils;

/**
 * 周边专家/企业 更多页面
 */
public class MapPeripheryMoreActivity extends BaseActivity {
    /**
     * Key for an int extra; callers pass EXTRA_EXPERT or EXTRA_COMPANY as its value.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final int EXTRA_EXPERT = 1;
    public static final int EXTRA_COMPANY = 2;
    private final int type = EXTRA_EXPERT;

    @BindView(R.id.et_map_periphery_more)
    EditText etSearch;
    @BindView(R.id.iv_map_periphery_more_delete)
    ImageView ivDelete;

    private MapContentHelper contentHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_periphery_more;
    }

    @Override
    protected void init() {
        setRightIcon(R.mipmap.map_tips);
        contentHelper = new MapContentHelper(this, null);
        // Any other value, including the default 0 when the extra is absent, matches neither
        // branch, so no title is set and setPeripheryExpert is not called.
        int intType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (intType == EXTRA_EXPERT) {
            setNavTitleAndLine(R.string.expert_list);
            contentHelper.setPeripheryExpert(true);
        } else if (intType == EXTRA_COMPANY) {
            setNavTitleAndLine(R.string.company_list);
            contentHelper.setPeripheryExpert(false);
        }
        // The helper gets its periphery flag before init and sort type 1 after it; searchToNo
        // later restores this same sort type 1.
        contentHelper.init(findViewById(R.id.view_map_periphery_more), getSupportFragmentManager(), 1);
        contentHelper.setSortType(1);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是“GO”键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String search = etSearch.getText().toString();
                    // The helper is given the text, switched into search mode and then asked for
                    // data, in that order.
                    if (!EmptyUtils.isEmpty(search)) {
                        contentHelper.setSearchContent(search);
                        contentHelper.setSeach(true);
                        contentHelper.getSearchData();
                    } else {
                        searchToNo();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.iv_map_periphery_more_delete)
    public void onClick() {
        // The text is cleared only when it is non-blank after trimming, but searchToNo runs on
        // every click either way.
        if (!EmptyUtils.isEmpty(etSearch.getText().toString().trim())) {
            etSearch.setText("");
        }
        searchToNo();
    }

    /**
     * 搜索变成正常
     */
    private void searchToNo() {
        // Leaves search mode only when the helper is in it, so calling this while already in
        // normal mode does not reset the sort type.
        if (contentHelper.isSearch()) {
            contentHelper.setSeach(false);
            contentHelper.setSortType(1);
        }
    }
}
