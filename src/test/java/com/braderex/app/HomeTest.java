package com.braderex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.module.main.mvp.ui.fragment.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    @Test
    public void homeTabShowsTheSectionsServedForGetAdsList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // section names and menu entries come only from the served ad slots
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区") && textOf(screen).contains("商标注册")));
        assertTrue(backend.getRequests().contains("GET /openapi/V1/adsapi/getAdsList"));
    }

    @Test
    public void toolsTabShowsTheServedToolKits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tools page joins the pager once the home page is up
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ToolsFragment && f.getView() != null)));
        ((RadioButton) main.findViewById(R.id.rb_nearby)).performClick();
        ToolsFragment tools = (ToolsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolsFragment).findFirst().get();
        RecyclerView list = tools.getView().findViewById(R.id.recyclerView);
        // one picture row for each of the six tool ads of slot APP-A10097
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0));
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.startsWith("GET /openapi/V1/adsapi/getToolKitList")));
    }
}
