/*
 * Produces BuyerOrderTrackingViewModel from order, agreement and rating repository providers.
 * get() resolves all three in that order and calls newInstance, which invokes the constructor. A
 * new view model is made on every get() call.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerOrderTrackingViewModel_Factory implements Factory<BuyerOrderTrackingViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  public BuyerOrderTrackingViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public BuyerOrderTrackingViewModel get() {
    // If the order repository provider throws, the other two are never asked, because arguments
    // are evaluated left to right.
    return newInstance(orderRepositoryProvider.get(), agreementRepositoryProvider.get(), ratingRepositoryProvider.get());
  }

  public static BuyerOrderTrackingViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new BuyerOrderTrackingViewModel_Factory(orderRepositoryProvider, agreementRepositoryProvider, ratingRepositoryProvider);
  }

  /**
   * Passes already-resolved repositories to the constructor in the same order; that order must
   * match the BuyerOrderTrackingViewModel constructor.
   */
  public static BuyerOrderTrackingViewModel newInstance(OrderRepository orderRepository,
      AgreementRepository agreementRepository, RatingRepository ratingRepository) {
    return new BuyerOrderTrackingViewModel(orderRepository, agreementRepository, ratingRepository);
  }
}
