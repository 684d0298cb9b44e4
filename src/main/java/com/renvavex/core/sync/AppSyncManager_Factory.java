/*
 * Assembles an AppSyncManager for Dagger from nine providers: the Android Context, connectivity
 * observation, five repositories, preferences and a sync DAO. The constructor or create stores the
 * providers. get() resolves all nine at call time and forwards them, in constructor order, to
 * newInstance, the single point where AppSyncManager is built. Because the factory holds providers
 * rather than instances, nothing is resolved until get() runs. Whether a manager shares a
 * repository with other objects therefore depends only on how that provider is scoped.
 */
package com.renvavex.core.sync;

import android.content.Context;

import com.renvavex.core.database.dao.SyncDao;
import com.renvavex.core.datastore.PreferencesManager;
import com.renvavex.core.network.ConnectivityObserver;
import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.NotificationRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSyncManager_Factory implements Factory<AppSyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * All nine provider fields are final and set once in the constructor, so every manager this
   * factory yields is wired from the same set of providers.
   */
  private final Provider<SyncDao> syncDaoProvider;

  public AppSyncManager_Factory(Provider<Context> contextProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SyncDao> syncDaoProvider) {
    this.contextProvider = contextProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.syncDaoProvider = syncDaoProvider;
  }

  @Override
  public AppSyncManager get() {
    // Arguments are evaluated left to right, so providers are resolved in this order. A provider
    // that throws stops construction before the later providers are called and before
    // AppSyncManager's constructor runs.
    return newInstance(contextProvider.get(), connectivityObserverProvider.get(), userRepositoryProvider.get(), agreementRepositoryProvider.get(), notificationRepositoryProvider.get(), subscriptionRepositoryProvider.get(), productRepositoryProvider.get(), preferencesManagerProvider.get(), syncDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor, used when the graph is wired. It resolves nothing, so
   * no dependency is created until get() is called.
   */
  public static AppSyncManager_Factory create(Provider<Context> contextProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SyncDao> syncDaoProvider) {
    return new AppSyncManager_Factory(contextProvider, connectivityObserverProvider, userRepositoryProvider, agreementRepositoryProvider, notificationRepositoryProvider, subscriptionRepositoryProvider, productRepositoryProvider, preferencesManagerProvider, syncDaoProvider);
  }

  /**
   * Callers that already hold instances can call this directly and skip the providers. Its
   * parameter order has to match both AppSyncManager's constructor and the order in which get()
   * passes values.
   */
  public static AppSyncManager newInstance(Context context,
      ConnectivityObserver connectivityObserver, UserRepository userRepository,
      AgreementRepository agreementRepository, NotificationRepository notificationRepository,
      SubscriptionRepository subscriptionRepository, ProductRepository productRepository,
      PreferencesManager preferencesManager, SyncDao syncDao) {
    return new AppSyncManager(context, connectivityObserver, userRepository, agreementRepository, notificationRepository, subscriptionRepository, productRepository, preferencesManager, syncDao);
  }
}
