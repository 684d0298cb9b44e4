/*
 * Offers the requirement KeyModule string as a Dagger Factory through one shared instance. get()
 * calls provide(), which wraps KeyModule.provide() in checkNotNullFromProvides, so a null result
 * raises NullPointerException.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerRequirementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerRequirementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyerRequirementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Under the JVM's class-initialization rules, INSTANCE is built lazily and only once, when
   * create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final BuyerRequirementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerRequirementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
