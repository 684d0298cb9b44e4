/*
 * Builds BuyerNotificationViewModel for Dagger from a GetBuyerOffersUseCase provider and a user
 * repository provider. get() resolves both on each call and constructs a new view model.
 */
package com.renvavex.feature.buyer_workflow.ui;

import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.buyer_workflow.domain.usecases.GetBuyerOffersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerNotificationViewModel_Factory implements Factory<BuyerNotificationViewModel> {
    private final Provider<GetBuyerOffersUseCase> getBuyerOffersUseCaseProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The use case provider comes first and the repository second, matching the view model
     * constructor that newInstance calls.
     */
    public BuyerNotificationViewModel_Factory(Provider<GetBuyerOffersUseCase> provider, Provider<UserRepository> provider2) {
        this.getBuyerOffersUseCaseProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    @Override
    public BuyerNotificationViewModel get() {
        return newInstance(this.getBuyerOffersUseCaseProvider.get(), this.userRepositoryProvider.get());
    }

    public static BuyerNotificationViewModel_Factory create(Provider<GetBuyerOffersUseCase> provider, Provider<UserRepository> provider2) {
        return new BuyerNotificationViewModel_Factory(provider, provider2);
    }

    /**
     * Takes the use case itself rather than its repositories, so building the view model directly
     * needs a use case built first, for example through GetBuyerOffersUseCase_Factory.newInstance.
     */
    public static BuyerNotificationViewModel newInstance(GetBuyerOffersUseCase getBuyerOffersUseCase, UserRepository userRepository) {
        return new BuyerNotificationViewModel(getBuyerOffersUseCase, userRepository);
    }
}
