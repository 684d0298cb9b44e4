/*
 * Builds BuyerMatchesViewModel from a single EnhancedAIMatchingService provider. The factory
 * stores that provider, resolves it again on every get, and hands the service to newInstance,
 * which calls the constructor.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import com.renvavex.feature.ai_matching.domain.EnhancedAIMatchingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerMatchesViewModel_Factory implements Factory<BuyerMatchesViewModel> {
  private final Provider<EnhancedAIMatchingService> enhancedAIMatchingServiceProvider;

  public BuyerMatchesViewModel_Factory(
      Provider<EnhancedAIMatchingService> enhancedAIMatchingServiceProvider) {
    this.enhancedAIMatchingServiceProvider = enhancedAIMatchingServiceProvider;
  }

  /**
   * Because the provider is read on every call, each new view model gets whatever service instance
   * the provider yields at that moment.
   */
  @Override
  public BuyerMatchesViewModel get() {
    return newInstance(enhancedAIMatchingServiceProvider.get());
  }

  public static BuyerMatchesViewModel_Factory create(
      Provider<EnhancedAIMatchingService> enhancedAIMatchingServiceProvider) {
    return new BuyerMatchesViewModel_Factory(enhancedAIMatchingServiceProvider);
  }

  /**
   * Accepts a resolved service directly, so the view model can be built without going through a
   * provider.
   */
  public static BuyerMatchesViewModel newInstance(
      EnhancedAIMatchingService enhancedAIMatchingService) {
    return new BuyerMatchesViewModel(enhancedAIMatchingService);
  }
}
