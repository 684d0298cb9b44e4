/*
 * Builds BuyerInsightsRepositoryImpl from a BuyerRequirementRepository and the supplier offer DAO.
 * create stores both providers untouched. get resolves the requirement repository first and the
 * DAO second, then constructs a new insights repository through newInstance. The constructor
 * receives the BuyerRequirementRepository interface type, not an implementation class, so
 * whichever implementation the graph binds is used.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.SupplierOfferDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerInsightsRepositoryImpl_Factory implements Factory<BuyerInsightsRepositoryImpl> {
  private final Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider;

  private final Provider<SupplierOfferDao> supplierOfferDaoProvider;

  public BuyerInsightsRepositoryImpl_Factory(
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<SupplierOfferDao> supplierOfferDaoProvider) {
    this.buyerRequirementRepositoryProvider = buyerRequirementRepositoryProvider;
    this.supplierOfferDaoProvider = supplierOfferDaoProvider;
  }

  @Override
  public BuyerInsightsRepositoryImpl get() {
    return newInstance(buyerRequirementRepositoryProvider.get(), supplierOfferDaoProvider.get());
  }

  public static BuyerInsightsRepositoryImpl_Factory create(
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<SupplierOfferDao> supplierOfferDaoProvider) {
    return new BuyerInsightsRepositoryImpl_Factory(buyerRequirementRepositoryProvider, supplierOfferDaoProvider);
  }

  /**
   * Arguments go in constructor order: requirement repository, then DAO.
   */
  public static BuyerInsightsRepositoryImpl newInstance(
      BuyerRequirementRepository buyerRequirementRepository, SupplierOfferDao supplierOfferDao) {
    return new BuyerInsightsRepositoryImpl(buyerRequirementRepository, supplierOfferDao);
  }
}
