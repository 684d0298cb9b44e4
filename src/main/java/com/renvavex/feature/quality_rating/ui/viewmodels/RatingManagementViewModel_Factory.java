/*
 * Supplies RatingManagementViewModel instances to Dagger through a no-argument constructor. One
 * stateless factory, obtained through create, is shared. get builds a new view model on each call.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels;

import dagger.internal.Factory;

public final class RatingManagementViewModel_Factory implements Factory<RatingManagementViewModel> {
  @Override
  public RatingManagementViewModel get() {
    return newInstance();
  }

  /**
   * Returns the shared instance held in InstanceHolder.
   */
  public static RatingManagementViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingManagementViewModel newInstance() {
    return new RatingManagementViewModel();
  }

  private static final class InstanceHolder {
    private static final RatingManagementViewModel_Factory INSTANCE = new RatingManagementViewModel_Factory();
  }
}
