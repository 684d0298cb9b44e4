package com.renvavex.core.di;

import android.content.Context;

import com.renvavex.core.network.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ConnectivityObserver that AppModule builds.
 */
public final class AppModule_ProvideConnectivityObserverFactory implements Factory<ConnectivityObserver> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityObserver get() {
    return provideConnectivityObserver(contextProvider.get());
  }

  public static AppModule_ProvideConnectivityObserverFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityObserverFactory(contextProvider);
  }

  public static ConnectivityObserver provideConnectivityObserver(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectivityObserver(context));
  }
}
