/*
 * Builds CartViewModel objects for Dagger by taking a CheckoutRepository from the stored provider
 * each time get() runs and passing it through newInstance to the constructor.
 */
package com.renvavex.feature_checkout.ui.screens;

import com.renvavex.feature_checkout.domain.repository.CheckoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Kept as a provider, so the repository is not fetched until a view model is actually built.
   */
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public CartViewModel_Factory(Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Each call asks the provider again and returns a new CartViewModel.
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new CartViewModel_Factory(checkoutRepositoryProvider);
  }

  public static CartViewModel newInstance(CheckoutRepository checkoutRepository) {
    return new CartViewModel(checkoutRepository);
  }
}
