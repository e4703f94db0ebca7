/*
 * Holds one emoji's code and resource name; EmojiGridView resolves resName as a field name of
 * R.mipmap.
 */
package set.view;

/**
 * emoji表情
 */

public class Emoji {
    private String code;
    private String resName;

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
