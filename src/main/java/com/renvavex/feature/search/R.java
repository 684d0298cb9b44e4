package com.renvavex.feature.search;

public final class R {
  private R() {
  }
}
