package com.fenvetix.unionpay;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060036;
        public static final int purple_200 = 0x7f0603df;
        public static final int purple_500 = 0x7f0603e3;
        public static final int purple_700 = 0x7f0603e5;
        public static final int teal_200 = 0x7f06056d;
        public static final int teal_700 = 0x7f060573;
        public static final int white = 0x7f0605ec;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f080184;
        public static final int ic_launcher_foreground = 0x7f080185;

        private drawable() {
        }
    }

    public static final class id {
        public static final int tv_type = 0x7f091109;
        public static final int webView = 0x7f091244;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0c0020;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e00d4;
        public static final int ic_launcher_round = 0x7f0e00d7;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11005b;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_LKLUnionPay = 0x7f12024d;
        public static final int UPPay = 0x7f120306;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f140005;

        private xml() {
        }
    }
}
