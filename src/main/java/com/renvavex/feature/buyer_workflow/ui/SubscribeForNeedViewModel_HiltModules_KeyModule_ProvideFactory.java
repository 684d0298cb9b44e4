/*
 * Serves SubscribeForNeedViewModel's key string as a Dagger factory by calling KeyModule.provide()
 * and null-checking the result.
 */
package com.renvavex.feature.buyer_workflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscribeForNeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static SubscribeForNeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // A null from the provides method would raise NullPointerException here; the constant
        // literal never triggers it.
        return Preconditions.checkNotNullFromProvides(SubscribeForNeedViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * Created once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final SubscribeForNeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscribeForNeedViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
