/*
 * Supplies AgreementDetailViewModel instances that take no dependencies; one shared factory object
 * serves every request, and each get builds a new view model.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import dagger.internal.Factory;

public final class AgreementDetailViewModel_Factory implements Factory<AgreementDetailViewModel> {
  @Override
  public AgreementDetailViewModel get() {
    return newInstance();
  }

  public static AgreementDetailViewModel_Factory create() {
    // The holder class defers creating that single factory until its first use.
    return InstanceHolder.INSTANCE;
  }

  public static AgreementDetailViewModel newInstance() {
    return new AgreementDetailViewModel();
  }

  private static final class InstanceHolder {
    private static final AgreementDetailViewModel_Factory INSTANCE = new AgreementDetailViewModel_Factory();
  }
}
