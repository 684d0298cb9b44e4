/*
 * Supplies AgreementListViewModel instances that take no dependencies; a single shared factory
 * serves every request, while each get returns a new view model.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import dagger.internal.Factory;

public final class AgreementListViewModel_Factory implements Factory<AgreementListViewModel> {
  @Override
  public AgreementListViewModel get() {
    return newInstance();
  }

  public static AgreementListViewModel_Factory create() {
    // The nested holder delays building that factory until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static AgreementListViewModel newInstance() {
    return new AgreementListViewModel();
  }

  private static final class InstanceHolder {
    private static final AgreementListViewModel_Factory INSTANCE = new AgreementListViewModel_Factory();
  }
}
