/*
 * Streams a URL into a sibling .tmp file, copies it to the target once the byte count reaches the
 * reported content length, then compares sizes. The transfer runs on the calling thread, while
 * start, progress and completion callbacks are posted through UIHandler. fileCopy separately
 * copies a file or directory tree.
 */
package com.qualenor.androidutils.net;

import android.content.Context;
import android.os.Message;

import com.ixnodor.agent.app.mobile.g2.HttpInjector;
import com.qualenor.androidutils.UIHandler;
import com.qualenor.androidutils.exception.ExceptionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;

public class DownloadUtil {

	private final String TAG = "DOWNLOAD";
	private Context context;
	
	private DownloadListener downloadListener;
	
	private boolean showNotification;
	private boolean notificationAllowClose;
	
	public DownloadUtil(Context context) {
		super();
		this.context = context;
	}

	public void setDownloadListener(DownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}
	
	public void setShowNotification(boolean isShow,boolean allowClose){
		showNotification = isShow;
		notificationAllowClose = allowClose;
	}
	
	/**
	 * Blocks until the stream ends; caught URL and I/O errors only go to ExceptionUtil, so on
	 * failure the caller gets no signal and onComplete is not posted.
	 */
	public void downloadFile(final String downloadUrl,final String savePath){
		URL url = null;
		if(downloadListener != null){
			UIHandler.post(new Runnable() {
				
				@Override
				public void run() {
					downloadListener.onStart(downloadUrl);
				}
			});
		}
		HttpURLConnection con = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			url = new URL(downloadUrl);
			con = (HttpURLConnection) HttpInjector.openConnection(url);
			is = con.getInputStream();
			final File saveFile = new File(savePath);
			// For savePath /data/app.apk this is /data/app.apk.tmp; deleting it first drops data
			// from an earlier attempt, and mkdirs creates missing parent directories.
			File saveFileTmp = new File(saveFile.getParent(), saveFile.getName()+".tmp"); 
			saveFileTmp.delete();
			saveFileTmp.getParentFile().mkdirs();
			saveFileTmp.createNewFile();
			fos = new FileOutputStream(saveFileTmp);
			byte[] buffer = new byte[10240];
			int byteRead = 0;
			int current = 0;
			int total = con.getContentLength();
			Message maxProMsg = new Message();
			maxProMsg.what = 0;
			DownloadInfo di = new DownloadInfo();
			di.setTotal(total);
			maxProMsg.obj = di;
			// read returns -1 at end of stream, ending the loop; each chunk of up to 10240 bytes
			// posts one progress callback.
			while((byteRead = is.read(buffer))>0){
				fos.write(buffer,0,byteRead);
				current += byteRead;
				Message message = new Message();
				message.what = 1;
				DownloadInfo diTmp = new DownloadInfo();
				diTmp.setCurrent(current);
				diTmp.setTotal(total);
				message.obj = diTmp;
				if(downloadListener != null){
					downloadProgressingListener(current,total);
				}
				// getContentLength gives -1 when no length is sent, and completion needs the count
				// to equal it: for 25000 bytes the reads reach 10240, 20480, 25000 and the third
				// one copies. FileOutputStream is unbuffered, so the .tmp file already holds every
				// byte while fos is open.
				if (current == total) {
					final File apkfile = new File(savePath);
					Message msg = new Message();
					msg.what = 2;
					msg.obj = apkfile;
					copy(saveFileTmp, saveFile);
					// The IOException thrown on a size mismatch is logged by the catch below, so
					// onComplete follows only a full-length copy.
					if (saveFile.length() != saveFileTmp.length()) {
						throw new IOException("Could not copy to " + saveFile);
					}
					if(downloadListener != null){
						UIHandler.post(new Runnable() {
							
							@Override
							public void run() {
								downloadListener.onComplete(downloadUrl, saveFile);
							}
						});
					}
				}
			}
			fos.flush();
			fos.close();
		} catch (MalformedURLException e) {
			ExceptionUtil.showException(TAG, e);
		} catch (IOException e){
			ExceptionUtil.showException(TAG, e);
		} finally{
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					ExceptionUtil.showException(e);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					ExceptionUtil.showException(e);
				}
			}
			if(con != null){
				con.disconnect();
			}
		}
	}
	
	// 文件拷贝
	  private static void copy(final File from, final File to){
		// One transferTo call covers the whole size; IOException is printed and swallowed and
		// close errors are ignored, so downloadFile checks the result by comparing lengths.
		FileChannel in = null;
	    FileChannel out = null;
	    FileInputStream inStream = null;
	    FileOutputStream outStream = null;
	    try {
	      inStream = new FileInputStream(from);
	      outStream = new FileOutputStream(to);
	      in = inStream.getChannel();
	      out = outStream.getChannel();
	      in.transferTo(0, in.size(), out);
	    } catch (IOException e) {
	      e.printStackTrace();
	    } finally {
	      try {
	        if (inStream != null)
	          inStream.close();
	        if (in != null)
	          in.close();
				if (outStream != null) {
					outStream.flush();
					outStream.close();
				}
	        if (out != null)
	          out.close();
	      } catch (Exception e) {
	      }
	    }
	  }
	
	/**
	 * Recursively copies a file or directory tree; a missing source returns silently, and
	 * IOException is printed rather than thrown.
	 */
	public static void fileCopy(String fileSource, String fileObject) {  
        File file = new File(fileSource);  
        if(!file.exists()){  
            return;  
        }  
        File file2 = new File(fileObject);  
   
        if(file.isFile()){  
            FileInputStream in = null;  
            FileOutputStream out = null;  
            try {
                in = new FileInputStream(file);  
                out = new FileOutputStream(file2);  
                // A file is copied through one buffer of the file's length, with one read and one
                // write.
                int length = (int) file.length();   
                byte[] buffer = new byte[length];  
                in.read(buffer);   
                out.write(buffer);   
            } catch (IOException e) {  
                e.printStackTrace();  
            }finally{
                try {  
                    if (in != null) {
                        in.close();  
                    }
                    if (out != null) {
                        out.close();  
                    }
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        } else if(file.isDirectory()){  
            // mkdir creates only the last level; each child is then copied recursively by joining
            // names with /.
            if(!file2.exists()){  
                file2.mkdir();  
            }  
            String[] srcDirName = file.list();  
            for(int i = 0 ; i < srcDirName.length ; i++){  
                fileCopy(fileSource+"/"+srcDirName[i], fileObject+"/"+srcDirName[i]);  
            }  
        }  
   
    }  
	
	/**
	 * The final parameters let each posted Runnable report the counts of its own chunk.
	 */
	private void downloadProgressingListener(final int current, final int total) {
		UIHandler.post(new Runnable() {
			
			@Override
			public void run() {
				downloadListener.onProgress(current, total);
			}
		});
	}

}
