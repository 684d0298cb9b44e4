package com.renvavex.feature.live;

public final class R {
  private R() {}
}
