package com.braderex.app;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.braderex.app.base.BaseActivity;
import com.braderex.app.community.act.MoodPostDetailActivity;
import com.braderex.app.community.fragment.InfoFragment;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mixed feed of the legacy home (community/fragment/InfoFragment, infoapi/index4): news, wiki and posts in one list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMixedFeedTest extends AppTestSupport {

    /** A plain screen on the legacy base that hosts the feed, as the legacy home tabs do. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // a plain frame to hold the feed
            return R.layout.activity_message_list;
        }

        @Override
        protected void init() {
        }
    }

    /** What a list shows after a layout pass (a list makes its rows on layout). */
    private static String shown(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return textOf(view);
    }

    @Test
    public void theFeedMixesNewsWikiAndPostsNewestFirstAndATapOpensTheEntry() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        InfoFragment feed = new InfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, feed).commitNow();
        ListView list = ((PullToRefreshListView) feed.getView().findViewById(R.id.sv_info)).getRefreshableView();
        assertTrue(waitFor(() -> shown(list).contains("集体商标与证明商标的区别")));
        String rows = shown(list);
        // the first page (3 rows): the newest news, post and wiki entry, newest first, each with its kind
        int news = rows.indexOf("知识产权保护年度报告发布");
        int post = rows.indexOf("专利检索工具推荐清单");
        int wiki = rows.indexOf("集体商标与证明商标的区别");
        assertTrue(rows, news >= 0 && news < post && post < wiki);
        assertTrue(rows, rows.contains("资讯") && rows.contains("社区") && rows.contains("百科"));
        assertTrue(rows, !rows.contains("地理标志商标注册量创新高"));

        // the list keeps two header rows (the pull-to-refresh frame and the feed's own header): the wiki row is the third row after them
        list.performItemClick(list.getChildAt(4 - list.getFirstVisiblePosition()), 4, 4);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("web_view_content_key", 0));
        EncyclopediasListEntity entry = (EncyclopediasListEntity) next.getSerializableExtra("web_view_content_data");
        assertEquals("6201", entry.getBaikeId());
    }

    /** A finger drawn down or up the pull-to-refresh frame. */
    private static void pull(View frame, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void aMoodRowOfTheNextPageOpensTheMoodsPage() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        InfoFragment feed = new InfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, feed).commitNow();
        View frame = feed.getView().findViewById(R.id.sv_info);
        ListView list = ((PullToRefreshListView) frame).getRefreshableView();
        assertTrue(waitFor(() -> shown(list).contains("集体商标与证明商标的区别")));
        finishWork();

        int asked = backend.getRequests().size();
        // scrolled back to the top, the feed lets a pull up load the next page once it was pulled down
        list.setSelection(0);
        shown(list);
        pull(frame, 100, 600);
        assertTrue(waitFor(() -> backend.getRequests().subList(asked, backend.getRequests().size()).contains("POST /openapi/V1/infoapi/index4")));
        finishWork();
        // at the end of the list a pull up loads the next page, which starts with a mood
        shown(list);
        pull(frame, 600, 100);
        assertTrue(waitFor(() -> shown(list).contains("今天提交了第一件专利申请")));
        View mood = LegacyAccountMineMoodTest.rowOf(list, "今天提交了第一件专利申请");
        list.performItemClick(mood, list.getPositionForView(mood), 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MoodPostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", ((MoodListBean.DataBean) next.getSerializableExtra("extra_data")).getId());
    }

    @Test
    public void aTapOnTheFeedsOwnHeaderOpensNothing() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        InfoFragment feed = new InfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, feed).commitNow();
        ListView list = ((PullToRefreshListView) feed.getView().findViewById(R.id.sv_info)).getRefreshableView();
        assertTrue(waitFor(() -> shown(list).contains("集体商标与证明商标的区别")));
        // a tap on a bare part of the feed's header (list position 1, after the pull-to-refresh frame)
        list.performItemClick(list.getChildAt(1 - list.getFirstVisiblePosition()), 1, 1);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }
}
