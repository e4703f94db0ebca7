package com.baidu.lib;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f0800f8;

        private drawable() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f060067;
        public static final int colorPrimary = 0x7f060068;
        public static final int colorPrimaryDark = 0x7f060069;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100032;

        private string() {
        }
    }
}
