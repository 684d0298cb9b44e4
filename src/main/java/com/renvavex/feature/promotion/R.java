package com.renvavex.feature.promotion;

public final class R {
  private R() {
  }

  public static final class id {
    public static int promotionFragment = 2131296674;

    public static int promotion_nav_graph = 2131296675;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_promotion = 2131492915;

    private layout() {
    }
  }

  public static final class navigation {
    public static int promotion_nav_graph = 2131755014;

    private navigation() {
    }
  }

  public static final class string {
    public static int app_name = 2131951648;

    private string() {
    }
  }
}
