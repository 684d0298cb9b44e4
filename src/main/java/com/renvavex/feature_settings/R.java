package com.renvavex.feature_settings;

public final class R {
  private R() {
  }

  public static final class string {
    public static int settings_about_app = 2131952034;

    public static int settings_app_background = 2131952035;

    public static int settings_close = 2131952036;

    public static int settings_delete_account = 2131952037;

    public static int settings_delete_account_desc = 2131952038;

    public static int settings_delete_confirm_msg = 2131952039;

    public static int settings_delete_confirm_title = 2131952040;

    public static int settings_delete_perm_btn = 2131952041;

    public static int settings_language = 2131952042;

    public static int settings_logout = 2131952043;

    public static int settings_manage_notifications = 2131952044;

    public static int settings_notifications = 2131952045;

    public static int settings_options = 2131952046;

    public static int settings_privacy_policy = 2131952047;

    public static int settings_privacy_policy_desc = 2131952048;

    public static int settings_profile_matches = 2131952049;

    public static int settings_profile_matches_desc = 2131952050;

    public static int settings_select_language = 2131952051;

    public static int settings_select_theme = 2131952052;

    public static int settings_support = 2131952053;

    public static int settings_support_desc = 2131952054;

    public static int settings_terms = 2131952055;

    public static int settings_terms_desc = 2131952056;

    public static int settings_theme = 2131952057;

    public static int settings_title = 2131952058;

    private string() {
    }
  }
}
