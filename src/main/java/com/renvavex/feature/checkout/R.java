package com.renvavex.feature.checkout;

public final class R {
    private R() {
        // Prevent instantiation of this compile-facing resource holder.
    }
}
