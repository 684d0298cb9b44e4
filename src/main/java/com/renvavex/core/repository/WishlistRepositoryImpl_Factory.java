/*
 * Builds WishlistRepositoryImpl for Dagger from a WishlistDao provider and a ProductRepository
 * provider, so the wishlist repository receives the product repository through its interface type.
 * get() pulls both dependencies from their providers on each call and passes them to newInstance,
 * the only place the constructor is invoked. create wraps the two providers in a new factory.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.WishlistDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistRepositoryImpl_Factory implements Factory<WishlistRepositoryImpl> {
  private final Provider<WishlistDao> wishlistDaoProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public WishlistRepositoryImpl_Factory(Provider<WishlistDao> wishlistDaoProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.wishlistDaoProvider = wishlistDaoProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public WishlistRepositoryImpl get() {
    return newInstance(wishlistDaoProvider.get(), productRepositoryProvider.get());
  }

  public static WishlistRepositoryImpl_Factory create(Provider<WishlistDao> wishlistDaoProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new WishlistRepositoryImpl_Factory(wishlistDaoProvider, productRepositoryProvider);
  }

  public static WishlistRepositoryImpl newInstance(WishlistDao wishlistDao,
      ProductRepository productRepository) {
    return new WishlistRepositoryImpl(wishlistDao, productRepository);
  }
}
