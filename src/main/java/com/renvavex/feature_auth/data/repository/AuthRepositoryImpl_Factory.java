/*
 * Builds AuthRepositoryImpl for Dagger from three providers, one for each constructor dependency:
 * the user repository, the eID service and the audit logger. create() only stores the providers,
 * so nothing is resolved until get() runs. newInstance calls the constructor directly and serves
 * callers that already hold all three dependencies.
 */
package com.renvavex.feature_auth.data.repository;

import com.renvavex.core.domain.services.AuditLogger;
import com.renvavex.core.domain.services.EidService;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EidService> eidServiceProvider;

  private final Provider<AuditLogger> auditLoggerProvider;

  public AuthRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<EidService> eidServiceProvider, Provider<AuditLogger> auditLoggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.eidServiceProvider = eidServiceProvider;
    this.auditLoggerProvider = auditLoggerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call resolves all three providers in constructor-argument order. Whether a value is
    // shared or new depends on its binding, not on this factory.
    return newInstance(userRepositoryProvider.get(), eidServiceProvider.get(), auditLoggerProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<EidService> eidServiceProvider,
      Provider<AuditLogger> auditLoggerProvider) {
    return new AuthRepositoryImpl_Factory(userRepositoryProvider, eidServiceProvider, auditLoggerProvider);
  }

  public static AuthRepositoryImpl newInstance(UserRepository userRepository, EidService eidService,
      AuditLogger auditLogger) {
    return new AuthRepositoryImpl(userRepository, eidService, auditLogger);
  }
}
