/*
 * Builds AgreementViewModel instances from nine dependencies: four agreement use cases and five
 * repositories covering agreements, users, notifications, products and chat. The factory stores
 * one Provider per dependency at construction, resolves all nine in get and passes them to
 * newInstance, which calls the view model constructor. The create method is a static wrapper
 * around the constructor, and newInstance lets callers that already hold the objects skip the
 * providers.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.ChatRepository;
import com.renvavex.core.repository.NotificationRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.agreement.domain.usecase.CreateAgreementUseCase;
import com.renvavex.feature.agreement.domain.usecase.GetUserAgreementsUseCase;
import com.renvavex.feature.agreement.domain.usecase.SignAgreementUseCase;
import com.renvavex.feature.agreement.domain.usecases.GetAgreementByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementViewModel_Factory implements Factory<AgreementViewModel> {
  /**
   * The providers for the four use cases come first, in the same order as the view model
   * constructor's parameters.
   */
  private final Provider<GetUserAgreementsUseCase> getUserAgreementsUseCaseProvider;

  private final Provider<GetAgreementByIdUseCase> getAgreementByIdUseCaseProvider;

  private final Provider<CreateAgreementUseCase> createAgreementUseCaseProvider;

  private final Provider<SignAgreementUseCase> signAgreementUseCaseProvider;

  /**
   * The five repository providers follow the use cases; this agreement repository is injected
   * alongside use cases that also take one.
   */
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until get, so building the
   * factory creates no dependency.
   */
  public AgreementViewModel_Factory(Provider<GetUserAgreementsUseCase> getUserAgreementsUseCaseProvider,
      Provider<GetAgreementByIdUseCase> getAgreementByIdUseCaseProvider,
      Provider<CreateAgreementUseCase> createAgreementUseCaseProvider,
      Provider<SignAgreementUseCase> signAgreementUseCaseProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    // The fields are final and set once here, so a factory always resolves from the same nine
    // providers.
    this.getUserAgreementsUseCaseProvider = getUserAgreementsUseCaseProvider;
    this.getAgreementByIdUseCaseProvider = getAgreementByIdUseCaseProvider;
    this.createAgreementUseCaseProvider = createAgreementUseCaseProvider;
    this.signAgreementUseCaseProvider = signAgreementUseCaseProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public AgreementViewModel get() {
    // Each get resolves all nine providers in constructor order and returns a new view model; if,
    // for example, userRepositoryProvider is unscoped, every view model gets its own
    // UserRepository. Changing the constructor's parameter list requires updating this call,
    // create and newInstance together.
    return newInstance(getUserAgreementsUseCaseProvider.get(), getAgreementByIdUseCaseProvider.get(), createAgreementUseCaseProvider.get(), signAgreementUseCaseProvider.get(), agreementRepositoryProvider.get(), userRepositoryProvider.get(), notificationRepositoryProvider.get(), productRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and takes the providers in the same
   * order.
   */
  public static AgreementViewModel_Factory create(
      Provider<GetUserAgreementsUseCase> getUserAgreementsUseCaseProvider,
      Provider<GetAgreementByIdUseCase> getAgreementByIdUseCaseProvider,
      Provider<CreateAgreementUseCase> createAgreementUseCaseProvider,
      Provider<SignAgreementUseCase> signAgreementUseCaseProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new AgreementViewModel_Factory(getUserAgreementsUseCaseProvider, getAgreementByIdUseCaseProvider, createAgreementUseCaseProvider, signAgreementUseCaseProvider, agreementRepositoryProvider, userRepositoryProvider, notificationRepositoryProvider, productRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * This direct construction path takes dependencies that are already resolved and forwards them
   * unchanged, in the same order.
   */
  public static AgreementViewModel newInstance(
      GetUserAgreementsUseCase getUserAgreementsUseCase,
      GetAgreementByIdUseCase getAgreementByIdUseCase,
      CreateAgreementUseCase createAgreementUseCase, SignAgreementUseCase signAgreementUseCase,
      AgreementRepository agreementRepository, UserRepository userRepository,
      NotificationRepository notificationRepository, ProductRepository productRepository,
      ChatRepository chatRepository) {
    return new AgreementViewModel(getUserAgreementsUseCase, getAgreementByIdUseCase, createAgreementUseCase, signAgreementUseCase, agreementRepository, userRepository, notificationRepository, productRepository, chatRepository);
  }
}
