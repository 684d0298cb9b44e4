/*
 * Creates GetSupplierMatchesUseCase objects for Dagger by passing an AIMatchRepository to the use
 * case constructor. create() and the constructor only keep the provider, and get() resolves it and
 * builds the use case through newInstance.
 */
package com.renvavex.feature.ai_matching.domain.usecases;

import com.renvavex.core.repository.AIMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSupplierMatchesUseCase_Factory implements Factory<GetSupplierMatchesUseCase> {
  /**
   * Holds a source of AIMatchRepository objects, which is read once per get() call.
   */
  private final Provider<AIMatchRepository> aiMatchingServiceProvider;

  public GetSupplierMatchesUseCase_Factory(Provider<AIMatchRepository> aiMatchingServiceProvider) {
    this.aiMatchingServiceProvider = aiMatchingServiceProvider;
  }

  @Override
  public GetSupplierMatchesUseCase get() {
    return newInstance(aiMatchingServiceProvider.get());
  }

  public static GetSupplierMatchesUseCase_Factory create(
      Provider<AIMatchRepository> aiMatchingServiceProvider) {
    return new GetSupplierMatchesUseCase_Factory(aiMatchingServiceProvider);
  }

  public static GetSupplierMatchesUseCase newInstance(AIMatchRepository aiMatchingService) {
    return new GetSupplierMatchesUseCase(aiMatchingService);
  }
}
