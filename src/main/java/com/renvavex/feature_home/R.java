package com.renvavex.feature_home;

public final class R {
  private R() {
  }
}
