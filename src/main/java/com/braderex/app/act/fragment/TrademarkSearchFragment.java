/*
 * Shows a trademark search screen: a keyword box, a four-page image pager and a radio group that
 * stay in step, with the selected page choosing the type code sent along with the keyword.
 * TrademarkSearchActivityEntry.toActivity receives the box text and the current type, either from
 * the commit view or from the keyboard's send/Enter action. onCreateView inflates the layout and
 * then runs initViews, initImages and initEvents in that order, because the later steps use the
 * views found first. currentindex and isCheckType stop the pager and the radio group from echoing
 * each other's changes back. A single static instance is handed out by getInstance and cleared by
 * onDestroy.
 */
package com.braderex.app.act.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.entry.TrademarkSearchActivityEntry;

import java.util.ArrayList;
import java.util.List;

public class TrademarkSearchFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener{

    /**
     * Created once when the class loads; getInstance returns this same object until it is
     * destroyed, then a new one.
     */
    private static TrademarkSearchFragment findFragment=new TrademarkSearchFragment();
    private EditText editText;
    private TextView tvCommit;
    private ViewPager viewPager;
    /**
     * Four background drawables, one per pager page; len copies their count and initImages builds
     * that many pages, which must match the four entries of listType and the radio buttons.
     */
    private int[] images={R.mipmap.trademark_search_background_1,R.mipmap.trademark_search_background_2,R.mipmap.trademark_search_background_3,R.mipmap.trademark_search_background_4};
    private List<View> list;
    private WelcomePagerAdapter adapter;
    private ImageView[] icons;
    private int len=images.length;
    private RadioGroup radioGroup;
    /**
     * Page index last matched to a checked radio button; onPageSelected compares against it to
     * skip re-checking the same button.
     */
    private int currentindex;
    /**
     * Type code sent with the keyword; it starts as "4" until onPageSelected replaces it from
     * listType, e.g. selecting page 2 sets "5".
     */
    private String type="4";
    private List<String> listType;
    /**
     * True while onCheckedChanged moves the pager, so onPageSelected does not check a radio button
     * back in response.
     */
    private boolean isCheckType=false;
    private ImageView ivTitle;
    private View view;

