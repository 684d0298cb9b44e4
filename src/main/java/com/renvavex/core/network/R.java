package com.renvavex.core.network;

public final class R {
    private R() {}
}
