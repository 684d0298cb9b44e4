/*
 * Supplies AnalyzeBulkyNotificationsUseCase instances to Dagger. The use case takes no
 * dependencies, so the factory holds no state and newInstance simply calls the no-argument
 * constructor.
 */
package com.renvavex.feature.notification.domain.usecases;

import dagger.internal.Factory;

public final class AnalyzeBulkyNotificationsUseCase_Factory implements Factory<AnalyzeBulkyNotificationsUseCase> {
  @Override
  public AnalyzeBulkyNotificationsUseCase get() {
    return newInstance();
  }

  public static AnalyzeBulkyNotificationsUseCase_Factory create() {
    // Every caller gets the same stateless factory, created when the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static AnalyzeBulkyNotificationsUseCase newInstance() {
    return new AnalyzeBulkyNotificationsUseCase();
  }

  private static final class InstanceHolder {
    private static final AnalyzeBulkyNotificationsUseCase_Factory INSTANCE = new AnalyzeBulkyNotificationsUseCase_Factory();
  }
}
