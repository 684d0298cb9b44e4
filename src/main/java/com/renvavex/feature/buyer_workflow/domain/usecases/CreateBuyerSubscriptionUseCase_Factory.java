/*
 * Builds CreateBuyerSubscriptionUseCase for Dagger from two repository providers. get() pulls a
 * subscription repository and a notification repository and passes them to newInstance, which
 * calls the constructor directly, so each get() yields a new use case.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;
import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateBuyerSubscriptionUseCase_Factory implements Factory<CreateBuyerSubscriptionUseCase> {
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    /**
     * Arguments come in constructor order, subscription first and notification second, which
     * differs from the field order above; create() keeps the same order.
     */
    public CreateBuyerSubscriptionUseCase_Factory(Provider<SubscriptionRepository> provider, Provider<NotificationRepository> provider2) {
        this.subscriptionRepositoryProvider = provider;
        this.notificationRepositoryProvider = provider2;
    }

    @Override
    public CreateBuyerSubscriptionUseCase get() {
        // The providers are asked on every call rather than when the factory is built, so whatever
        // they return decides whether repositories are reused.
        return newInstance(this.subscriptionRepositoryProvider.get(), this.notificationRepositoryProvider.get());
    }

    public static CreateBuyerSubscriptionUseCase_Factory create(Provider<SubscriptionRepository> provider, Provider<NotificationRepository> provider2) {
        return new CreateBuyerSubscriptionUseCase_Factory(provider, provider2);
    }

    public static CreateBuyerSubscriptionUseCase newInstance(SubscriptionRepository subscriptionRepository, NotificationRepository notificationRepository) {
        return new CreateBuyerSubscriptionUseCase(subscriptionRepository, notificationRepository);
    }
}
