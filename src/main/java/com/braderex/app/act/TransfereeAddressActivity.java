/*
 * Shows the user's transferee entries in a list, fetched through TransfereeAddressAPI each time
 * the activity resumes. A no-record label appears when the result is null, empty or the request
 * fails. The list adapter calls back into removeData, which deletes an entry by id on the server
 * and then fetches the whole list again. The add button sets the static isNew flag to true and
 * opens the new-entry screen, and the header's back button finishes the activity.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.TransfereeAddressAPI;
import com.braderex.android.core.net.api.bean.Transferee;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.DeleteTransfereeResp;
import com.braderex.android.core.net.api.resp.TransfereesResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.TransfereeAddressAdapter;
import com.braderex.app.act.entry.NewTransfereeAddressActivityEnrty;

import java.util.ArrayList;
import java.util.List;

/**
 * 受让主体列表
 */
public class TransfereeAddressActivity extends BaseActivity implements View.OnClickListener,TransfereeAddressAdapter.TransfereeRemoveData {
    /**
     *是不是可以添加
     */
    public static boolean isNew = true;
    private LinearLayout include;
    private TextView tvTitle;
    private ImageButton ibReturn;
    private ListView myListView;
    /**
     * Replaced by the server's list on each non-empty result; an empty result clears the adapter
     * but leaves this field as it was.
     */
    private List<Transferee> list = new ArrayList<>();
    private Button btnAdd;
    private TextView tvNoRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferee_address_list);
        // Views must be looked up before the title is set and listeners are attached, since both
        // read the fields assigned here.
        initviews();
        tvTitle.setText("受让主体列表");
        initevents();
    }

    @Override
    protected void onResume() {
        // Loading here instead of in onCreate fetches the list again every time the activity
        // returns to the foreground, for example after the new-entry screen closes.
        initdata();
        super.onResume();
    }

    private void initviews() {
        // The title and back button live inside the included header, so they are looked up on that
        // layout rather than on the activity.
        include = ((LinearLayout) findViewById(R.id.transferee_address_list_head_row));
        tvTitle = ((TextView) include.findViewById(R.id.head_title_row_textview));
        ibReturn = ((ImageButton) include.findViewById(R.id.head_title_row_iamgeview));
        myListView = ((ListView) findViewById(R.id.transferee_address_list_listview));
        btnAdd = ((Button) findViewById(R.id.transferee_address_list_add));
        tvNoRecord = ((TextView) findViewById(R.id.transferee_address_no_record));

    }

    private void initevents() {
        btnAdd.setOnClickListener(this);
        ibReturn.setOnClickListener(this);
    }

    private void initdata() {


        final TransfereeAddressAPI api = TransfereeAddressAPI.getInstance(this);
        api.getTransferees(new APIListener<TransfereesResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(TransfereesResp response) {
                // Null and zero-size data are treated alike: the adapter is removed so old rows
                // vanish, and the empty label is shown.
                if (response.getData() == null || response.getData().size() == 0) {
                    myListView.setAdapter(null);
                    tvNoRecord.setVisibility(View.VISIBLE);
                } else {
                    list = response.getData();
                    tvNoRecord.setVisibility(View.GONE);
                    iniListview(list);
                }
            }

            @Override
            public void onFail(ApiException e) {
                // On failure the adapter is cleared and the empty label is shown.
                myListView.setAdapter(null);
                tvNoRecord.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        // The clicked view and this method's descriptor are handed to
        // MobileDispatcher.monitorListener before the click is dispatched by view id.
        MobileDispatcher.monitorListener(args, "com/braderex/app/act/TransfereeAddressActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {

            case R.id.head_title_row_iamgeview:
                this.finish();
                break;
            case R.id.transferee_address_list_add:
                // The static flag is set back to true before the new-entry screen opens.
                isNew = true;
                NewTransfereeAddressActivityEnrty.toNewTransfereeAddressActivity(this);
                break;

        }
    }

    /**
     * 初始化listview
     *
     * @param list
     */
    private void iniListview(List<Transferee> list) {

        // A new adapter is built on every successful load, and this activity is registered as its
        // remove callback.
        TransfereeAddressAdapter adapter = new TransfereeAddressAdapter(this);
        adapter.setDatas(list);
        adapter.setTransfereeRemoveData(this);
        myListView.setAdapter(adapter);

    }

    @Override
    public void removeData(int position, int id) {
        // Deletion sends only the entry id. On success a toast is shown and initdata refetches the
        // list instead of removing the row locally; on failure only a toast is shown and the list
        // stays as it is.
        TransfereeAddressAPI.getInstance(context).deleteTransferee(id, new APIListener<DeleteTransfereeResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(DeleteTransfereeResp deleteTransfereeResp) {
                ToastHelper.alert(context, "取消成功");
                initdata();
            }

            @Override
            public void onFail(com.braderex.android.core.net.api.exceptions.ApiException exception) {
                ToastHelper.alert(context, "取消失败");
            }
        });
    }

}
