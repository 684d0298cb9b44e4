package com.renvavex.feature_onboarding_bank;

public final class R {
    private R() {}
}
