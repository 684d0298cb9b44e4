package com.renvavex.feature_onboarding_supplier;

public final class R {
    private R() {}
}
