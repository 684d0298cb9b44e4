/*
 * Builds CheckoutViewModel objects for Dagger. Each call to get() takes a CheckoutRepository from
 * the stored provider and hands it through newInstance to the constructor.
 */
package com.renvavex.feature_checkout.ui.screens;

import com.renvavex.feature_checkout.domain.repository.CheckoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Kept as a provider, so the repository is fetched only when a view model is built, not when the
   * factory is created.
   */
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public CheckoutViewModel_Factory(Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Every call resolves the provider again and returns a new CheckoutViewModel.
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new CheckoutViewModel_Factory(checkoutRepositoryProvider);
  }

  public static CheckoutViewModel newInstance(CheckoutRepository checkoutRepository) {
    return new CheckoutViewModel(checkoutRepository);
  }
}
