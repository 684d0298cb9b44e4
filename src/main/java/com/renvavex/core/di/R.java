package com.renvavex.core.di;

public final class R {
  private R() {
  }
}
