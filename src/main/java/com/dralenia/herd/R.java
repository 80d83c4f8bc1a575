package com.dralenia.herd;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static int black = 0x7f050021;

        public static int grey = 0x7f05005e;

        public static int ic_launcher_background = 0x7f050061;

        public static int white = 0x7f050308;
    }
    public static final class drawable {
        private drawable() {}

        public static int active_login_button_bg = 0x7f070078;

        public static int ic_launcher_background = 0x7f070092;

        public static int ic_launcher_foreground = 0x7f070093;

        public static int pin = 0x7f0700e5;

        public static int splash_bg = 0x7f0700e6;
    }
    public static final class font {
        private font() {}

        public static int opensans_bold = 0x7f080000;

        public static int opensans_light = 0x7f080001;

        public static int opensans_medium = 0x7f080002;

        public static int opensans_regular = 0x7f080003;

        public static int opensans_semibold = 0x7f080004;
    }
    public static final class id {
        private id() {}

        public static int btnGrantPermission = 0x7f090065;

        public static int dialogSubTitle = 0x7f09009a;

        public static int dialogTitle = 0x7f09009b;

        public static int ivClose = 0x7f0900f1;

        public static int tvCloseApp = 0x7f0901ed;

        public static int tvGoToSettings = 0x7f0901ee;

        public static int tvSettingDialogTitle = 0x7f0901ef;

        public static int webView = 0x7f0901ff;
    }
    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0c001c;

        public static int activity_splash = 0x7f0c001d;

        public static int dialog_go_to_settings = 0x7f0c002e;

        public static int dialog_permission = 0x7f0c002f;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;

        public static int ic_launcher_foreground = 0x7f0e0001;

        public static int ic_launcher_round = 0x7f0e0002;

        public static int solapur = 0x7f0e0003;

        public static int solpaur = 0x7f0e0004;
    }
    public static final class string {
        private string() {}

        public static int allow_location = 0x7f10001b;

        public static int app_name = 0x7f10001d;

        public static int check_internet_connection = 0x7f10002f;

        public static int exit_app = 0x7f100033;

        public static int go_to_settings = 0x7f100037;

        public static int go_to_settings_title = 0x7f100038;

        public static int grant_permission = 0x7f100039;

        public static int location_description = 0x7f10003d;

        public static int location_title = 0x7f10003e;

        public static int ok = 0x7f1000a3;
    }
    public static final class style {
        private style() {}

        public static int Base_Theme_FleetProTecwrk = 0x7f110059;

        public static int Theme_FleetProTecwrk = 0x7f110228;
    }
    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f130000;

        public static int data_extraction_rules = 0x7f130001;
    }
}
