package com.renvavex.feature.product_posting;

/**
 * Convenience class that offers access to project resources.
 */
public final class R {
    private R() {}
}
