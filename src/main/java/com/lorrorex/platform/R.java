package com.lorrorex.platform;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int green = 2131099895;

        private color() {
        }
    }

    public static final class id {
        public static final int auth_dialog_root = 2131361962;
        public static final int cancelBtn = 2131362065;
        public static final int descriptionTv = 2131362278;
        public static final int okBtn = 2131363158;
        public static final int progressView = 2131363247;
        public static final int statusTextView = 2131363482;
        public static final int titleTv = 2131363600;
        public static final int webView = 2131363917;

        private id() {
        }
    }

    public static final class layout {
        public static final int auth_dialog = 2131558520;
        public static final int auth_layout = 2131558521;

        private layout() {
        }
    }

    public static final class string {
        public static final int auth_dialog_cancel = 2131951736;
        public static final int auth_dialog_desc = 2131951737;
        public static final int auth_dialog_ok = 2131951738;
        public static final int auth_dialog_title = 2131951739;
        public static final int loading = 2131952394;
        public static final int required_permission_read_storage = 2131952654;

        private string() {
        }
    }

    public static final class style {
        public static final int AuthTheme = 2132017172;

        private style() {
        }
    }
}
