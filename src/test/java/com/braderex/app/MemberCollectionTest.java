/*
 * Robolectric tests of the member centre's goods collections. Goods are first collected through
 * the mall module's API as user 1009. The personal tab is then followed to the collections screen,
 * and openGoodsCollections hands back the goods fragment's view. The tests then remove collections
 * in two ways: with a simulated left swipe that reveals a row's uncollect button, and with the
 * edit mode's check boxes. In both cases they watch the backend's request log and the page text.
 */
package com.braderex.app;

import backend.MemberRoutes;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;

import member.SwipeMenuView.RefreshSwipeMenuListView;
import member.mine.mvp.ui.activity.CollectionActivity;
import member.mine.mvp.ui.fragment.GoodsCollectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** The collections of the member centre: goods collected in the mall, listed and uncollected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberCollectionTest extends AppTestSupport {

    /** Each test starts from the seeded member data. */
    @org.junit.Before
    public void resetMemberData() throws Exception {
        // Reloads the seeded members so each test starts from the same data.
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    // user 1009: the mall keeps collections for the whole run, and its other users are the mall's tests

    /** Collects goods the way the mall's goods detail does (MallModuleApi.addGoodsCollect). */
    private static void collectGoods(int goodsId) {
        // Blocks until the mall API answers, so both collections exist on the backend before the
        // list is loaded.
        ServiceManager.getMallModule().addGoodsCollect(new ParamsBuilder().add("goodsId", goodsId).toSignedMap())
                .blockingFirst();
    }

    /** Personal tab -> my collections; returns the goods page. */
    private static View openGoodsCollections(CollectionActivity[] host) throws Exception {
        // The personal tab must show the user's name before the collections entry is tapped, so
        // the tap acts on a loaded screen.
        View screen = MemberTest.openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("孙七")));
        CollectionActivity collections = MemberTest.tapAndFollow(screen, R.id.rl_mine_collect, CollectionActivity.class);
        // The method returns the goods page, but the test also needs the activity, for its edit
        // button; the one-element array carries it back to the caller.
        host[0] = collections;
        // The goods fragment's view is created after the activity, so this waits until goodsPage
        // finds it.
        assertTrue(waitFor(() -> goodsPage(collections) != null));
        return goodsPage(collections);
    }

    /**
     * Returns null until a GoodsCollectFragment is attached and has a view. Fragments of other
     * types, and one whose view is not created yet, are skipped.
     */
    private static View goodsPage(CollectionActivity collections) {
        for (Fragment f : collections.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsCollectFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** A swipe to the left on row `row` (adapter position) of the list. */
    private static void swipeLeft(RefreshSwipeMenuListView list, int row) {
        // Child index is the adapter position plus one, minus the first visible position. For row
        // 0 with nothing scrolled, that is child 1; child 0 is not row 0's view.
        View child = list.getChildAt(row + 1 - list.getFirstVisiblePosition());
        float y = child.getTop() + child.getHeight() / 2f;
        // The gesture starts at 80% of the list's width, at the row's vertical centre, and moves
        // 100 then 250 pixels left over 60 ms. This is far enough for the swipe menu to open, and
        // every event shares one down time.
        float x = list.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 250, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 250, y, 0));
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given one exactly. Matching
     * views that are not shown are passed over, so a menu that is still closed is never returned.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void goodsCollectedInTheMallAreListedAndASwipeUncollectsOne() throws Exception {
        LoginTest.logIn("1009");
        collectGoods(101);
        collectGoods(102);
        CollectionActivity[] host = new CollectionActivity[1];
        View page = openGoodsCollections(host);
        // newest first: the patent application collected last
        assertTrue(waitFor(() -> textOf(page).contains("商标注册申请") && textOf(page).contains("发明专利申请")));
        // The price is formatted with one decimal place.
        assertTrue(textOf(page).contains("¥1200.0"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/goodsCollect/goodsCollectList"));
        RefreshSwipeMenuListView list = page.findViewById(R.id.swipe);
        swipeLeft(list, 0);
        // The button's text holds a line break, and findText matches it exactly.
        View cancel = findText(list, "取消\n收藏");
        // On failure the message carries the list's text for diagnosis.
        assertTrue(textOf(list), cancel != null);
        cancel.performClick();
        // Only the swiped row goes: the delete request is sent, and the goods collected first stay
        // listed.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/goodsCollect/delGoodsCollect")
                && !textOf(page).contains("发明专利申请") && textOf(page).contains("商标注册申请")));
    }

    @Test
    public void inEditModeTheCheckedGoodsAreUncollectedTogether() throws Exception {
        LoginTest.logIn("1009");
        collectGoods(101);
        collectGoods(102);
        CollectionActivity[] host = new CollectionActivity[1];
        View page = openGoodsCollections(host);
        assertTrue(waitFor(() -> textOf(page).contains("商标注册申请") && textOf(page).contains("发明专利申请")));
        // nothing checked: refused without a request
        int sent = java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/goodsCollect/delGoodsCollect");
        // Edit mode is toggled from the activity's title bar, not from the fragment.
        host[0].findViewById(R.id.tv_edit).performClick();
        assertTrue(waitFor(() -> page.findViewById(R.id.ll_parent_edit).isShown()));
        page.findViewById(R.id.tv_cannel).performClick();
        // Deleting with nothing checked gives a prompt instead of a request.
        assertTrue(waitFor(() -> "请选择".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(sent == java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/goodsCollect/delGoodsCollect"));
        RefreshSwipeMenuListView list = page.findViewById(R.id.lv);
        // Edit mode shows a second list, R.id.lv, whose rows take check boxes. More than two
        // children are needed because children 1 and 2 are used below.
        assertTrue(waitFor(() -> list.isShown() && list.getChildCount() > 2));
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_item)).setChecked(true);
        ((CheckBox) list.getChildAt(2).findViewById(R.id.cb_item)).setChecked(true);
        // Checking two boxes updates the selected count, here to 2.
        assertTrue(waitFor(() -> "2".equals(((TextView) page.findViewById(R.id.tv_num)).getText().toString())));
        page.findViewById(R.id.tv_cannel).performClick();
        assertTrue(waitFor(() -> sent < java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/goodsCollect/delGoodsCollect")
                && !textOf(page).contains("商标注册申请") && !textOf(page).contains("发明专利申请")));
    }
}
