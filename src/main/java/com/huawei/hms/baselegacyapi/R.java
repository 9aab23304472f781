package com.huawei.hms.baselegacyapi;

public final class R {

    public static final class color {
        public static final int emui_color_gray_1 = 2131099799;
        public static final int emui_color_gray_10 = 2131099800;
        public static final int emui_color_gray_7 = 2131099801;

        private color() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131296703;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492894;

        private layout() {
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 2131821118;
        public static final int hms_bindfaildlg_message = 2131821119;
        public static final int hms_bindfaildlg_title = 2131821120;
        public static final int hms_confirm = 2131821121;
        public static final int hms_is_spoof = 2131821122;
        public static final int hms_spoof_hints = 2131821124;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131886324;

        private style() {
        }
    }

    private R() {
    }
}
