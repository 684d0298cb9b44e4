/*
 * Registers BuyerNotificationInboxViewModel with Dagger in two parts. BindsModule puts the view
 * model into a ViewModel map under its class-name string, and KeyModule adds that same string to a
 * set of keys.
 */
package com.renvavex.feature.buyer_workflow.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerNotificationInboxViewModel_HiltModules {
    private BuyerNotificationInboxViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.renvavex.feature.buyer_workflow.ui.BuyerNotificationInboxViewModel")
        public abstract ViewModel binds(BuyerNotificationInboxViewModel buyerNotificationInboxViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Must return exactly the string used as the map key above; if the class is renamed or
         * moved, both literals have to change together.
         */
        @Provides
        @IntoSet
        public static String provide() {
            return "com.renvavex.feature.buyer_workflow.ui.BuyerNotificationInboxViewModel";
        }
    }
}
