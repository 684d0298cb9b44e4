package com.renvavex.feature.price_info;

/** @noinspection ALL */
public final class R {
    private R() {}

    public static final class layout {
        public static int fragment_price_info = 2131492914;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131951648;

        public static int price_info_detail_title = 2131952011;

        public static int price_info_title = 2131952012;

        private string() {}
    }
}
