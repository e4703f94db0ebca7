/*
 * Drives AddressSelect over the area list that CityListIntentService fetches. Once the list is
 * synced, show() opens a dialog of NumberPicker wheels, and confirming reports the joined names
 * through the address listener and exposes province, city and district ids. Without a stored list,
 * the selector opens no dialog and starts CityListIntentService again from the hosting screen.
 */
package com.braderex.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.app.lib_selector.share.AddressSelect;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.map.city.service.CityListIntentService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Province / city / district picker (com.app.lib_selector) over the backend's area list. */
@RunWith(RobolectricTestRunner.class)
public class SharedRegionTest extends AppTestSupport {

    /** A screen of the app's kind (the selector needs an RxAppCompatActivity). */
    public static class Screen extends RxAppCompatActivity {
    }

    @Test
    public void aRegionIsPickedFromTheAreaList() throws Exception {
        // the area list the app syncs at start
        Robolectric.buildIntentService(CityListIntentService.class).create().startCommand(0, 1);
        // The provider returns null or an empty list until the service has stored one, so both
        // cases are polled past.
        assertTrue(waitFor(() -> MapModuleProviderManager.getCityListProvider().getCityList() != null
                && !MapModuleProviderManager.getCityListProvider().getCityList().isEmpty()));

        // setup() takes the activity through create, start and resume, so it can host the dialog.
        RxAppCompatActivity screen = Robolectric.buildActivity(Screen.class).setup().get();
        AddressSelect select = new AddressSelect(screen);
        String[] picked = new String[1];
        select.setAddressListener(address -> picked[0] = address);
        select.show();
        // The dialog is taken as the most recent one shown, so it must be the one show() opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertTrue(textOf(picker.getWindow().getDecorView()).contains("城市选择"));

        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth first in view-tree order, so index 0 is the first picker in
        // the layout, used here as the province wheel.
        collect(picker.getWindow().getDecorView(), wheels);
        // getMaxValue is a zero-based index, so a maximum of 2 means three entries.
        assertEquals(3, wheels.get(0).getMaxValue() + 1); // 北京市, 广东省, 上海市
        // Index 1 selects the second province; the other wheels are left on their first entries,
        // which gives the names and ids checked below.
        wheels.get(0).setValue(1);
        ArrayList<View> submit = new ArrayList<>();
        // The first view whose text matches the confirm label is clicked.
        picker.getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();

        assertEquals("广东省 深圳 南山区", picked[0]);
        assertEquals("440000", select.getProvinceId());
        assertEquals("440300", select.getCityId());
        assertEquals("440305", select.getDistrictId());
    }

    @Test
    public void withoutAnAreaListThePickerWaitsForTheSync() {
        // Deleting the myaddress preference leaves the selector with no area list to show.
        com.braderex.common.basic.util.SharedPreUtils.deleteParam("myaddress");
        RxAppCompatActivity screen = Robolectric.buildActivity(Screen.class).setup().get();
        AddressSelect select = new AddressSelect(screen);
        select.show();
        // A null latest dialog shows that show() opened nothing.
        assertNull(ShadowDialog.getLatestDialog());
        // each try asks for the list again
        assertEquals(CityListIntentService.class.getName(),
                org.robolectric.Shadows.shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Depth-first walk adding each NumberPicker found; the children of a picker are not searched.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
