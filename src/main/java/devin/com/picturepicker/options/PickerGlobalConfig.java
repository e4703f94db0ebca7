/*
 * Keeps app-wide picker settings, here a single provider authority string, which is set on the
 * nested Builder and copied in at build time.
 */
package devin.com.picturepicker.options;

import java.io.Serializable;

/**
 * 全局配置
 */

public class PickerGlobalConfig implements Serializable {

    private String authority; // provider

    private PickerGlobalConfig(Builder builder) {
        this.authority = builder.authority;
    }

    public String getAuthority() {
        return authority;
    }

    /**
     * 创建一个默认配置
     */
    public static PickerGlobalConfig createDefault() {
        // A fresh builder never had setAuthority called, so the default config's authority is
        // null.
        return new PickerGlobalConfig(new Builder());
    }

    public static class Builder {

        private String authority;

        public PickerGlobalConfig build() {
            return new PickerGlobalConfig(this);
        }

        public Builder setAuthority(String authority) {
            this.authority = authority;
            return this;
        }
    }
}
