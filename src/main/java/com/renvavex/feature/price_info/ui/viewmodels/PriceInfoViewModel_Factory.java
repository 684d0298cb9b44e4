/*
 * Constructs PriceInfoViewModel for Dagger from eight dependencies: four price-info use cases, the
 * user, location and category repositories, and a subscription gate checker. Each dependency is
 * held as a Provider in a final field. get() resolves all eight and forwards them to newInstance,
 * which calls the view model's constructor. create() builds a factory from the providers, and
 * newInstance serves callers that already hold resolved instances. The argument order is the same
 * in the constructor, create(), newInstance and the view model constructor, so adding or
 * reordering a dependency means updating all four together.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import com.renvavex.core.domain.usecases.SubscriptionGateChecker;
import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.price_info.domain.usecases.DownloadPriceInfoUseCase;
import com.renvavex.feature.price_info.domain.usecases.GetCurrentPriceInfoUseCase;
import com.renvavex.feature.price_info.domain.usecases.GetPriceInfoByLocationUseCase;
import com.renvavex.feature.price_info.domain.usecases.SearchPriceInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceInfoViewModel_Factory implements Factory<PriceInfoViewModel> {
  /**
   * The providers are stored without being resolved, so building the factory builds no use case or
   * repository. Nothing is fetched until get() runs.
   */
  private final Provider<GetCurrentPriceInfoUseCase> getCurrentPriceInfoUseCaseProvider;

  private final Provider<GetPriceInfoByLocationUseCase> getPriceInfoByLocationUseCaseProvider;

  private final Provider<DownloadPriceInfoUseCase> downloadPriceInfoUseCaseProvider;

  private final Provider<SearchPriceInfoUseCase> searchPriceInfoUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider;

  public PriceInfoViewModel_Factory(
      Provider<GetCurrentPriceInfoUseCase> getCurrentPriceInfoUseCaseProvider,
      Provider<GetPriceInfoByLocationUseCase> getPriceInfoByLocationUseCaseProvider,
      Provider<DownloadPriceInfoUseCase> downloadPriceInfoUseCaseProvider,
      Provider<SearchPriceInfoUseCase> searchPriceInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    this.getCurrentPriceInfoUseCaseProvider = getCurrentPriceInfoUseCaseProvider;
    this.getPriceInfoByLocationUseCaseProvider = getPriceInfoByLocationUseCaseProvider;
    this.downloadPriceInfoUseCaseProvider = downloadPriceInfoUseCaseProvider;
    this.searchPriceInfoUseCaseProvider = searchPriceInfoUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.subscriptionGateCheckerProvider = subscriptionGateCheckerProvider;
  }

  @Override
  public PriceInfoViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in field order. If
    // any of them throws, the exception leaves get() and no view model is created.
    return newInstance(getCurrentPriceInfoUseCaseProvider.get(), getPriceInfoByLocationUseCaseProvider.get(), downloadPriceInfoUseCaseProvider.get(), searchPriceInfoUseCaseProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get(), categoryRepositoryProvider.get(), subscriptionGateCheckerProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static PriceInfoViewModel_Factory create(
      Provider<GetCurrentPriceInfoUseCase> getCurrentPriceInfoUseCaseProvider,
      Provider<GetPriceInfoByLocationUseCase> getPriceInfoByLocationUseCaseProvider,
      Provider<DownloadPriceInfoUseCase> downloadPriceInfoUseCaseProvider,
      Provider<SearchPriceInfoUseCase> searchPriceInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    return new PriceInfoViewModel_Factory(getCurrentPriceInfoUseCaseProvider, getPriceInfoByLocationUseCaseProvider, downloadPriceInfoUseCaseProvider, searchPriceInfoUseCaseProvider, userRepositoryProvider, locationRepositoryProvider, categoryRepositoryProvider, subscriptionGateCheckerProvider);
  }

  /**
   * All eight parameter types differ, so passing arguments out of order fails to compile instead
   * of wiring the wrong dependency into the view model.
   */
  public static PriceInfoViewModel newInstance(GetCurrentPriceInfoUseCase getCurrentPriceInfoUseCase,
      GetPriceInfoByLocationUseCase getPriceInfoByLocationUseCase,
      DownloadPriceInfoUseCase downloadPriceInfoUseCase,
      SearchPriceInfoUseCase searchPriceInfoUseCase, UserRepository userRepository,
      LocationRepository locationRepository, CategoryRepository categoryRepository,
      SubscriptionGateChecker subscriptionGateChecker) {
    return new PriceInfoViewModel(getCurrentPriceInfoUseCase, getPriceInfoByLocationUseCase, downloadPriceInfoUseCase, searchPriceInfoUseCase, userRepository, locationRepository, categoryRepository, subscriptionGateChecker);
  }
}
