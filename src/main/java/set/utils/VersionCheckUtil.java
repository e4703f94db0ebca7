/*
 * Turns a dotted version string into an int that compares numerically, packing major, minor and
 * patch into one byte each.
 */
package set.utils;

/**
* <p/>
* 描    述: 版本号 比较工具类
**/
public class VersionCheckUtil {

    private static VersionCheckUtil instance;

    private VersionCheckUtil() {
    }

    public static VersionCheckUtil getInstance() {
        if (instance == null) {
            instance = new VersionCheckUtil();
        }
        return instance;
    }
    
    /**
     * 将版本号转换为int类型的数值，无法解析的部分视为0
     */
    public static int parseVersion(String version) {
        // Example: "1.2.3" gives 0x010203 = 66051; "1.2" stops at the missing third part and gives
        // 0x010200 = 66048; null gives 0.
        return bytesToInt(versionToBytes(version));
    }

    private static int bytesToInt(byte[] src) {
        // The masks undo byte sign extension, so a part of 200 still yields 200; a part above 255
        // keeps only its low 8 bits, so 256 becomes 0.
        int v = (src[0] << 16) & 0x00FF0000;
        v |= (src[1] << 8) & 0x0000FF00;
        v |= (src[2]) & 0x000000FF;
        return v;
    }

    private static byte[] versionToBytes(String version) {
        byte[] ver = new byte[4];
        try {
            String[] split = version.split("\\.");
            ver[0] = (byte) (Integer.parseInt(split[0]) & 0xff);
            ver[1] = (byte) (Integer.parseInt(split[1]) & 0xff);
            ver[2] = (byte) (Integer.parseInt(split[2]) & 0xff);
        } catch (Exception e) {
            // 无法解析的部分保持为0
        }
        return ver;
    }
}
