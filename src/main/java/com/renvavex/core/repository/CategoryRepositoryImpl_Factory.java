/*
 * Builds CategoryRepositoryImpl from an Android Context and a Moshi JSON instance. create stores
 * both providers. On every call, get resolves the context first and Moshi second, then constructs
 * a new repository through newInstance.
 */
package com.renvavex.core.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public CategoryRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new CategoryRepositoryImpl_Factory(contextProvider, moshiProvider);
  }

  /**
   * Same argument order as the constructor: context, then Moshi.
   */
  public static CategoryRepositoryImpl newInstance(Context context, Moshi moshi) {
    return new CategoryRepositoryImpl(context, moshi);
  }
}
