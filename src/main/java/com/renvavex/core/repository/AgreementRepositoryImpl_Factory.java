/*
 * Assembles AgreementRepositoryImpl from seven dependencies: the agreement DAO, the API service,
 * the notification, price info and product repositories, the preferences manager and the audit
 * logger. create stores one provider per dependency and resolves none of them. get resolves all
 * seven on each call and passes them to newInstance, which forwards them unchanged to the
 * repository constructor. Adding or removing a dependency means changing the fields, the
 * constructor, create, get and newInstance together, keeping one order throughout.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.AgreementDao;
import com.renvavex.core.datastore.PreferencesManager;
import com.renvavex.core.domain.services.AuditLogger;
import com.renvavex.core.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementRepositoryImpl_Factory implements Factory<AgreementRepositoryImpl> {
  private final Provider<AgreementDao> agreementDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PriceInfoRepository> priceInfoRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuditLogger> auditLoggerProvider;

  /**
   * Only stores the providers; no dependency is created until get is called.
   */
  public AgreementRepositoryImpl_Factory(Provider<AgreementDao> agreementDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PriceInfoRepository> priceInfoRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuditLogger> auditLoggerProvider) {
    this.agreementDaoProvider = agreementDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.priceInfoRepositoryProvider = priceInfoRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.auditLoggerProvider = auditLoggerProvider;
  }

  @Override
  public AgreementRepositoryImpl get() {
    // Providers are resolved left to right, so the agreement DAO is obtained first and the audit
    // logger last. A provider that throws stops construction before any later provider is asked.
    return newInstance(agreementDaoProvider.get(), apiServiceProvider.get(), notificationRepositoryProvider.get(), priceInfoRepositoryProvider.get(), productRepositoryProvider.get(), preferencesManagerProvider.get(), auditLoggerProvider.get());
  }

  public static AgreementRepositoryImpl_Factory create(Provider<AgreementDao> agreementDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PriceInfoRepository> priceInfoRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuditLogger> auditLoggerProvider) {
    return new AgreementRepositoryImpl_Factory(agreementDaoProvider, apiServiceProvider, notificationRepositoryProvider, priceInfoRepositoryProvider, productRepositoryProvider, preferencesManagerProvider, auditLoggerProvider);
  }

  /**
   * Parameter order matches the repository constructor exactly, and every argument is passed
   * straight through with no checks or defaults.
   */
  public static AgreementRepositoryImpl newInstance(AgreementDao agreementDao,
      ApiService apiService, NotificationRepository notificationRepository,
      PriceInfoRepository priceInfoRepository, ProductRepository productRepository,
      PreferencesManager preferencesManager, AuditLogger auditLogger) {
    return new AgreementRepositoryImpl(agreementDao, apiService, notificationRepository, priceInfoRepository, productRepository, preferencesManager, auditLogger);
  }
}
