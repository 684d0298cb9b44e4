package com.renvavex.feature.service_provider;

public final class R {
  private R() {
  }
}
