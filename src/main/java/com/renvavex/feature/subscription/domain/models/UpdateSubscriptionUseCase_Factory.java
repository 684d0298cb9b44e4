/*
 * Creates UpdateSubscriptionUseCase for Dagger from providers of SubscriptionRepository and
 * SubscriptionMapper. get() asks the repository provider, then the mapper provider, and passes
 * both to newInstance, which calls the use case constructor. create is a static shortcut for the
 * constructor.
 */
package com.renvavex.feature.subscription.domain.models;

import com.renvavex.core.mapping.SubscriptionMapper;
import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSubscriptionUseCase_Factory implements Factory<UpdateSubscriptionUseCase> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<SubscriptionMapper> mapperProvider;

  public UpdateSubscriptionUseCase_Factory(Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UpdateSubscriptionUseCase get() {
    // A fresh use case is built on every call; any reuse comes only from how the providers are
    // bound.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static UpdateSubscriptionUseCase_Factory create(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionMapper> mapperProvider) {
    return new UpdateSubscriptionUseCase_Factory(repositoryProvider, mapperProvider);
  }

  public static UpdateSubscriptionUseCase newInstance(SubscriptionRepository repository,
      SubscriptionMapper mapper) {
    return new UpdateSubscriptionUseCase(repository, mapper);
  }
}
