package com.renvavex.feature_products;

public final class R {
  private R() {
  }
}
