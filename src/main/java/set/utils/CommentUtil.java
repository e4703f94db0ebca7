/*
 * Small helpers for the settings screens. The only state is the shared last-click time. The rest
 * maps display names to the codes changeUser uses and back, or works on Glide and phone text.
 */
package set.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * 设置模块的通用小工具：防重复点击、清除图片缓存、手机号打码、资料字段的编码与名称。
 */
public class CommentUtil {

    /** 两次点击之间的最小间隔（毫秒） */
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Static, so a click allowed on any screen starts the one-second window for every caller.
     */
    private static long lastClickTime;

    /**
     * 距上一次允许的点击超过一秒才返回 true，用来挡住连续点击。
     */
    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // The window is measured from the last allowed click, not the last attempt. For clicks at
        // t, t+600 and t+1000 ms: t passes, t+600 is rejected, and t+1000 passes because 1000 is
        // not below the interval.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * 清除 Glide 的内存缓存和磁盘缓存；磁盘缓存在后台线程清除。成功发起清除返回 true。
     */
    public static boolean clearGlideCache(Context context) {
        try {
            final Glide glide = Glide.get(context.getApplicationContext());
            glide.clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Glide requires disk clearing off the main thread, hence the separate thread.
                    glide.clearDiskCache();
                }
            }).start();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 手机号中间四位打码：138****8000；不是 11 位时原样返回。
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 账号类型（changeUser 的 isCompany）：个人 "0"，企业 "1"。
     */
    public static String accountTypeCode(String typeName) {
        // Any other name, null included, maps to personal "0".
        return "企业".equals(typeName) ? "1" : "0";
    }

    /**
     * 性别编码（changeUser 的 gender，与 UserInformationBean.getGender 一致）：男 0，女 1，保密 2。
     */
    public static int genderCode(String genderName) {
        if ("男".equals(genderName)) {
            return 0;
        } else if ("女".equals(genderName)) {
            return 1;
        }
        // Null or any unknown name falls through to 2.
        return 2;
    }

    public static String genderName(int genderCode) {
        if (genderCode == 0) {
            return "男";
        } else if (genderCode == 1) {
            return "女";
        }
        // Any code other than 0 or 1 shows as 保密.
        return "保密";
    }
}
