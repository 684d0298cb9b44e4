/*
 * Creates BuyerRequirementRepositoryImpl from three providers: the buyer requirement DAO, the API
 * service and LocationUtils. create stores them. Each get resolves them left to right and passes
 * them to newInstance, which calls the repository constructor in the same order.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.BuyerRequirementDao;
import com.renvavex.core.domain.utils.LocationUtils;
import com.renvavex.core.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerRequirementRepositoryImpl_Factory implements Factory<BuyerRequirementRepositoryImpl> {
  private final Provider<BuyerRequirementDao> buyerRequirementDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * LocationUtils has a no-argument constructor, so it brings no further dependencies into this
   * repository.
   */
  private final Provider<LocationUtils> locationUtilsProvider;

  public BuyerRequirementRepositoryImpl_Factory(
      Provider<BuyerRequirementDao> buyerRequirementDaoProvider,
      Provider<ApiService> apiServiceProvider, Provider<LocationUtils> locationUtilsProvider) {
    this.buyerRequirementDaoProvider = buyerRequirementDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  @Override
  public BuyerRequirementRepositoryImpl get() {
    // A failure in any provider stops construction before the repository exists, so no partial
    // object is returned.
    return newInstance(buyerRequirementDaoProvider.get(), apiServiceProvider.get(), locationUtilsProvider.get());
  }

  public static BuyerRequirementRepositoryImpl_Factory create(
      Provider<BuyerRequirementDao> buyerRequirementDaoProvider,
      Provider<ApiService> apiServiceProvider, Provider<LocationUtils> locationUtilsProvider) {
    return new BuyerRequirementRepositoryImpl_Factory(buyerRequirementDaoProvider, apiServiceProvider, locationUtilsProvider);
  }

  public static BuyerRequirementRepositoryImpl newInstance(
      BuyerRequirementDao buyerRequirementDao, ApiService apiService,
      LocationUtils locationUtils) {
    return new BuyerRequirementRepositoryImpl(buyerRequirementDao, apiService, locationUtils);
  }
}
