/*
 * Supplies ProfileRepositoryImpl to Dagger. The repository takes no dependencies, so get() and
 * newInstance() each construct a new one on every call.
 */
package com.renvavex.feature_profile.data.repository;

import dagger.internal.Factory;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  @Override
  public ProfileRepositoryImpl get() {
    return newInstance();
  }

  public static ProfileRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileRepositoryImpl newInstance() {
    return new ProfileRepositoryImpl();
  }

  /**
   * Holder class: the single factory is created on the first create() call and shared after that.
   */
  private static final class InstanceHolder {
    private static final ProfileRepositoryImpl_Factory INSTANCE = new ProfileRepositoryImpl_Factory();
  }
}
