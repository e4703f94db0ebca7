/*
 * Shows a plain TextView holding the fixed text "StoryFragment" as its whole view.
 */
package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StoryFragment extends BaseFragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code from the inherited context; no layout is inflated and
        // container is not used.
        TextView view = new TextView(context);
        view.setText("StoryFragment");
        return view;
    }
}
