/*
 * Builds SupplierMatchesViewModel from a single EnhancedAIMatchingService provider. The factory
 * keeps the provider, resolves it on every get, and passes the service to newInstance, which calls
 * the constructor.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import com.renvavex.feature.ai_matching.domain.EnhancedAIMatchingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierMatchesViewModel_Factory implements Factory<SupplierMatchesViewModel> {
  private final Provider<EnhancedAIMatchingService> enhancedAIMatchingServiceProvider;

  public SupplierMatchesViewModel_Factory(
      Provider<EnhancedAIMatchingService> enhancedAIMatchingServiceProvider) {
    this.enhancedAIMatchingServiceProvider = enhancedAIMatchingServiceProvider;
  }

  /**
   * The provider is read again on each call, so every view model receives whatever service
   * instance it yields at that moment.
   */
  @Override
  public SupplierMatchesViewModel get() {
    return newInstance(enhancedAIMatchingServiceProvider.get());
  }

  public static SupplierMatchesViewModel_Factory create(
      Provider<EnhancedAIMatchingService> enhancedAIMatchingServiceProvider) {
    return new SupplierMatchesViewModel_Factory(enhancedAIMatchingServiceProvider);
  }

  /**
   * Accepts an already resolved service, so the view model can be built directly without a
   * provider.
   */
  public static SupplierMatchesViewModel newInstance(
      EnhancedAIMatchingService enhancedAIMatchingService) {
    return new SupplierMatchesViewModel(enhancedAIMatchingService);
  }
}
