/*
 * Trademark search entry screen: a pager of four background images is kept in step with a radio
 * group, and the selected page decides the type code sent with the search. Selecting a page sets
 * type from listType by page index, and checking a radio button moves the pager. currentindex and
 * isCheckType stop the two listeners from re-triggering each other. A search starts from the
 * commit view or the keyboard's send or Enter key and passes the keyword and type to
 * TrademarkSearchActivityEntry. Focus is steered away from the text field so the soft keyboard
 * hides. Each listener first passes its arguments, class path and method descriptor to
 * MobileDispatcher.monitorListener.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.entry.TrademarkSearchActivityEntry;
import com.braderex.app.act.fragment.TrademarkSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchTrademarkActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private WelcomePagerAdapter adapter;
    private List<View> list;
    /**
     * One background per page; len fixes the page count at four.
     */
    private int[] images = {R.mipmap.trademark_search_background_1, R.mipmap.trademark_search_background_2
            , R.mipmap.trademark_search_background_3, R.mipmap.trademark_search_background_4};
    private int len = images.length;
    private ImageView[] icons;
    /**
     * Page index last synced to the radio group, used to skip repeated updates for the same page.
     */
    private int currentindex;
    private TextView tvCommit;
    private ImageView ivBack;
    private EditText editText;
    private RadioGroup radioGroup;
    private ImageView ivTitle;
    /**
     * Type code sent with a search until a page selection replaces it from listType.
     */
    private String type = "4";
    /**
     * True while onCheckedChanged moves the pager, so onPageSelected does not check a radio button
     * back.
     */
    private boolean isCheckType = false;
    private List<String> listType;


    /**
     * Created once when the class loads and shared by every caller of getInstance.
     */
    private static TrademarkSearchFragment findFragment = new TrademarkSearchFragment();

    public static TrademarkSearchFragment getInstance() {
        return findFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trademark_search);
        initViews();
        initImages();
        initEvents();

    }

    @Override
    public void onResume() {
        super.onResume();
        //让顶部“商标查询”的TitleBar担起焦点，不要让任何输入框担起焦点，默认自动打开键盘
        editText.clearFocus();
        ivTitle.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        radioGroup.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Whenever the field loses focus, including through clearFocus in onResume or an image
        // tap, the soft keyboard is hidden.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false){
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });

        // Shows a send action on the keyboard, which the editor listener below treats as a search.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null //当actionId == XX_SEND时回调，
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { //如果不是，则判断是否是回车键，解决有些键盘不会返回actionId的问题
                    String keyword = editText.getText().toString();
                    TrademarkSearchActivityEntry.toActivity(SearchTrademarkActivity.this,keyword,type);
                    // Returning true consumes the action so the keyboard does not handle it
                    // further; other actions fall through.
                    return true;
                }
                return false;
            }
        });
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_welcom);
        radioGroup = (RadioGroup) findViewById(R.id.readiogroup);
        editText = (EditText) findViewById(R.id.rearch_edittext);
        tvCommit = (TextView) findViewById(R.id.rearch_commit);
        ivTitle = (ImageView) findViewById(R.id.imageview1);
        ivBack = (ImageView) findViewById(R.id.back);

        // Maps page index to type code: page 0 gives "1", 1 gives "3", 2 gives "5" and 3 gives
        // "2".
        listType = new ArrayList<>();
        listType.add("1");
        listType.add("3");
        listType.add("5");
        listType.add("2");

    }

    private void initImages() {
        list = new ArrayList<View>();
        for (int i = 0; i < len; i++) {
            final ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setImageResource(images[i]);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Tapping a background makes the image focusable and moves focus to it, so the text
            // field loses focus and the keyboard hides.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/SearchTrademarkActivity$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    imageView.setFocusable(true);
                    imageView.setFocusableInTouchMode(true);
                    imageView.requestFocus();
                    editText.clearFocus();
                }
            });
            list.add(imageView);
        }
        adapter = new WelcomePagerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On a swipe the radio button at the same child index is checked, so the group's
                // children must be in page order. That fires onCheckedChanged, which sets
                // currentindex to the same position, so a repeat event for this page returns
                // early. Example: swiping from page 0 to 2 checks child 2, currentindex becomes 2,
                // and type becomes "5".
                if (!isCheckType) {
                    if (currentindex == position) return;
                    ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                    currentindex = position;
                }
                type = listType.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/SearchTrademarkActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.rearch_commit:
                String keyword = editText.getText().toString();
                TrademarkSearchActivityEntry.toActivity(context,keyword,type);
                break;
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<Object> list = new ArrayList<>();
        list.add(group);
        list.add(Integer.valueOf(checkedId));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/SearchTrademarkActivity", "onCheckedChanged",
                "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
        // The flag is raised before setCurrentItem so the resulting onPageSelected only updates
        // type. Example: checking radiobtn3 sets currentindex to 1 and moves to page 1, and
        // onPageSelected sets type to "3" without touching the radio group.
        isCheckType = true;
        switch (checkedId) {
            case R.id.radiobtn2:
                currentindex = 0;
                viewPager.setCurrentItem(0);
                isCheckType = false;
                break;
            case R.id.radiobtn3:
                currentindex = 1;
                viewPager.setCurrentItem(1);
                isCheckType = false;
                break;
            case R.id.radiobtn4:
                currentindex = 2;
                viewPager.setCurrentItem(2);
                break;
            case R.id.radiobtn5:
                currentindex = 3;
                viewPager.setCurrentItem(3);
                break;
        }
        // Reset after every case, including unlisted ids, so later swipes sync the radio group
        // again.
        isCheckType = false;
    }

    /**
     * Serves the prebuilt image views from list instead of creating a view per page.
     */
    class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(list.get(position));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            container.addView(list.get(position));
            return list.get(position);
        }

    }


}
