/*
 * Downloads one image on a background thread, then sets it as the background of the View given to
 * the constructor once back on the UI thread. Only the first URL passed to execute is read.
 */
package com.braderex.app.act.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片地址的图片并设为View的背景
 */
public class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {

    private View view;

    public ImageAsyncTask(View view) {
        this.view = view;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
            InputStream in = conn.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, and that null is
            // passed through.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, yields null instead of
            // crashing the task.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // When the bitmap is null, the view keeps its current background.
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
