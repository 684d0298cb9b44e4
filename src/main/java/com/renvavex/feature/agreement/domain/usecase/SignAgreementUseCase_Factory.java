/*
 * Creates SignAgreementUseCase objects for Dagger from an AgreementRepository provider and a
 * NotificationRepository provider. The providers are stored at construction and only resolved
 * inside get, which then delegates to newInstance.
 */
package com.renvavex.feature.agreement.domain.usecase;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignAgreementUseCase_Factory implements Factory<SignAgreementUseCase> {
  private final Provider<AgreementRepository> repositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SignAgreementUseCase_Factory(Provider<AgreementRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public SignAgreementUseCase get() {
    // Argument order follows the use case constructor, with the agreement repository first and the
    // notification repository second; the two have different types, so a swap would not compile.
    return newInstance(repositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static SignAgreementUseCase_Factory create(
      Provider<AgreementRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SignAgreementUseCase_Factory(repositoryProvider, notificationRepositoryProvider);
  }

  public static SignAgreementUseCase newInstance(AgreementRepository repository,
      NotificationRepository notificationRepository) {
    return new SignAgreementUseCase(repository, notificationRepository);
  }
}
