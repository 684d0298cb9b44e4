package com.renvavex.core.navigation;

public final class R {
    private R() {}

    public static final class string {
        public static int app_name = 2131951648;

        private string() {}
    }

    public static final class color {
        public static int white = 2131100482;
        public static int black = 2131099684;
        public static int purple_500 = 2131100451;
        public static int purple_700 = 2131100452;
        public static int teal_200 = 2131100473;
        public static int teal_700 = 2131100474;
        public static int purple_200 = 2131100450;

        private color() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230923;
        public static int ic_launcher_foreground = 2131230924;

        private drawable() {}
    }

    public static final class style {
        public static int Theme_RenvavexApp = 2132017722;

        private style() {}
    }
}
