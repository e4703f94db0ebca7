/*
 * Base product detail screen. onCreate sets the subclass layout and writes a bundled image to
 * external storage as first.png, which the share sheet falls back to when the server sends no
 * image. showShare stores the target platform, fetches share info for the product through
 * ProductAPI and posts the result to myHandler. The handler then builds and shows a ShareSDK
 * OnekeyShare with a fallback for each missing field. Subclasses also get price helpers, SKU key
 * matching over the selected conditions, and a CALL_PHONE permission path that ends in call().
 */
package com.braderex.app.act;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ProductAPI;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.ProductShareInfo;
import com.braderex.android.core.net.api.bean.SkuProduct;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ProductShareInfoResp;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 商品详情activity
 */
public abstract class BaseProductDetailActivity extends BaseActivity {

    /**
     * Both are reassigned on every saveImg call and hold the last path written.
     */
    private File sdcard;
    private String fileName;
    protected double productPrice = 0;//获得价格
    static final int REQUEST_CALL_PHONE = 0x3A1;

    /**
     * Dials the consult line; a screen that offers it asks for CALL_PHONE first, and dials here
     * once that is granted.
     */
    void call() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is cancelled, hence the length
        // check; only the first result is looked at.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call();
        }
    }

    /**
     * 构造真实价格的键值对
     */
    LinkedHashMap<String, String> conditions = new LinkedHashMap<>();
    /**
     * Set by showShare and read later by showShareData when the handler runs; null means no
     * platform is preset.
     */
    String platform = "";

    /**
     * Created during construction with the no-argument Handler constructor, so it posts to the
     * looper of the thread that builds the activity, which is the main thread.
     */
    MyHandler myHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(productDetailLayoutId());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.huiju);
        // false means an existing file is not deleted first, though it is still overwritten;
        // showShareData points the share sheet at /sdcard/first.png when no image URL comes back.
        saveImg("/first.png", bitmap, false);

    }

    /**
     * name must start with "/" because it is appended straight to the storage path. Both branches
     * rewrite the file, since FileOutputStream truncates; isDelete only adds a delete before the
     * file is recreated. The quality value 50 has no effect for PNG, which is lossless.
     */
    protected void saveImg(String name, Bitmap bitmap, Boolean isDelete) {
        sdcard = Environment.getExternalStorageDirectory();
        fileName = sdcard + name;
        File file = new File(fileName);
        if (!file.exists()) {
            try {

                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.close();
            } catch (IOException e) {
                // On an I/O failure the error is printed and the user is asked to allow storage
                // access.
                ToastHelper.alert(context, "请开启sd卡读写权限!");
                e.printStackTrace();
            }
        } else {
            if (isDelete) {
                file.delete();
            }
            try {

                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.close();
            } catch (IOException e) {
                ToastHelper.alert(context, "请开启sd卡读写权限!");
                e.printStackTrace();
            }
        }
    }

    /**
     * 商品详情页面布局
     *
     * @return 布局id
     */
    protected abstract int productDetailLayoutId();

    /**
     * 获取商品的价格
     *
     * @param product 商品
     * @return 价格，小于0时返回0
     */
    public double getProductPrice(Product product) {

        // A negative price is reported as 0, so -1.0 gives 0.0; zero and above pass through
        // unchanged.
        return product.getPrice() >= 0 ? product.getPrice() : 0;
    }

    /**
     * 根据已选条件获取sku价格的键
     */
    String getSkuPriceKey(Product product) {
        HashMap<String, SkuProduct> skuPrices = product.getSkuPrices();
        String key = "";
        // Condition values are joined in insertion order with no separator, so color "red" then
        // size "L" give "redL".
        for (String condition : conditions.keySet()) {
            key += conditions.get(condition);
        }
        Log.i("key", "key->" + key);
        boolean isContain = false;
        // Each SKU key is split on "~", and the first key whose parts all occur somewhere in the
        // joined string is returned, so "red~L" matches "redL". HashMap order is unspecified, so
        // when several keys match, the winner is not fixed. If none match, the joined string
        // itself is returned.
        for (String keys : skuPrices.keySet()) {
            String[] strings = keys.split("~");

            for (int i = 0; i < strings.length; i++) {
                isContain = key.contains(strings[i]);
                if (!isContain)
                    break;
            }
            if (isContain) {//相同
                key = keys;
                break;
            }
        }
        return key;
    }

    /**
     * 是否可以加入购物车
     */
    protected abstract boolean canAddToCart();

    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            showShareData((ProductShareInfo) msg.obj);
        }
    }

    /**
     * 分享底部菜单
     */
    public void showShare(String paltfor, Product product) {
        this.platform = paltfor;
        if (product != null) {
            // A null product sends no request and shows nothing.
            ProductAPI.getInstance(context).getProductShareInfo(product.getProductId() + "",
                    product.getTypeId() + "", new APIListener<ProductShareInfoResp>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(ProductShareInfoResp productShareInfoResp) {
                            // Hands the data to myHandler so the share sheet is built on the main
                            // thread; onFail is empty, so a failed request shows nothing.
                            Message.obtain(myHandler, 1, productShareInfoResp.getData()).sendToTarget();
                        }

                        @Override
                        public void onFail(ApiException e) {

                        }
                    });
        }

    }

    private void showShareData(ProductShareInfo productShareInfo) {
        try {
            // Everything below is inside one try, so any exception, including one from a null
            // productShareInfo, is printed and no share sheet appears.
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            if (platform != null) {
                oks.setPlatform(platform);
            }

            if (productShareInfo.title != null) {
                oks.setTitle(productShareInfo.title);
            } else {
                oks.setTitle("创新创业上示例网");
            }

            // text是分享文本
            if (productShareInfo.description != null) {
                oks.setText(productShareInfo.description);
                // For QQ the description is cut to 39 bytes by leftStr with type 1.
                if (QQ.NAME.equalsIgnoreCase(platform)) {
                    oks.setText(leftStr(productShareInfo.description, 39, 1));
                }
            } else {
                oks.setText("知商生态圈尽在您手中，轻松享受知识产权一站式服务.");
            }
            //分享网络图片
            if (productShareInfo.imageUrl != null) {

                // Only URLs containing "img" go through LoadImageUtils.changeUrl at 120 by 120;
                // other URLs are replaced by the fixed default image.
                if (productShareInfo.imageUrl.contains("img")) {
                    String url = LoadImageUtils.changeUrl(productShareInfo.imageUrl, 120, 120);
                    oks.setImageUrl(url);
                } else {
                    oks.setImageUrl("https://m.shop.example/web/images/app/yuming.png");
                }
            } else {
                try {
                    // Falls back to the image written in onCreate.
                    oks.setImagePath("/sdcard/first.png");
                } catch (Exception e) {
                    ToastHelper.alert(context, "请开启sd卡读写权限!");
                    e.printStackTrace();
                }
            }
            // A null or empty share URL is replaced by the app download page, used as the title
            // URL, site URL and link alike.
            if (!TextUtils.isEmpty(productShareInfo.shareUrl)) {
                oks.setTitleUrl(productShareInfo.shareUrl);
                oks.setSiteUrl(productShareInfo.shareUrl);
                oks.setUrl(productShareInfo.shareUrl);
            } else {
                oks.setTitleUrl("https://m.shop.example/appdownload");
                oks.setSiteUrl("https://m.shop.example/appdownload");
                oks.setUrl("https://m.shop.example/appdownload");
            }
            oks.setComment("请输入评论");

            if (productShareInfo.title != null) {
                oks.setSite(productShareInfo.title);
            } else {
                oks.setSite("创新创业上示例网");
            }

            // 启动分享GUI
            oks.show(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getResizeImg(String shareUrl) {
        // loadImageSync blocks until the image is loaded, so this must run off the main thread; a
        // loaded image replaces second.png.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync("https://f1.webshare.mob.com/code/demo/img/1.jpg");
        if (bitmap != null) {
            saveImg("/second.png", bitmap, true);
        }
    }

    /**
     * 按字节长度截取文本，QQ 描述也不能超过40
     *
     * @param text 原文本
     * @param len  最大字节长度
     * @param type 截断处为多字节字符时追加的字节数
     * @return 截取后的文本
     */
    public static String leftStr(String text, int len, int type) {
        // Null text or a non-positive len gives an empty string.
        if (text == null || len <= 0) {
            return "";
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android; text no longer
        // than len bytes is returned unchanged.
        byte[] bStr = text.getBytes();
        if (len < bStr.length) {
            // Decodes the two bytes at len-1 and len. If they decode to a single character that
            // occurs in text, the cut moves by type bytes. For "abcdef" with len 3, the bytes
            // decode to "cd", so the result is "abc". len+type must not exceed the byte length, or
            // the final new String throws. A cut inside a UTF-8 multibyte sequence moves back to
            // the start of that character.
            String rightCharacter = new String(bStr, len - 1, 2);
            int newlen = len;
            if (rightCharacter.length() == 1 && text.contains(rightCharacter))
                newlen = len + type;
            // For example, "一二" is six UTF-8 bytes, three per character. With len 4, the pair at
            // bytes 3 and 4 does not decode to a character of the text, so newlen starts at 4.
            // Byte 4 is a continuation byte, so newlen drops to 3 and the result is "一".
            while (newlen > 0 && newlen < bStr.length && (bStr[newlen] & 0xC0) == 0x80)
                newlen--;
            text = new String(bStr, 0, newlen);
        }
        return text;
    }


}
