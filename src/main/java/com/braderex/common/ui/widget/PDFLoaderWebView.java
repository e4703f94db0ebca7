/*
 * Copies a PDF stream into a file in the app cache and points the WebView at it, then deletes that
 * copy on teardown.
 */
package com.braderex.common.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 显示 PDF 的 WebView：preview 把数据流存成缓存目录下的文件再加载（写入失败则不加载），onDestroy 删除该文件并释放 WebView。
 */
public class PDFLoaderWebView extends WebView {

    private File pdfFile;

    public PDFLoaderWebView(Context context) {
        super(context);
    }

    public PDFLoaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFLoaderWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void preview(InputStream in, String fileName) {
        // The path is recorded before copying, so a copy that fails partway still leaves pdfFile
        // set and onDestroy deletes the partial file. A second preview with the same name
        // overwrites the file.
        pdfFile = new File(getContext().getCacheDir(), fileName);
        // try-with-resources closes both the caller's stream and the output file, on success or on
        // error.
        try (InputStream source = in; OutputStream out = new FileOutputStream(pdfFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return;
        }
        getSettings().setAllowFileAccess(true);
        loadUrl(Uri.fromFile(pdfFile).toString());
    }

    public void onDestroy() {
        if (pdfFile != null) {
            pdfFile.delete();
            pdfFile = null;
        }
        destroy();
    }
}
