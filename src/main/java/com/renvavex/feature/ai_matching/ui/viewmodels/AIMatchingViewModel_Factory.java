/*
 * Builds AIMatchingViewModel from five dependencies, each held as a Provider. The constructor only
 * stores the providers, and nothing is resolved until get runs. Each get call then pulls one
 * instance from every provider and passes them in a fixed order to newInstance, which calls the
 * view model constructor directly. create is a static shortcut for the constructor.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import com.renvavex.core.datasource.RemoteDataSource;
import com.renvavex.core.repository.BuyerRequirementRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.core.utils.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AIMatchingViewModel_Factory implements Factory<AIMatchingViewModel> {
  /**
   * These five fields are read only inside get, and none of them is resolved when the factory is
   * built.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AIMatchingViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserSession> userSessionProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.buyerRequirementRepositoryProvider = buyerRequirementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * Calls get on each provider once per invocation, in the order product, buyer requirement, user,
   * session and remote data source. This order must line up with the parameters of newInstance,
   * because several of them would otherwise reach the wrong constructor slot.
   */
  @Override
  public AIMatchingViewModel get() {
    return newInstance(productRepositoryProvider.get(), buyerRequirementRepositoryProvider.get(), userRepositoryProvider.get(), userSessionProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Does the same as the constructor; every call returns a new factory that wraps the given
   * providers.
   */
  public static AIMatchingViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserSession> userSessionProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AIMatchingViewModel_Factory(productRepositoryProvider, buyerRequirementRepositoryProvider, userRepositoryProvider, userSessionProvider, remoteDataSourceProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding plain instances can build
   * the view model without any providers.
   */
  public static AIMatchingViewModel newInstance(ProductRepository productRepository,
      BuyerRequirementRepository buyerRequirementRepository, UserRepository userRepository,
      UserSession userSession, RemoteDataSource remoteDataSource) {
    return new AIMatchingViewModel(productRepository, buyerRequirementRepository, userRepository, userSession, remoteDataSource);
  }
}
