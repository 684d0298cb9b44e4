/*
 * Builds SubscribeForNeedViewModel for Dagger from four providers: the subscription-creating use
 * case, the user session, the subscription repository and the notification credit service. get()
 * resolves all four on every call, in constructor order. newInstance passes them straight to the
 * view model constructor, so each call yields a new view model.
 */
package com.renvavex.feature.buyer_workflow.ui;

import com.renvavex.core.domain.services.NotificationCreditService;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.utils.UserSession;
import com.renvavex.feature.buyer_workflow.domain.usecases.CreateBuyerSubscriptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeForNeedViewModel_Factory implements Factory<SubscribeForNeedViewModel> {
    private final Provider<CreateBuyerSubscriptionUseCase> createBuyerSubscriptionUseCaseProvider;
    private final Provider<NotificationCreditService> notificationCreditServiceProvider;
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    private final Provider<UserSession> userSessionProvider;

    /**
     * The parameter order is use case, session, repository, credit service, which differs from the
     * field declaration order; create() and newInstance use this same order.
     */
    public SubscribeForNeedViewModel_Factory(Provider<CreateBuyerSubscriptionUseCase> provider, Provider<UserSession> provider2, Provider<SubscriptionRepository> provider3, Provider<NotificationCreditService> provider4) {
        this.createBuyerSubscriptionUseCaseProvider = provider;
        this.userSessionProvider = provider2;
        this.subscriptionRepositoryProvider = provider3;
        this.notificationCreditServiceProvider = provider4;
    }

    @Override
    public SubscribeForNeedViewModel get() {
        // Java evaluates arguments left to right, so the use case is obtained before the session,
        // the repository and the credit service.
        return newInstance(this.createBuyerSubscriptionUseCaseProvider.get(), this.userSessionProvider.get(), this.subscriptionRepositoryProvider.get(), this.notificationCreditServiceProvider.get());
    }

    public static SubscribeForNeedViewModel_Factory create(Provider<CreateBuyerSubscriptionUseCase> provider, Provider<UserSession> provider2, Provider<SubscriptionRepository> provider3, Provider<NotificationCreditService> provider4) {
        return new SubscribeForNeedViewModel_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Direct construction needs a ready CreateBuyerSubscriptionUseCase, which itself takes a
     * subscription repository and a notification repository.
     */
    public static SubscribeForNeedViewModel newInstance(CreateBuyerSubscriptionUseCase createBuyerSubscriptionUseCase, UserSession userSession, SubscriptionRepository subscriptionRepository, NotificationCreditService notificationCreditService) {
        return new SubscribeForNeedViewModel(createBuyerSubscriptionUseCase, userSession, subscriptionRepository, notificationCreditService);
    }
}
