package com.renvavex.feature_onboarding_buyer;

public final class R {
  private R() {
  }
}
