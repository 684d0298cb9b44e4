/*
 * Creates GetUserSubscriptionsUseCase for Dagger from providers of SubscriptionRepository and
 * SubscriptionMapper. Each get() resolves the repository and then the mapper and hands both to
 * newInstance, so every call yields a new use case. create only forwards to the constructor.
 */
package com.renvavex.feature.subscription.domain.models;

import com.renvavex.core.mapping.SubscriptionMapper;
import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserSubscriptionsUseCase_Factory implements Factory<GetUserSubscriptionsUseCase> {
  /**
   * Both providers are stored unresolved; no dependency is built until get() runs.
   */
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<SubscriptionMapper> mapperProvider;

  public GetUserSubscriptionsUseCase_Factory(Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetUserSubscriptionsUseCase get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static GetUserSubscriptionsUseCase_Factory create(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionMapper> mapperProvider) {
    return new GetUserSubscriptionsUseCase_Factory(repositoryProvider, mapperProvider);
  }

  /**
   * Direct construction path that takes already built dependencies.
   */
  public static GetUserSubscriptionsUseCase newInstance(SubscriptionRepository repository,
      SubscriptionMapper mapper) {
    return new GetUserSubscriptionsUseCase(repository, mapper);
  }
}
