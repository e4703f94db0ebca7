/*
 * Shows the second level of a category tree: a title and the subcategories below it, where tapping
 * an entry redirects through that entry's RedirectAction. The category comes either ready-made in
 * the intent extra "category" or, when that extra is absent, is picked out of a full FCategory
 * tree that CategoryAPI fetches asynchronously, using the "typeId" extra. onCreate must run
 * initViews before setDatas and onClick, because both later steps use the view fields. The
 * categories field holds the list that myListView shows, and onItemClick indexes into it, so it
 * must be updated whenever that list's adapter changes.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.CategoryAPI;
import com.braderex.android.core.net.api.bean.Category;
import com.braderex.android.core.net.api.bean.FCategory;
import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CategoryResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.CategoriesGridViewAdapter;
import com.braderex.app.act.adapter.CategorySecondAdapter;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.entry.ProductGridActivityEntry;
import com.braderex.app.act.entry.RedirectActivityEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategorySecondActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private MyListView myListView;
    private Category category;
    private CategorySecondAdapter adapter;
    private TextView textView;
    private RelativeLayout rl_back;
    private View searchButton;
    private LinearLayout category_right_domain,
            category_right_technology;
    /**
     * Subcategories currently in use. onItemClick looks up its position here, so this must hold
     * the same data as myListView's adapter.
     */
    private List<Category> categories;
    /**
     * Zero-based index into fCategory.category, computed in setListDates as the matching channel's
     * sortOrder minus one.
     */
    int selectedPosition = 0;
    private FCategory fCategory;
    /**
     * Raw "typeId" extra, read only when no category extra was passed; setListDates parses it as
     * an int.
     */
    private String typeId_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_mark_second);
        initViews();
        setDatas();
        onClick();
    }

    /**
     * Returns the category extra at once. When the extra is missing it returns null and starts a
     * fetch whose onComplete stores fCategory and builds the screen through setListDates, so a
     * null result means the views are filled later from the callback. onStart and onFail are
     * empty, so a failed fetch leaves the screen with only its initial views.
     */
    private Category getParames() {
        category = (Category) getIntent().getSerializableExtra("category");
        if (category == null) {
            typeId_1 = getIntent().getStringExtra("typeId");
            CategoryAPI.getInstance(context).getCategory(new APIListener<CategoryResp>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(CategoryResp t) {
                    fCategory = t.getData();
                    setListDates(fCategory);
                }

                @Override
                public void onFail(ApiException e) {

                }

            });
        }
        return category;
    }
    /**
     * Chosen by setListDates for typeId 5. The rows are appended to whatever the layout already
     * holds.
     */
    private void showTechnology(){
        category_right_technology.setVisibility(View.VISIBLE);
        showHaveSecondary(category_right_technology, categories);
    }
    /**
     * Chosen by setListDates for typeId 4.
     */
    private void showDomain(){
        category_right_domain.setVisibility(View.VISIBLE);
        showHaveSecondary(category_right_domain, categories);
    }

    /**
     * Inflates one categories_patant_item row per category, sets the row title to the category
     * name and appends the row to the given layout. Only rows whose subCategories is non-null get
     * a grid adapter and a click handler; other rows show the title alone. Each handler captures
     * its own finalCategories, so a tap at position p opens the p-th subcategory of that row
     * rather than indexing the shared categories field.
     */
    private void showHaveSecondary(LinearLayout linearLayout, List<Category> categories) {
        for (int i = 0; i < categories.size(); i++) {
            View view = View.inflate(context, R.layout.categories_patant_item, null);
            TextView textView = (TextView) view.findViewById(R.id.textview1);
            textView.setText(categories.get(i).categoryName);
            if(categories.get(i).subCategories!=null){
                MyGridView myListView = (MyGridView) view.findViewById(R.id.list);
                final List<Category> finalCategories = categories.get(i).subCategories;
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        List<Object> list = new ArrayList<>();
                        list.add(parent);
                        list.add(view);
                        list.add(Integer.valueOf(position));
                        list.add(Long.valueOf(id));
                        // Passes parent, view, position and id to MobileDispatcher.monitorListener
                        // before redirecting, in the same order as the activity's own onItemClick
                        // does.
                        MobileDispatcher.monitorListener(list, "com/braderex/app/act/CategorySecondActivity$2",
                                "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                        RedirectActivityEntry.toActivity(context, finalCategories.get(position).action);
                    }
                });
                CategoriesGridViewAdapter adapter = new CategoriesGridViewAdapter(context);
                adapter.setDatas(categories.get(i).subCategories);
                myListView.setAdapter(adapter);
            }
            linearLayout.addView(view);
        }
    }

    /**
     * Finds the channel whose typeId equals the parsed typeId_1 and uses that channel's sortOrder
     * to pick the top-level category. For example, typeId 5 matching a channel with sortOrder "3"
     * gives selectedPosition 2 and fCategory.category.get(2). If no channel matches, sortOrder
     * stays "0" and selectedPosition becomes -1.
     */
    private void setListDates(FCategory fCategory) {
            // All three containers are hidden first, so only the one chosen by the switch below
            // becomes visible.
            hideView();
            String sortOrder = "0";
            int typeIds = Integer.valueOf(typeId_1);
            for (int i = 0; i < fCategory.channel.size(); i++) {
                if (typeIds == fCategory.channel.get(i).typeId) {
                    sortOrder = fCategory.channel.get(i).sortOrder;
                    break;
                }
            }
            selectedPosition = Integer.valueOf(sortOrder) - 1;
            category = fCategory.category.get(selectedPosition);
            textView.setText(category.categoryName);
            category = fCategory.category.get(selectedPosition);
            categories = fCategory.category.get(selectedPosition).subCategories;
            // typeId 4 and 5 render grouped rows into their own layouts, and 8, 10 and 11 use the
            // plain list. Any other value leaves every container hidden, so only the title shows.
            switch (typeIds) {
                case 4:
                    showDomain();
                    break;
                case 5:
                    showTechnology();
                    break;
                case 8:
                case 10:
                case 11:
                    myListView.setVisibility(View.VISIBLE);
                    adapter = new CategorySecondAdapter(context);
                    adapter.setDatas(categories);
                    myListView.setAdapter(adapter);
                    break;
                default:
                    break;
            }

    }
    private void hideView() {
        myListView.setVisibility(View.GONE);
        category_right_domain.setVisibility(View.GONE);
        category_right_technology.setVisibility(View.GONE);

    }

    /**
     * Wires the back row to onClick(View) and list taps to onItemClick.
     */
    private void onClick() {
        MobileDispatcher.monitorListener(new ArrayList<>(), "com/braderex/app/act/CategorySecondActivity", "onClick",
                "onClick()V");
        rl_back.setOnClickListener(this);
        myListView.setOnItemClickListener(this);
    }

    /**
     * Uses the category extra directly: it sets the title and, when there are subcategories, fills
     * myListView. When getParames returned null, nothing happens here, and setListDates does this
     * work after the fetch completes.
     */
    private void setDatas() {
        category = getParames();
        if (category != null) {
            textView.setText(category.categoryName);
        }
        if (category != null && category.subCategories != null) {
            // keep the field in step with the list so item clicks resolve
            categories = category.subCategories;
            adapter = new CategorySecondAdapter(context);
            adapter.setDatas(categories);
            myListView.setAdapter(adapter);
        }
    }

    /**
     * Looks up the view fields, so it must run before any method that uses them. The search link
     * builds a one-entry condition map from the current category's searchKey and searchValue and
     * opens the product grid.
     */
    private void initViews() {
        myListView = (MyListView) findViewById(R.id.tradeMark_second_mlv);
        textView = (TextView) findViewById(R.id.category_second_categoryName);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        searchButton = findViewById(R.id.landing_page_search_link);
        category_right_domain = (LinearLayout) findViewById(R.id.category_right_domain);
        category_right_technology = (LinearLayout) findViewById(R.id.category_right_technology);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/CategorySecondActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // category is still null while the typeId fetch is pending, so taps on the search
                // link are ignored until it completes.
                if (category == null) {
                    return;
                }
                HashMap<String, String> conditions = new HashMap<String, String>();
                conditions.put(category.searchKey, category.searchValue);
                ProductGridActivityEntry.toActivity(context,conditions);
            }
        });
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/CategorySecondActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only the back row is registered with this listener, so other ids fall through.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the tapped row against categories, which setDatas or setListDates sets to the
     * adapter's data, and redirects through that subcategory's action.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/CategorySecondActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        RedirectAction redirectAction = categories.get(position).action;
        RedirectActivityEntry.toActivity(context,redirectAction);
    }

}
