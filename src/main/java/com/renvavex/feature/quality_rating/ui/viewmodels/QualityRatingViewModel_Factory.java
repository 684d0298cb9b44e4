/*
 * Builds QualityRatingViewModel objects for Dagger from two stored providers, one for
 * RatingRepository and one for UserRepository. On each get call it pulls one value from each
 * provider, rating first, and passes both to the view model constructor through newInstance.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels;

import com.renvavex.core.repository.RatingRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityRatingViewModel_Factory implements Factory<QualityRatingViewModel> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public QualityRatingViewModel_Factory(Provider<RatingRepository> ratingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public QualityRatingViewModel get() {
    // A new view model is made on every call. Whether the repositories are shared between view
    // models depends on how the two providers are scoped.
    return newInstance(ratingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static QualityRatingViewModel_Factory create(
      Provider<RatingRepository> ratingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new QualityRatingViewModel_Factory(ratingRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Takes ready repositories directly, for callers that already hold them.
   */
  public static QualityRatingViewModel newInstance(RatingRepository ratingRepository,
      UserRepository userRepository) {
    return new QualityRatingViewModel(ratingRepository, userRepository);
  }
}
