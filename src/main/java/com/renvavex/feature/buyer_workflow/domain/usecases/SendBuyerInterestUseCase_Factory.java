/*
 * Builds SendBuyerInterestUseCase for Dagger from a product repository provider and a notification
 * repository provider. Each get() resolves both and passes them to newInstance, which constructs a
 * fresh use case.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;
import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendBuyerInterestUseCase_Factory implements Factory<SendBuyerInterestUseCase> {
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<ProductRepository> productRepositoryProvider;

    /**
     * The product provider comes first to match the use case constructor, even though the fields
     * are declared with notification first.
     */
    public SendBuyerInterestUseCase_Factory(Provider<ProductRepository> provider, Provider<NotificationRepository> provider2) {
        this.productRepositoryProvider = provider;
        this.notificationRepositoryProvider = provider2;
    }

    @Override
    public SendBuyerInterestUseCase get() {
        return newInstance(this.productRepositoryProvider.get(), this.notificationRepositoryProvider.get());
    }

    /**
     * Returns a new factory on each call, unlike the no-argument factories, which share one
     * instance.
     */
    public static SendBuyerInterestUseCase_Factory create(Provider<ProductRepository> provider, Provider<NotificationRepository> provider2) {
        return new SendBuyerInterestUseCase_Factory(provider, provider2);
    }

    public static SendBuyerInterestUseCase newInstance(ProductRepository productRepository, NotificationRepository notificationRepository) {
        return new SendBuyerInterestUseCase(productRepository, notificationRepository);
    }
}
