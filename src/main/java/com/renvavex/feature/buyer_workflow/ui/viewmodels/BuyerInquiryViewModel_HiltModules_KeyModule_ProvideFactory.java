/*
 * Wraps the inquiry KeyModule string in a Dagger Factory with one shared instance. get() and
 * provide() both return KeyModule.provide() after checkNotNullFromProvides, which throws
 * NullPointerException on a null value.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerInquiryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerInquiryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyerInquiryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized lazily and thread-safely by the JVM on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final BuyerInquiryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerInquiryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
