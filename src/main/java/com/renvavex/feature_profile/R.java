package com.renvavex.feature_profile;

public final class R {

    private R() {
    }
}
