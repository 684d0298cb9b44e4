package com.renvavex.feature.ai_matching;

public final class R {
    private R() {}
}
