package com.garveza.app;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int root_layout = 2131230849;
        public static int webView = 2131230913;
        public static int swipeRefresh = 2131230878;
        public static int progressBar = 2131230841;
        public static int loadingOverlay = 2131230828;
        public static int errorLayout = 2131230808;
        public static int errorMessage = 2131230809;
        public static int retryButton = 2131230846;
        public static int splashRoot = 2131230871;
        public static int aiIcon = 2131230779;
        public static int appNameText = 2131230782;
        public static int taglineText = 2131230893;
        public static int dotsLayout = 2131230804;
        public static int dot1 = 2131230801;
        public static int dot2 = 2131230802;
        public static int dot3 = 2131230803;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
    }

    public static final class style {
        private style() {}
        public static int Theme_Garveza_Splash = 2131624203;
        public static int Theme_Garveza = 2131624202;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131558428;
    }

    public static final class color {
        private color() {}
        public static int background = 2131034142;
        public static int status_bar = 2131034196;
        public static int icon_bg = 2131034167;
        public static int accent = 2131034137;
        public static int text_secondary = 2131034203;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_ai_brain = 2131165272;
        public static int logo = 2131165282;
        public static int dot_circle = 2131165271;
        public static int ic_launcher_foreground = 2131165280;
        public static int progress_bar = 2131165296;
        public static int ic_launcher_background = 2131165279;
        public static int ic_launcher_icon = 2131165281;
    }

    public static final class xml {
        private xml() {}
        public static int network_security_config = 2131755008;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;
    }
}
