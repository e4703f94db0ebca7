/*
 * Callbacks for download start, byte progress against total, and saved-file completion.
 */
package com.qualenor.androidutils.net;

import java.io.File;

public interface DownloadListener {
	
	public void onStart(String url);
	public void onProgress(int progress,int total);
	public void onComplete(String url,File file);

}
