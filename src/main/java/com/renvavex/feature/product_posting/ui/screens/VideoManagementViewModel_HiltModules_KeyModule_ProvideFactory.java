/*
 * Provides the VideoManagementViewModel key string from
 * VideoManagementViewModel_HiltModules.KeyModule through a Dagger factory. The factory is
 * stateless, so create returns a single instance kept in InstanceHolder, built when that class
 * first loads. provide passes the key through a non-null check.
 */
package com.renvavex.feature.product_posting.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
