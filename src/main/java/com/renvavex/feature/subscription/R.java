package com.renvavex.feature.subscription;

public final class R {
    private R() {}
}
