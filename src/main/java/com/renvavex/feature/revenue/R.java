package com.renvavex.feature.revenue;

public final class R {
    private R() {}
}
