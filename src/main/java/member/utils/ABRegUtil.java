/*
 * Validates registration input (phone numbers, e-mail addresses, ID card numbers, business licence
 * numbers and 18-character social credit codes) and shows a toast for each failure. The phone and
 * mail checks compile their pattern on every call and require a full match. The check methods wrap
 * them with an empty test and a localized message. The credit-code check tests the length first.
 * It then sums the weighted table indexes of the first 17 characters and compares the last
 * character with the table entry picked by that sum modulo 31.
 */
package member.utils;

import android.app.Activity;
import android.text.TextUtils;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.pub.utils.SimpleToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：注册工具类
 */

public class ABRegUtil {

  public static final String PHONE_PATTERN = "";
  public static final String MAIL_PATTERN = "";
  private static int[] weights = {};
  private static char[] checkChars = {};//取模码表
  private static String ID_ERROR_MSG = "社会信用代码有误";
  private static String CODE_TOO_SHORT_MSG = "社会信用代码不足18位，请核对后再输！";
  private static String CODE_TOO_LONG_MSG = "社会信用代码大于18位，请核对后再输！";
  private static String CODE_EMPTY_MSG = "社会信用代码不能为空！";
  /**
   * Rebuilt by calculateCheckSum on every call, mapping each checkChars character to its index.
   */
  private static Map<String, Integer> charIndexMap;
  /**
   * Static, so concurrent validations share this array.
   */
  private static char[] codeChars;


  public static boolean checkPhoneNumber(Activity activity, String phone) {
    if (TextUtils.isEmpty(phone) || !isValidPhone(phone)) {
      SimpleToast.showToast(activity.getString(R.string.inout_right_phone_number));
      return false;
    } else {
      return true;
    }
  }

  public static boolean checkMailBox(Activity activity, String mail) {
    if (TextUtils.isEmpty(mail) || !isValidMail(mail)) {
      SimpleToast.showToast(activity.getString(R.string.inout_right_mail_box));
      return false;
    } else {
      return true;
    }
  }

  public static boolean isValidPhone(String phone) {
    Pattern p = Pattern.compile(PHONE_PATTERN);
    Matcher m = p.matcher(phone);
    return m.matches();
  }

  public static boolean isValidMail(String mail) {
    Pattern p = Pattern.compile(MAIL_PATTERN);
    Matcher m = p.matcher(mail);
    return m.matches();
  }

  /**
   * Returns true when data is null or empty, after toasting info joined to the localized message;
   * false means data is present.
   */
  public static boolean checkNotEmpty(Activity activity, String data, String info) {
    if (data == null || data.isEmpty()) {
      SimpleToast.showToast(info + (activity.getString(R.string.no_empty)));
    }
    return data == null || data.isEmpty();
  }

  public static boolean checkIdCard(Activity activity, String cardNo) {
    String idError = CheckIDCard.validate(cardNo);
    // The card passes only when validate returns exactly an empty string; any other text becomes
    // the toast.
    if (!"".equals(idError)) {
      SimpleToast.showToast(idError);
      return false;
    }
    return true;
  }

  //验证营业执照格式是否正确
  public static boolean checkBusinessLicense(Activity activity, String businessLicense) {
    if (TextUtils.isEmpty(businessLicense)) {
      SimpleToast.showToast("营业制证编号不能为空");
      return false;
    }
    if (businessLicense.length() < 5) {
      SimpleToast.showToast("您输入的营业制证编号不对");
      return false;
    } else {
      return true;
    }
  }

  //验证营业执照格式是否正确
  public static boolean checkLicenseNumber(Activity activity, String licenseNumber) {
    if (licenseNumber.length() < 7) {
      SimpleToast.showToast("");
      return false;
    } else {
      return true;
    }
  }

  public static boolean isValidSocialCreditCode(String creditCode) {
    if (TextUtils.isEmpty(creditCode)) {
      SimpleToast.showToast(CODE_EMPTY_MSG);
      return false;
    }
    if (creditCode.length() < 18) {
      SimpleToast.showToast(CODE_TOO_SHORT_MSG);
      return false;
    }
    if (creditCode.length() > 18) {
      SimpleToast.showToast(CODE_TOO_LONG_MSG);
      return false;
    }
    codeChars = creditCode.substring(0, 17).toCharArray();
    // Index 31 - modulus picks the expected check character. A sum of 40 gives 9 and so index 22.
    // A sum of 62 gives 0, which becomes 31 and so index 0. This keeps modulus in 1..31.
    int modulus = calculateCheckSum(codeChars) % 31;
    if (modulus == 0) {
      modulus = 31;
    }
    if (creditCode.substring(17, 18).equals("" + checkChars[31 - modulus])) {
      return true;
    } else {
      SimpleToast.showToast(ID_ERROR_MSG);
      return false;
    }
  }

  private static int calculateCheckSum(char[] creditCode) {
    int sum = 0;
    charIndexMap = new HashMap<>();
    for (int i = 0; i < checkChars.length; i++) {
      charIndexMap.put("" + checkChars[i], i);
    }
    for (int j = 0; j < creditCode.length; j++) {
      // A character absent from checkChars has no entry, so unboxing the null throws
      // NullPointerException. weights needs an entry for each of the 17 positions.
      int value = charIndexMap.get("" + creditCode[j]);
      sum += value * weights[j];
    }
    return sum;
  }
}
