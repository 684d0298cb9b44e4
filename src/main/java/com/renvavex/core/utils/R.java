package com.renvavex.core.utils;

public final class R {
  private R() {
  }
}
