package com.renvavex.feature.delivery;

public final class R {
    private R() {
        // Prevent instantiation of this compile-facing resource holder.
    }
}
