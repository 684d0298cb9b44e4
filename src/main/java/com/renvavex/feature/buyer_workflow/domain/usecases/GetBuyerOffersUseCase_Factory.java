/*
 * Builds GetBuyerOffersUseCase for Dagger from an AI match repository provider and a user
 * repository provider. get() resolves both providers on each call and hands the results to
 * newInstance, so every call creates a new use case.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases;

import com.renvavex.core.repository.AIMatchRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBuyerOffersUseCase_Factory implements Factory<GetBuyerOffersUseCase> {
    private final Provider<AIMatchRepository> aiMatchRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public GetBuyerOffersUseCase_Factory(Provider<AIMatchRepository> provider, Provider<UserRepository> provider2) {
        this.aiMatchRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    @Override
    public GetBuyerOffersUseCase get() {
        return newInstance(this.aiMatchRepositoryProvider.get(), this.userRepositoryProvider.get());
    }

    public static GetBuyerOffersUseCase_Factory create(Provider<AIMatchRepository> provider, Provider<UserRepository> provider2) {
        return new GetBuyerOffersUseCase_Factory(provider, provider2);
    }

    /**
     * Being static, this lets callers that already hold both repositories build the use case
     * without providers. The argument order must follow the use case constructor.
     */
    public static GetBuyerOffersUseCase newInstance(AIMatchRepository aiMatchRepository, UserRepository userRepository) {
        return new GetBuyerOffersUseCase(aiMatchRepository, userRepository);
    }
}
