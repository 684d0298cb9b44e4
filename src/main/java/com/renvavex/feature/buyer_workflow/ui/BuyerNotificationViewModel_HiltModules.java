/*
 * Registers BuyerNotificationViewModel with Dagger. BindsModule binds it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds the same name to a set of strings.
 */
package com.renvavex.feature.buyer_workflow.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerNotificationViewModel_HiltModules {
    private BuyerNotificationViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.renvavex.feature.buyer_workflow.ui.BuyerNotificationViewModel")
        public abstract ViewModel binds(BuyerNotificationViewModel buyerNotificationViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * This literal and the map key string must stay identical, so a rename or package move
         * needs both edited.
         */
        @Provides
        @IntoSet
        public static String provide() {
            return "com.renvavex.feature.buyer_workflow.ui.BuyerNotificationViewModel";
        }
    }
}
