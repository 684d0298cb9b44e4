/*
 * Builds BuyerNotificationInboxViewModel for Dagger from a notification repository provider. Each
 * get() resolves the provider and constructs a new view model.
 */
package com.renvavex.feature.buyer_workflow.ui;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerNotificationInboxViewModel_Factory implements Factory<BuyerNotificationInboxViewModel> {
    private final Provider<NotificationRepository> notificationRepositoryProvider;

    public BuyerNotificationInboxViewModel_Factory(Provider<NotificationRepository> provider) {
        this.notificationRepositoryProvider = provider;
    }

    @Override
    public BuyerNotificationInboxViewModel get() {
        // Because each call creates a new view model, any lifetime or reuse is decided by whoever
        // calls get(), not by this factory.
        return newInstance(this.notificationRepositoryProvider.get());
    }

    public static BuyerNotificationInboxViewModel_Factory create(Provider<NotificationRepository> provider) {
        return new BuyerNotificationInboxViewModel_Factory(provider);
    }

    /**
     * Lets code that already holds a repository build the view model directly.
     */
    public static BuyerNotificationInboxViewModel newInstance(NotificationRepository notificationRepository) {
        return new BuyerNotificationInboxViewModel(notificationRepository);
    }
}
