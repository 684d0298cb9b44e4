/*
 * Produces BankWelcomeViewModel, which takes no dependencies, so one shared factory from
 * InstanceHolder serves every create() call while get() still builds a new view model each time.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;

public final class BankWelcomeViewModel_Factory implements Factory<BankWelcomeViewModel> {
  @Override
  public BankWelcomeViewModel get() {
    return newInstance();
  }

  public static BankWelcomeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankWelcomeViewModel newInstance() {
    return new BankWelcomeViewModel();
  }

  private static final class InstanceHolder {
    private static final BankWelcomeViewModel_Factory INSTANCE = new BankWelcomeViewModel_Factory();
  }
}
