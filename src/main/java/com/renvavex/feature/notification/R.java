package com.renvavex.feature.notification;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_circle = 2131230896;

    public static int ic_error = 2131230910;

    public static int ic_info = 2131230920;

    public static int ic_notification = 2131230937;

    public static int ic_warning = 2131230978;

    public static int markemailread = 2131230993;

    public static int outline_done_all_24 = 2131231057;

    private drawable() {}
  }
}
