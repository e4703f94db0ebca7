/*
 * Wraps the community network calls (follow or unfollow, like or collect, post a comment) as
 * token-authenticated POSTs through OkHttpUtil, and each call hands its response to the caller's
 * Callback. It also splits comma-separated image URL strings into lists for adapters and
 * ImageViews. It compresses a list of photo paths with Luban on a new thread, one photo after
 * another, and gathers the results in a map keyed "_0", "_1", and so on. Sizes before and after
 * compression go into two lists that size1() and size2() format. All of this state lives on the
 * one instance from getInstance(), so every caller shares the same map and counters, and
 * setPCImages resets them.
 */
package com.braderex.app.community.biz;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.braderex.app.base.BaseActivity;
import com.braderex.app.lib.common.module.content.bean.CommentCreateBean;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommonBiz {

    /** 点赞 */
    public static final String OPER_PRAISE = "DZ";
    /** 收藏 */
    public static final String OPER_COLLECT = "SC";

    /** 回复 */
    public static final String RESTYPE_COMMENT = "PL";
    /** 百科 */
    public static final String RESTYPE_ENCY = "BK";
    /** 帖子 */
    public static final String RESTYPE_POST = "TZ";
    /** 资讯 */
    public static final String RESTYPE_INFO = "ZX";
    /** 心情 */
    public static final String RESTYPE_MOOD = "XQ";
    /** 店铺 */
    public static final String RESTYPE_SHOP = "DP";

    /**
     * Created on the first getInstance call; the method is synchronized, so two threads calling it
     * at once get the same object.
     */
    private static CommonBiz instance;

    public static synchronized CommonBiz getInstance() {
        if (instance == null) {
            instance = new CommonBiz();
        }
        return instance;
    }

    private CommonBiz() {

    }

    /**
     * 关注或取消关注
     */
    public void concern(Context context, boolean isConcern, String beConcernId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("beconcernId", beConcernId);

        // When isConcern is true the request goes to addFans, otherwise to cancelFans, and both
        // send the same beconcernId parameter.
        OkHttpUtil.postByToken(context, isConcern ? "openapi/V1/infoapi/addFans" : "openapi/V1/infoapi/cancelFans", params).build().execute(callback);
    }

    /**
     * 点击赞或点击收藏
     *
     * @param context
     * @param id      被操作的id
     * @param resType 被点赞的类型 【BK百科 PL 回复 DP 店铺 TZ帖子 XQ 心情】
     */
    public void praiseOrCollect(Context context, String id, String operType, String resType, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("operType", operType);
        params.put("resType", resType);

        // operType selects like or collect (the OPER_ constants) and resType the kind of item (the
        // RESTYPE_ constants); every combination goes to the same endpoint.
        OkHttpUtil.postByToken(context, "openapi/V1/infoapi/likeoperation", params).build().execute(callback);
    }

    /**
     * 发送评论
     *
     * @param context
     * @param id          资讯Id
     * @param commentBean
     */
    public void sendComment(Context context, String id, CommentCreateBean commentBean, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("resId", id);
        params.put("content", commentBean.getContent());
        params.put("resType", commentBean.getType());

        // Unlike concern and praiseOrCollect, this call shows a loading indicator while it runs;
        // resType is taken from the bean's type.
        OkHttpUtil.postByTokenAndShowLoading(context, "openapi/V1/infoapi/commentcreate", params).build().execute(callback);
    }

    public void setImages(String imgUrls, CommonAdapter<String> adapter) {
        // Replaces the adapter's whole list; a null or empty string gives an empty list.
        adapter.setList(getImages(imgUrls));
    }

    public void setImages(Context context, String imgUrls, ImageView... ivs) {
        List<String> imgs = getImages(imgUrls);
        // Pairs URLs with views in order and stops at the shorter of the two. For example, 3 URLs
        // and 2 views loads the first two URLs, and extra views keep their current image.
        for (int i = 0; i < ivs.length && i < imgs.size(); i++) {
            ImageUtil.loadPicByIv(context, imgs.get(i), ivs[i]);
        }
    }

    /**
     * Removes all spaces, turns each ",," into ",", then splits on commas. Example: "a, b,,c"
     * becomes "a,b,,c", then "a,b,c", then [a, b, c]. The replacement runs once, so "a,,,b"
     * becomes "a,,b" and splits to ["a", "", "b"]. A null or empty input returns an empty list.
     */
    public static List<String> getImages(String imgUrls) {
        List<String> list = new ArrayList<>();
        if (imgUrls == null || imgUrls.length() == 0) {
        } else {
            String[] imgs = imgUrls.replaceAll(" ", "").replace(",,", ",").split(",");
            if (imgs.length > 0) {
                list.addAll(Arrays.asList(imgs));
            }
        }
        return list;
    }

    public String getFirstImage(String imgUrls) {
        List<String> imgs = getImages(imgUrls);
        if(imgs == null || imgs.size() == 0){
            return "";
        } else {
            // Returns "" when there is no image; otherwise the first URL, passed through
            // CommonUtil.fixUrl.
            return CommonUtil.fixUrl(imgs.get(0));
        }
    }

    /** 待发帖的图片 */
    private Map<String, File> imgs;
    /**
     * Created lazily, and the same map object is returned every time, so a caller holding it sees
     * later clears and puts.
     */
    public Map<String, File> getPCImages(){
        if (imgs == null) {
            imgs = new HashMap<>();
        }
        return imgs;
    }

    /** 当前对第几张图片做压缩 */
    private int current;

    /** 原始图片大小 */
    private List<Long> size1;

    /** 压缩后图片大小 */
    private List<Long> size2;


    public void setPCImages(final Context context, final List<String> photos, final CompressCallback callback) {

        // Resets the map, the index and both size lists before a new batch, so results from an
        // earlier batch do not count toward this one.
        getPCImages().clear();

        current = 0;

        size1 = new ArrayList<>();
        size2 = new ArrayList<>();

        // With a null callback nothing is compressed, though the state above has still been reset.
        if (callback != null) {

            // An empty list reports a fresh empty map at once. The thread below still starts, but
            // compressFile returns immediately for an empty list.
            if (photos == null || photos.size() == 0) {
                callback.onProgress(new HashMap<String, File>());
            }

            new Thread(){
                @Override
                public void run() {
                    compressFile(context, photos, callback);
                }
            }.start();
        }

    }

    /**
     * Compresses the photo at index current. Each success or failure starts the next photo, so
     * photos are handled one after another in list order. A photo that fails keeps its original file.
     */
    private void compressFile(final Context context, final List<String> photos, final CompressCallback callback) {
        // The key is taken from current before it is incremented, so the photo at index i is
        // stored under "_i"; the third photo gets "_2".
        final String name = "_" + current;

        if (photos == null || photos.size() == 0) return;

        final File file = new File(photos.get(current));
        // Records the original size before compression, so size1 stays in photo order.
        size1.add(file.length());

        Luban.get(context)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Here file is the compressed output, which shadows the outer original;
                        // its length is the "after" size.
                        size2.add(file.length());

                        getPCImages().put(name, file);

                        L.d(getPCImages().size() + "/" + photos.size());

                        // The batch is done when the map holds one entry per photo. With 3 photos,
                        // storing "_2" makes the size 3, and onProgress fires once. Each index has
                        // its own key, so duplicate paths still reach the total.
                        if(getPCImages().size() == photos.size()) {
                            callback.onProgress(getPCImages());
                        } else{
                            current++;
                            compressFile(context, photos, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the outer original file is stored and its length is used as
                        // the "after" size, so size2 keeps one entry per photo.
                        size2.add(file.length());

                        getPCImages().put(name, file);

                        if(getPCImages().size() == photos.size()) {
                            callback.onProgress(getPCImages());
                        } else{
                            current++;
                            compressFile(context, photos, callback);
                        }
                    }
                }).launch();
    }

    /**
     * Lists each original size (File.length, in bytes) followed by a tab, then the count and the
     * sum. Sizes 100 and 200 give "100\t200\t" with totals (2) and (300). Before any batch has run
     * it returns "没有图片".
     */
    public String size1(){
        String text;
        if(size1 == null){
            text = "没有图片";
        } else {

            StringBuffer sb = new StringBuffer();
            sb.append("***压缩前***\n");

            long count = 0L;
            for (Long l : size1) {
                sb.append(l + "\t");
                count += l;
            }
            sb.append("\n合计:  图片").append("(" + size1.size() + ")").append("\t大小(").append(count + ")");

            text = sb.toString();
        }
        return text;
    }

    /**
     * Same format for the compressed sizes; while a batch is running this list can have fewer
     * entries than size1.
     */
    public String size2(){
        String text;
        if(size2 == null){
            text = "没有图片";
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("***压缩后***\n");

            long count = 0L;
            for (Long l : size2) {
                sb.append(l + "\t");
                count += l;
            }
            sb.append("\n合计:  图片").append("(" + size2.size() + ")").append("\t大小(").append(count + ")");

            text = sb.toString();
        }

        return text;
    }

    public interface CompressCallback {
        /**
         * Receives the whole map once per batch, keyed "_0" up to "_n-1" in photo order.
         */
        void onProgress(Map<String, File> imgs);
    }

    public  boolean isLogin(Context context){
        // When not logged in, it opens LoginActivity with "login" set to 0 and returns false. The
        // context must be a BaseActivity, otherwise the cast throws ClassCastException.
        if (!(UserInfo.getUserInfo(context).getLogin())){
            Bundle bundle = new Bundle();
            bundle.putInt("login", 0);
            ((BaseActivity)context).gotoActivity(LoginActivity.class, bundle);
            return false;
        }else {
            return true;
        }
    }

    public boolean checkLogin(Context context, BaseBean response){
            // A null response, or any code other than 201 or 202, returns true; those two codes
            // send the user to LoginActivity with "login" set to 0.
            if(response!=null&&(response.getCode()==201||response.getCode()==202)){
                Bundle bundle = new Bundle();
                bundle.putInt("login", 0);
                ((BaseActivity)context).gotoActivity(LoginActivity.class, bundle);
                return false;
            }else {
                return true;
            }
        }
}
