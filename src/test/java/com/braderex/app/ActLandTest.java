/*
 * Runs the trademark and patent landing activities under Robolectric against the test backend and
 * checks what their grids and banner pager show, which requests they send and what a tapped
 * service slot starts. The second test stops the backend during a pull-down and restarts it on the
 * same port, so the item page's next pull-down has to fetch its page conf again. pullDown builds a
 * two-event downward drag, and findPager searches a view tree for a ViewPager.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.act.PatentLandActivity;
import com.braderex.app.act.TrademarkLandActivity;
import com.braderex.app.act.TrademarkLandItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy channel landing pages of act/ (TrademarkLandActivity on ChannelsAPI). */
@RunWith(RobolectricTestRunner.class)
public class ActLandTest extends AppTestSupport {

    @Test
    public void trademarkLandingShowsItsChannelAndAServiceSlotOpensItsItemPage() throws Exception {
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up right after.
        TrademarkLandActivity land = Robolectric.buildActivity(TrademarkLandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrademarkLandActivity.class)).setup().get();
        final GridView grid = (GridView) land.findViewById(R.id.custom_myGridView);

        // the trade grid lists the channel's trademarks, the carousel its banners (wrapped at both ends)
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        // The request log is read only after the grid holds three items, so the trademark list
        // request has been sent by then.
        assertTrue(backend.getRequests().contains("POST /v1/channel/trademark"));
        // Position 1 is the second of the three products.
        assertEquals(8802, ((Product) grid.getAdapter().getItem(1)).getProductId());
        ViewPager banner = findPager(land.findViewById(R.id.trademark_cycle_viewpager_content));
        assertNotNull(banner);
        assertEquals(4, banner.getAdapter().getCount());

        // the first service slot's action (guide, page 0) opens the trademark item page with its params
        land.findViewById(R.id.trademark_middleBanner01).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not return this intent again.
        Intent next = shadowOf(land).getNextStartedActivity();
        assertEquals(TrademarkLandItemActivity.class.getName(), next.getComponent().getClassName());
        // The page code arrives as the string "41", not as an int extra.
        assertEquals("41", next.getStringExtra("pageCode"));
    }

    @Test
    public void aPullDownThatFailsOnTheTrademarkItemPageLetsTheNextPullLoadItAgain() throws Exception {
        TrademarkLandActivity land = Robolectric.buildActivity(TrademarkLandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrademarkLandActivity.class)).setup().get();
        // The item page is built from the intent that the slot tap started, so it gets the same
        // extras the first test checks.
        land.findViewById(R.id.trademark_middleBanner01).performClick();
        TrademarkLandItemActivity page = Robolectric.buildActivity(TrademarkLandItemActivity.class,
                shadowOf(land).getNextStartedActivity()).setup().get();
        LinearLayout sections = (LinearLayout) page.findViewById(R.id.channel_item_ll_parent);
        // Pulling only after a section view exists ensures the first load has finished.
        assertTrue(waitFor(() -> sections.getChildCount() > 0));
        View refresh = page.findViewById(R.id.refresh_view);

        // the network is gone while the user pulls down
        int port = backend.getPort();
        backend.stop();
        try {
            pullDown(refresh);
            // finishWork runs inside the try, while the server is still down.
            finishWork();
        } finally {
            // The finally restarts the server even if the pull throws, and it replaces the backend
            // field, so the request check below reads the restarted server's log.
            backend = BackendServer.start(port);
        }
        // back on the network, the next pull down loads the page again
        pullDown(refresh);
        assertTrue(waitFor(() -> backend.getRequests().contains("GET /v1/pageconf")));
    }

    /**
     * Down at y=100 and up at y=600 a hundred milliseconds later: a 500-pixel downward drag with
     * no move events in between.
     */
    private static void pullDown(View refresh) {
        // MotionEvent times are in the uptime clock, so both events are stamped from it.
        long now = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void patentLandingListsItsDealsWithTheirPrice() throws Exception {
        PatentLandActivity land = Robolectric.buildActivity(PatentLandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatentLandActivity.class)).setup().get();
        final GridView deals = (GridView) land.findViewById(R.id.patent_mgv_deal);

        assertTrue(waitFor(() -> deals.getAdapter() != null && deals.getAdapter().getCount() == 1));
        // With a null convertView the adapter builds a fresh row for position 0, whatever the grid
        // has laid out.
        String row = textOf(deals.getAdapter().getView(0, null, deals));
        // The row text is the failure message, so a failing check prints what the row shows.
        assertTrue(row, row.contains("一种可调节支架专利"));
        assertTrue(row, row.contains("￥6600"));
    }

    /**
     * Depth-first search in child order: it returns the view itself if it is a ViewPager,
     * otherwise the first ViewPager found in its subtree, or null if there is none.
     */
    private static ViewPager findPager(android.view.View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
