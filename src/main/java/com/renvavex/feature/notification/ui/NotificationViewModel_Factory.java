/*
 * Builds NotificationViewModel objects for Dagger from ten injected dependencies. The factory
 * keeps one Provider per dependency. get() asks each provider for a value at the moment of the
 * call and passes all ten to newInstance(), which calls the view model constructor directly.
 * create() is the static way to build the factory. newInstance() can also be called on its own
 * when the dependencies are already resolved. The parameters appear in the same order in the
 * constructor, create(), newInstance() and the view model constructor, so adding, removing or
 * reordering a dependency means changing all four together.
 */
package com.renvavex.feature.notification.ui;

import com.renvavex.core.domain.usecase.SeamlessTransactionOrchestrator;
import com.renvavex.core.repository.NotificationPurchaseRepository;
import com.renvavex.feature.ai_matching.domain.usecases.RunSupplierMatchingUseCase;
import com.renvavex.feature.notification.domain.usecases.AnalyzeBulkyNotificationsUseCase;
import com.renvavex.feature.notification.domain.usecases.GetUnreadCountUseCase;
import com.renvavex.feature.notification.domain.usecases.GetUnreadNotificationsUseCase;
import com.renvavex.feature.notification.domain.usecases.GetUserNotificationsUseCase;
import com.renvavex.feature.notification.domain.usecases.MarkAllNotificationsAsReadUseCase;
import com.renvavex.feature.notification.domain.usecases.MarkNotificationAsReadUseCase;
import com.renvavex.feature.notification.domain.usecases.SyncNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * Each Provider field is stored unresolved. Nothing is fetched from it until get() runs, so
   * every view model receives whatever the provider returns at that moment.
   */
  private final Provider<GetUserNotificationsUseCase> getUserNotificationsUseCaseProvider;

  private final Provider<GetUnreadNotificationsUseCase> getUnreadNotificationsUseCaseProvider;

  private final Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider;

  private final Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  private final Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider;

  private final Provider<SyncNotificationsUseCase> syncNotificationsUseCaseProvider;

  private final Provider<RunSupplierMatchingUseCase> runSupplierMatchingUseCaseProvider;

  /**
   * Unlike its neighbours, this dependency is a repository rather than a use case. It still
   * follows the same deferred Provider pattern.
   */
  private final Provider<NotificationPurchaseRepository> notificationPurchaseRepositoryProvider;

  private final Provider<SeamlessTransactionOrchestrator> seamlessTransactionOrchestratorProvider;

  private final Provider<AnalyzeBulkyNotificationsUseCase> analyzeBulkyNotificationsUseCaseProvider;

  /**
   * Only stores the ten providers, in the order given. No provider is called here, so constructing
   * the factory creates none of the dependencies.
   */
  public NotificationViewModel_Factory(
      Provider<GetUserNotificationsUseCase> getUserNotificationsUseCaseProvider,
      Provider<GetUnreadNotificationsUseCase> getUnreadNotificationsUseCaseProvider,
      Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider,
      Provider<SyncNotificationsUseCase> syncNotificationsUseCaseProvider,
      Provider<RunSupplierMatchingUseCase> runSupplierMatchingUseCaseProvider,
      Provider<NotificationPurchaseRepository> notificationPurchaseRepositoryProvider,
      Provider<SeamlessTransactionOrchestrator> seamlessTransactionOrchestratorProvider,
      Provider<AnalyzeBulkyNotificationsUseCase> analyzeBulkyNotificationsUseCaseProvider) {
    this.getUserNotificationsUseCaseProvider = getUserNotificationsUseCaseProvider;
    this.getUnreadNotificationsUseCaseProvider = getUnreadNotificationsUseCaseProvider;
    this.markNotificationAsReadUseCaseProvider = markNotificationAsReadUseCaseProvider;
    this.markAllNotificationsAsReadUseCaseProvider = markAllNotificationsAsReadUseCaseProvider;
    this.getUnreadCountUseCaseProvider = getUnreadCountUseCaseProvider;
    this.syncNotificationsUseCaseProvider = syncNotificationsUseCaseProvider;
    this.runSupplierMatchingUseCaseProvider = runSupplierMatchingUseCaseProvider;
    this.notificationPurchaseRepositoryProvider = notificationPurchaseRepositoryProvider;
    this.seamlessTransactionOrchestratorProvider = seamlessTransactionOrchestratorProvider;
    this.analyzeBulkyNotificationsUseCaseProvider = analyzeBulkyNotificationsUseCaseProvider;
  }

  /**
   * Each call constructs a separate NotificationViewModel. No instance is cached in this factory.
   */
  @Override
  public NotificationViewModel get() {
    // Providers are resolved left to right in declaration order, from the user notifications use
    // case to the bulky notifications analyzer. If one provider throws, the ones after it are
    // never called and no view model is built.
    return newInstance(getUserNotificationsUseCaseProvider.get(), getUnreadNotificationsUseCaseProvider.get(), markNotificationAsReadUseCaseProvider.get(), markAllNotificationsAsReadUseCaseProvider.get(), getUnreadCountUseCaseProvider.get(), syncNotificationsUseCaseProvider.get(), runSupplierMatchingUseCaseProvider.get(), notificationPurchaseRepositoryProvider.get(), seamlessTransactionOrchestratorProvider.get(), analyzeBulkyNotificationsUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same ten providers in the same order. Unlike
   * the matcher factory's create(), it returns a new factory on every call rather than a shared
   * instance.
   */
  public static NotificationViewModel_Factory create(
      Provider<GetUserNotificationsUseCase> getUserNotificationsUseCaseProvider,
      Provider<GetUnreadNotificationsUseCase> getUnreadNotificationsUseCaseProvider,
      Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider,
      Provider<SyncNotificationsUseCase> syncNotificationsUseCaseProvider,
      Provider<RunSupplierMatchingUseCase> runSupplierMatchingUseCaseProvider,
      Provider<NotificationPurchaseRepository> notificationPurchaseRepositoryProvider,
      Provider<SeamlessTransactionOrchestrator> seamlessTransactionOrchestratorProvider,
      Provider<AnalyzeBulkyNotificationsUseCase> analyzeBulkyNotificationsUseCaseProvider) {
    return new NotificationViewModel_Factory(getUserNotificationsUseCaseProvider, getUnreadNotificationsUseCaseProvider, markNotificationAsReadUseCaseProvider, markAllNotificationsAsReadUseCaseProvider, getUnreadCountUseCaseProvider, syncNotificationsUseCaseProvider, runSupplierMatchingUseCaseProvider, notificationPurchaseRepositoryProvider, seamlessTransactionOrchestratorProvider, analyzeBulkyNotificationsUseCaseProvider);
  }

  /**
   * Builds a view model from already resolved dependencies without going through any Provider. The
   * arguments reach the constructor unchanged and in the same order, so the two parameter lists
   * must stay aligned.
   */
  public static NotificationViewModel newInstance(
      GetUserNotificationsUseCase getUserNotificationsUseCase,
      GetUnreadNotificationsUseCase getUnreadNotificationsUseCase,
      MarkNotificationAsReadUseCase markNotificationAsReadUseCase,
      MarkAllNotificationsAsReadUseCase markAllNotificationsAsReadUseCase,
      GetUnreadCountUseCase getUnreadCountUseCase, SyncNotificationsUseCase syncNotificationsUseCase,
      RunSupplierMatchingUseCase runSupplierMatchingUseCase,
      NotificationPurchaseRepository notificationPurchaseRepository,
      SeamlessTransactionOrchestrator seamlessTransactionOrchestrator,
      AnalyzeBulkyNotificationsUseCase analyzeBulkyNotificationsUseCase) {
    return new NotificationViewModel(getUserNotificationsUseCase, getUnreadNotificationsUseCase, markNotificationAsReadUseCase, markAllNotificationsAsReadUseCase, getUnreadCountUseCase, syncNotificationsUseCase, runSupplierMatchingUseCase, notificationPurchaseRepository, seamlessTransactionOrchestrator, analyzeBulkyNotificationsUseCase);
  }
}
