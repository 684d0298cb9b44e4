package com.renvavex.feature.buyer_workflow;

public final class R {
    private R() {
    }
}
