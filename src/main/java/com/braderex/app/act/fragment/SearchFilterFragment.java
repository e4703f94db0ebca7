/*
 * Builds a filter panel with one collapsible single-choice group per search field and collects the
 * value chosen for each field into a map keyed by field key. Callers pass the fields through
 * setArguments, and optionally the preselected values through setDefaultValues, before the view is
 * first created, because iniview reads them only once. Each group's selection listener writes or
 * removes its field's entry in conditions and updates that row's summary text. getConditions
 * returns that same live map, and resetCheck clears the checkboxes and summary texts of every
 * group built.
 */
package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.SearchField;
import com.braderex.app.R;
import com.braderex.app.act.custom.SingleSelectCheckBoxs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SearchFilterFragment extends BaseFragment {

    private List<SearchField> searchFields;
    private LinearLayout group;
    /**
     * Maps a field key to the key of the value selected for that field; a field with no selection
     * has no entry.
     */
    private HashMap<String, String> conditions = new HashMap<>();
    /**
     * list and tvs are filled in step, one entry per search field, so resetCheck reaches every
     * group and its summary text.
     */
    List<SingleSelectCheckBoxs> list = new ArrayList<SingleSelectCheckBoxs>();
    List<TextView> tvs = new ArrayList<TextView>();

    public HashMap<String, String> getConditions() {
        return conditions;
    }

    View view;
    private HashMap<String, String> defaultValues = new HashMap<String, String>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so the rows are built only once per fragment instance, and
        // later calls reuse them.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_filter_pager, null);
            iniview();
        }
        // A View can have only one parent, so a cached view still attached to an earlier container
        // is detached first; adding it to a new one would otherwise throw IllegalStateException.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        return view;
    }

    private void iniview() {
        group = (LinearLayout) view.findViewById(R.id.activity_list_filter_viewpager_fragment_textview);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A null searchFields throws NullPointerException here, so setArguments must run before
        // the view is created; an empty list yields an empty panel.
        for (int i = 0; i < searchFields.size(); i++) {
            RelativeLayout ll = (RelativeLayout) View.inflate(getActivity(), R.layout.search_filter_viewpager_item, null);
            RelativeLayout more = (RelativeLayout) ll.findViewById(R.id.search_filter_viewpager_item_more);
            final CheckBox imageButton = (CheckBox) ll.findViewById(R.id.search_viewpager_item_arrow);
            TextView tvTypeName = (TextView) ll.findViewById(R.id.search_viewpager_item_typename);
            final TextView tvCondition = (TextView) ll.findViewById(R.id.search_viewpager_item_condition);
            SingleSelectCheckBoxs singleSelectCheckBoxs = (SingleSelectCheckBoxs) ll.findViewById(R.id.search_viewpager_item_gridview);
            tvCondition.setText("");
            tvTypeName.setText(searchFields.get(i).fieldName);
            HashMap<String, String> hashMap = searchFields.get(i).searchValuePairs;
            Object[] key_arr = hashMap.keySet().toArray();
            // keys are numeric strings, sorted ascending by value
            Arrays.sort(key_arr, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = (String) o1;
                    String str2 = (String) o2;
                    // A key that is not a valid int throws NumberFormatException here and stops
                    // the panel from being built.
                    int num1 = Integer.parseInt(str1);
                    int num2 = Integer.parseInt(str2);
                    return num1 > num2 ? 1 : -1;
                }
            });
            // Re-keys the sorted pairs by display position, each position holding a one-entry map.
            // For keys "10", "2" and "5" this gives 0 -> {"2": ...}, 1 -> {"5": ...} and 2 ->
            // {"10": ...}.
            HashMap<Integer, HashMap<String, String>> h = new HashMap<>();
            int m = 0;
            for (Object string : key_arr) {
                HashMap<String, String> hm = new HashMap<>();
                hm.put((String) string, hashMap.get(string));
                h.put(m++, hm);
            }
            String fieldKey = searchFields.get(i).fieldKey;
            String defaultFieldValue = null;
            // defaultValues can be replaced with null through setDefaultValues, so it is checked
            // before the lookup; a field without a default passes null to setData.
            if (defaultValues != null && defaultValues.containsKey(fieldKey)) {
                defaultFieldValue = defaultValues.get(fieldKey);
            }
            singleSelectCheckBoxs.setData(h, defaultFieldValue);
            singleSelectCheckBoxs.setPosition(i);
            group.addView(ll, params);
            list.add(singleSelectCheckBoxs);
            tvs.add(tvCondition);
            singleSelectCheckBoxs.setOnSelectListener(new SingleSelectCheckBoxs.OnSelectListener() {
                @Override
                public void onSelect(int position, HashMap<String, String> hashmap) {
                    // A non-null map carries the chosen key and its display text: the key becomes
                    // the field's condition and the text becomes the row's summary. A null map
                    // means the selection was cleared, so the condition is removed and the summary
                    // emptied.
                    if (hashmap != null) {
                        for (final String string : hashmap.keySet()) {
                            conditions.put(fieldKey, string);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvCondition.setText(hashmap.get(string));
                                }
                            });
                        }
                    } else {
                        conditions.remove(fieldKey);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvCondition.setText("");
                            }
                        });
                    }
                }
            });

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/SearchFilterFragment$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // The arrow checkbox is toggled in code, and its new checked state alone
                    // decides whether the value grid is shown or hidden.
                    imageButton.setChecked(!imageButton.isChecked());

                    if (imageButton.isChecked()) {
                        singleSelectCheckBoxs.setVisibility(View.VISIBLE);
                    } else {
                        singleSelectCheckBoxs.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void setArguments(List<SearchField> searchFields) {
        this.searchFields = searchFields;
    }

    public void setDefaultValues(HashMap<String, String> defaultValues) {
        this.defaultValues = defaultValues;
    }

    public void resetCheck() {
        for (SingleSelectCheckBoxs s : list) {
            s.resetCheck();
        }
        for (TextView view : tvs) {
            view.setText("");
        }
    }

}
