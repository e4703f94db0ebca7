package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.braderex.app.R;
import com.braderex.app.act.custom.ZoomableImageView;

public class EnlargeFragment extends BaseFragment {

    /** Create a new instance of EnlargeFragment, initialized to
     * show the image at the given url. */
    public static EnlargeFragment newInstance(String imgResId) {
        EnlargeFragment f = new EnlargeFragment();
        // Supply the image url as an argument.
        Bundle args = new Bundle();
        args.putString("url", imgResId);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        ZoomableImageView img = new ZoomableImageView(context);
        img.setBackgroundColor(getResources().getColor(R.color.bg_Black));
        // The url is read from the arguments so it survives re-creation; an instance not made by
        // newInstance has no arguments, and getArguments() returns null.
        String resId = getArguments().getString("url");
        Picasso.with(getContext()).load(resId).into(img);
        // String.valueOf turns a null url into the tag text "null" rather than a null tag.
        img.setTag(String.valueOf(resId));
        return img;
    }
}
