/*
 * Supplies CalculateNotificationCostUseCase instances to Dagger. The use case has no constructor
 * arguments, so the factory needs no providers and newInstance just calls new.
 */
package com.renvavex.feature.notification.domain.usecases;

import dagger.internal.Factory;

public final class CalculateNotificationCostUseCase_Factory implements Factory<CalculateNotificationCostUseCase> {
  @Override
  public CalculateNotificationCostUseCase get() {
    return newInstance();
  }

  public static CalculateNotificationCostUseCase_Factory create() {
    // Returns one shared factory for all callers. The holder class defers creating it until this
    // method first runs.
    return InstanceHolder.INSTANCE;
  }

  public static CalculateNotificationCostUseCase newInstance() {
    return new CalculateNotificationCostUseCase();
  }

  private static final class InstanceHolder {
    private static final CalculateNotificationCostUseCase_Factory INSTANCE = new CalculateNotificationCostUseCase_Factory();
  }
}
