/*
 * Reports a verification code check as a success flag plus an int code, with five TYPE_ constants,
 * 1 to 5, defined alongside.
 */
package set.event;

/**
 * 验证码校验结果
 */
public class CheckCodeEvent {
    // 校验场景类型
    public  static  final int TYPE_1=1;
    public  static  final int TYPE_2=2;
    public  static  final int TYPE_3=3;
    public  static  final int TYPE_4=4;
    public  static  final int TYPE_5=5;


    private boolean success;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public CheckCodeEvent(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    /**
     * This constructor leaves code at the int default 0, outside the 1 to 5 range of the TYPE_
     * constants.
     */
    public CheckCodeEvent(boolean success) {
        this.success = success;
    }
}
