/*
 * Creates CreateSubscriptionUseCase for Dagger from a SubscriptionRepository provider and a
 * SubscriptionMapper provider. get() resolves both, repository first, and passes them to
 * newInstance, which calls the use case constructor. create is a static alias for the constructor.
 */
package com.renvavex.feature.subscription.domain.models;

import com.renvavex.core.mapping.SubscriptionMapper;
import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSubscriptionUseCase_Factory implements Factory<CreateSubscriptionUseCase> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<SubscriptionMapper> mapperProvider;

  public CreateSubscriptionUseCase_Factory(Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CreateSubscriptionUseCase get() {
    // Argument order must match newInstance's parameters: repository, then mapper.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static CreateSubscriptionUseCase_Factory create(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionMapper> mapperProvider) {
    return new CreateSubscriptionUseCase_Factory(repositoryProvider, mapperProvider);
  }

  /**
   * Builds the use case from ready objects, bypassing the providers.
   */
  public static CreateSubscriptionUseCase newInstance(SubscriptionRepository repository,
      SubscriptionMapper mapper) {
    return new CreateSubscriptionUseCase(repository, mapper);
  }
}
