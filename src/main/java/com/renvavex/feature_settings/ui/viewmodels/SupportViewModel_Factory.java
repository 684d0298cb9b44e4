/*
 * Builds SupportViewModel, which takes no dependencies. get() simply calls newInstance, and
 * create() hands back one shared factory.
 */
package com.renvavex.feature_settings.ui.viewmodels;

import dagger.internal.Factory;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  @Override
  public SupportViewModel get() {
    return newInstance();
  }

  public static SupportViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportViewModel newInstance() {
    return new SupportViewModel();
  }

  /**
   * INSTANCE is created once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final SupportViewModel_Factory INSTANCE = new SupportViewModel_Factory();
  }
}
