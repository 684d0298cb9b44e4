/*
 * Builds ConsultationViewModel objects from a consultation repository and a user repository
 * supplied by Dagger providers. create captures the providers, get resolves both on each request
 * and passes them to newInstance, and newInstance calls the constructor directly. Tests or other
 * callers with ready repositories can use newInstance without providers.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.ConsultationRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultationViewModel_Factory implements Factory<ConsultationViewModel> {
  private final Provider<ConsultationRepository> consultationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ConsultationViewModel_Factory(
      Provider<ConsultationRepository> consultationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.consultationRepositoryProvider = consultationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConsultationViewModel get() {
    // The consultation repository is obtained first and the user repository second, mirroring the
    // constructor's parameters. Because newInstance uses new, no instance is reused between calls.
    return newInstance(consultationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ConsultationViewModel_Factory create(
      Provider<ConsultationRepository> consultationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConsultationViewModel_Factory(consultationRepositoryProvider, userRepositoryProvider);
  }

  public static ConsultationViewModel newInstance(ConsultationRepository consultationRepository,
      UserRepository userRepository) {
    return new ConsultationViewModel(consultationRepository, userRepository);
  }
}
