package com.renvavex.feature_chat;

public final class R {
    private R() { }
}
