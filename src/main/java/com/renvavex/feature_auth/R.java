package com.renvavex.feature_auth;

public final class R {
    private R() { }
}
