/*
 * Builds GetBuyerSubscriptionsUseCase for Dagger from a single subscription repository provider,
 * creating a new use case on each get().
 */
package com.renvavex.feature.buyer_workflow.domain.usecases;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBuyerSubscriptionsUseCase_Factory implements Factory<GetBuyerSubscriptionsUseCase> {
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    public GetBuyerSubscriptionsUseCase_Factory(Provider<SubscriptionRepository> provider) {
        this.subscriptionRepositoryProvider = provider;
    }

    @Override
    public GetBuyerSubscriptionsUseCase get() {
        // The repository is fetched from the provider at this point, so it is resolved separately
        // for each use case rather than when the factory is built.
        return newInstance(this.subscriptionRepositoryProvider.get());
    }

    public static GetBuyerSubscriptionsUseCase_Factory create(Provider<SubscriptionRepository> provider) {
        return new GetBuyerSubscriptionsUseCase_Factory(provider);
    }

    public static GetBuyerSubscriptionsUseCase newInstance(SubscriptionRepository subscriptionRepository) {
        return new GetBuyerSubscriptionsUseCase(subscriptionRepository);
    }
}
