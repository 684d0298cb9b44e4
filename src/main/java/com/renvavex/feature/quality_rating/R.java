package com.renvavex.feature.quality_rating;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int quality_ratingFragment = 2131296676;

    public static int quality_rating_nav_graph = 2131296677;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_quality_rating = 2131492916;
  }

  public static final class navigation {
    private navigation() {}

    public static int quality_rating_nav_graph = 2131755015;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951648;
  }
}