    /**
     * Builds a new shared instance only after onDestroy has cleared the field; otherwise every
     * call returns the same object.
     */
    public static TrademarkSearchFragment getInstance(){
        if (findFragment == null) {
            findFragment = new TrademarkSearchFragment();
        }
        return findFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still points at this instance, so destroying
        // another instance leaves the current one in place.
        if (findFragment == this) {
            findFragment = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         view=inflater.inflate(R.layout.fragment_trademark_search,container,false);

        // Order matters: initImages needs viewPager from initViews, and initEvents attaches
        // listeners to views found there.
        initViews();

        initImages();

        initEvents();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the box had focus, clearing it fires the focus listener, which hides the soft
        // keyboard.
        editText.clearFocus();
        ivTitle.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        radioGroup.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, hides the keyboard for this field's window; getActivity() has
                // to be non-null here, so this relies on the fragment being attached.
                if(hasFocus==false){
                    InputMethodManager imm = (InputMethodManager) TrademarkSearchFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });
        // Turns the keyboard's action key into a send key, which the listener below handles.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event (event is null for
                // plain IME actions, hence the null check); true consumes the action, false leaves
                // others to default handling.
                if(actionId==EditorInfo.IME_ACTION_SEND ||(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    String keyword=editText.getText().toString();
                    // Same launch as the commit button: the raw text, possibly empty, plus the
                    // current type.
                    TrademarkSearchActivityEntry.toActivity(context,keyword,type);
                    return true;
                }

                return false;
            }
        });
    }

    private void initViews() {

        viewPager=(ViewPager)view.findViewById(R.id.vp_welcom);
        radioGroup=(RadioGroup)view.findViewById(R.id.readiogroup);
        editText=(EditText)view.findViewById(R.id.rearch_edittext);
        tvCommit=(TextView) view.findViewById(R.id.rearch_commit);
        ivTitle=(ImageView)view.findViewById(R.id.imageview1);

        // Index i holds the type code for page i: pages 0 to 3 map to "1", "3", "5", "2".
        listType=new ArrayList<String>();
        listType.add("1");
        listType.add("3");
        listType.add("5");
        listType.add("2");

    }

    private void initImages(){
        list=new ArrayList<View>();

        // One full-size, center-cropped ImageView per drawable; the views are built once and
        // reused by the adapter.
        for(int i=0;i<len;i++){

            final ImageView imageView=new ImageView(context);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setImageResource(images[i]);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> monitorArgs = new ArrayList<>();
                    monitorArgs.add(view);
                    MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/fragment/TrademarkSearchFragment$3",
                            "onClick", "onClick(Landroid/view/View;)V");

                    // Moves focus onto the tapped image and off the search box, which hides the
                    // keyboard through the focus listener.
                    imageView.setFocusable(true);
                    imageView.setFocusableInTouchMode(true);
                    imageView.requestFocus();
                    editText.clearFocus();
                }
            });
            list.add(imageView);
        }

        adapter=new WelcomePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the radio group only for swipes, not for moves started by
                // onCheckedChanged. Checking the child at the same index calls onCheckedChanged,
                // so the group's children must be RadioButtons in page order.
                if(isCheckType==false){
                if(currentindex==position)
                    return;
                else{
                        RadioButton radioButton=(RadioButton) radioGroup.getChildAt(position);
                        radioButton.setChecked(true);
                        currentindex=position;
                    }
                }
               // Runs on every path except the early return above, e.g. swiping to page 3 sets
               // type "2".
               type=listType.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The view is first handed to MobileDispatcher.monitorListener, then handled; only the
        // commit view acts.
        List<Object> monitorArgs = new ArrayList<>();
        monitorArgs.add(v);
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/fragment/TrademarkSearchFragment", "onClick",
                "onClick(Landroid/view/View;)V");

        switch (v.getId()){
            case R.id.rearch_commit:
                String keyword=editText.getText().toString();
                TrademarkSearchActivityEntry.toActivity(context,keyword,type);
                break;

            default:break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only reports the item click to MobileDispatcher; nothing else happens.
        List<Object> monitorArgs = new ArrayList<>();
        monitorArgs.add(parent);
        monitorArgs.add(view);
        monitorArgs.add(Integer.valueOf(position));
        monitorArgs.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/fragment/TrademarkSearchFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<Object> monitorArgs = new ArrayList<>();
        monitorArgs.add(group);
        monitorArgs.add(Integer.valueOf(checkedId));
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/fragment/TrademarkSearchFragment", "onCheckedChanged",
                "onCheckedChanged(Landroid/widget/RadioGroup;I)V");

        // Set before moving the pager so that onPageSelected, which setCurrentItem may call at
        // once, skips re-checking a button; it is cleared again at the end for every id.
        isCheckType=true;
        // radiobtn2 to radiobtn5 map to pages 0 to 3; currentindex is set first so a later swipe
        // compares against the new page.
        switch(checkedId){
            case R.id.radiobtn2:
                currentindex=0;
                viewPager.setCurrentItem(0);
                isCheckType=false;
                break;

            case R.id.radiobtn3:
                currentindex=1;
                viewPager.setCurrentItem(1);
                isCheckType=false;
                break;
            case R.id.radiobtn4:
                currentindex=2;
                viewPager.setCurrentItem(2);
                break;
            case R.id.radiobtn5:
                currentindex=3;
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
        isCheckType=false;;
    }

    //ViewPager适配器
    class WelcomePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        /**
         * Adds the prebuilt view for this page and returns that view as the page key, so
         * isViewFromObject matches by identity and destroyItem removes the same view; views are
         * reused, never recreated.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(list.get(position));

            return list.get(position);
        }
    }
}
