/*
 * Creates ErrorViewModel, which has no dependencies. get() delegates to newInstance, and create()
 * returns one holder-backed factory shared by all callers.
 */
package com.renvavex.ui.components;

import dagger.internal.Factory;

public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  @Override
  public ErrorViewModel get() {
    return newInstance();
  }

  public static ErrorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorViewModel newInstance() {
    return new ErrorViewModel();
  }

  /**
   * This holder class is loaded only when create() first runs, so INSTANCE is built once, on
   * demand.
   */
  private static final class InstanceHolder {
    private static final ErrorViewModel_Factory INSTANCE = new ErrorViewModel_Factory();
  }
}
