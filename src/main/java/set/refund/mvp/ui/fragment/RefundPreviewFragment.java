/*
 * Shows one zoomable image for a URL passed in its arguments and forwards single taps to the host.
 * The host context must implement OnFragmentInteractionListener; onAttach stores it and onDetach
 * clears it. When the view is created, Glide first decodes the URL to a bitmap only to learn its
 * size. The app image loader then loads the same URL into the ImageViewTouch at that size, with
 * center crop and rounded corners. resetZoom lets callers undo a zoom on the shown view.
 */
package set.refund.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.braderex.com.module_mine.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.lib.media.image.listener.OnFragmentInteractionListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class RefundPreviewFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the URL and onViewCreated reads it back.
     */
    private static final String urlKey = "url";
    private OnFragmentInteractionListener listener;

    /**
     * Puts the URL in the arguments. onViewCreated reads them without a null check, so create
     * instances through this method.
     */
    public static RefundPreviewFragment newInstance(String url) {
        RefundPreviewFragment fragment = new RefundPreviewFragment();
        Bundle args = new Bundle();
        args.putString(RefundPreviewFragment.urlKey, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment_preview_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        final String url = bundle.getString(urlKey);
        final ImageViewTouch imageView = view.findViewById(R.id.image_view);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Taps are forwarded only while attached, because listener is null after onDetach.
        imageView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        Context context = AppContext.getContext();
        // Loads as a bitmap so onResourceReady receives decoded pixels whose width and height size
        // the second load.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                loadPreview(bitmap, glideAnimation);
            }

            // Example: an 800 by 600 bitmap gives resizeX 800 and resizeY 600, so the image loader
            // fetches the URL again at its natural size. The errorPic resource is passed in for a
            // failed load.
            public void loadPreview(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                AppContext.logger().e("width_height", "width " + width + "--------height " + height);
                AppContext.imageLoader().loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .resizeY(height)
                        .resizeX(width)
                        .isCenterCrop(true)
                        .url(url)
                        .errorPic(R.mipmap.zhanwei100x100)
                        .imageRadius(5)
                        .build());
            }
        });
    }

    /**
     * Does nothing before the view exists or after it is destroyed, since getView is then null.
     */
    public void resetZoom() {
        if (getView() != null) {
            ImageViewTouch imageView = getView().findViewById(R.id.image_view);
            imageView.resetMatrix();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener
        // interface.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
