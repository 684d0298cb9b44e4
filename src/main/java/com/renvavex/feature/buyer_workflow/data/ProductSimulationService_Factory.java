/*
 * Supplies ProductSimulationService objects to Dagger. The service takes no dependencies, so one
 * shared factory hands out a fresh service on each get().
 */
package com.renvavex.feature.buyer_workflow.data;

import dagger.internal.Factory;

public final class ProductSimulationService_Factory implements Factory<ProductSimulationService> {
    @Override
    public ProductSimulationService get() {
        return newInstance();
    }

    public static ProductSimulationService_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductSimulationService newInstance() {
        return new ProductSimulationService();
    }

    /**
     * Holds the single shared factory, which class initialization builds on the first create()
     * call.
     */
    private static final class InstanceHolder {
        private static final ProductSimulationService_Factory INSTANCE = new ProductSimulationService_Factory();

        private InstanceHolder() {
        }
    }
}
