/*
 * Shows a screen made of one TextView, built in code with the inherited context, that displays the
 * text "PolicyFragment", with no layout file, data or listeners.
 */
package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PolicyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        textView.setText("PolicyFragment");
        return textView;
    }

}
