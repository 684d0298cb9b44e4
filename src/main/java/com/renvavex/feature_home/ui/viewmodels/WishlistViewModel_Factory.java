/*
 * Builds WishlistViewModel objects for Dagger: the stored provider is asked for a
 * WishlistRepository at call time, and newInstance passes it straight to the view model
 * constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.repository.WishlistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistViewModel_Factory implements Factory<WishlistViewModel> {
  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  public WishlistViewModel_Factory(Provider<WishlistRepository> wishlistRepositoryProvider) {
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public WishlistViewModel get() {
    // The provider is asked again on each call and a new view model is constructed, so this
    // factory never reuses an instance.
    return newInstance(wishlistRepositoryProvider.get());
  }

  public static WishlistViewModel_Factory create(
      Provider<WishlistRepository> wishlistRepositoryProvider) {
    return new WishlistViewModel_Factory(wishlistRepositoryProvider);
  }

  /**
   * Builds the view model from an already resolved repository, with no provider involved.
   */
  public static WishlistViewModel newInstance(WishlistRepository wishlistRepository) {
    return new WishlistViewModel(wishlistRepository);
  }
}
