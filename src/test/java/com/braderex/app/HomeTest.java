package com.braderex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.braderex.app.content.activity.WebViewActivity;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.module.main.mvp.ui.fragment.NewHomeFragment;
import com.braderex.app.module.main.mvp.ui.fragment.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
    public void aDealSectionPictureOpensTheWebPageOfItsAction() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区")));
        // the section around its title: the menu section above it uses the same picture ids
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        screen.findViewsWithText(titles, "交易专区", View.FIND_VIEWS_WITH_TEXT);
        View section = titles.get(0);
        while (section.findViewById(R.id.img_home_common_one) == null) {
            section = (View) section.getParent();
        }
        section.findViewById(R.id.img_home_common_one).performClick();
        android.content.Intent next = SettingsTest.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.shop.example/page/ad/10085-1.html", next.getStringExtra("url"));
        finishWork();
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

    @Test
    public void theHomePageComesBackAfterThePersonalTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区") && main.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof ToolsFragment && f.getView() != null)));
        // the personal tab is three pages away: the pager drops the home page's view
        ((RadioButton) main.findViewById(R.id.rb_personal)).performClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof NewHomeFragment && f.getView() != null)));
        ((RadioButton) main.findViewById(R.id.rb_home)).performClick();
        assertTrue(waitFor(() -> textOf(screen).contains("交易专区")));
    }
}
