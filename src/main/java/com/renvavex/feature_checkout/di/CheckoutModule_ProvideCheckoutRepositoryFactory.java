/*
 * Supplies Dagger with a CheckoutRepository by calling provideCheckoutRepository on the
 * CheckoutModule singleton. The factory holds no state, so create() hands back one shared
 * instance.
 */
package com.renvavex.feature_checkout.di;

import com.renvavex.feature_checkout.domain.repository.CheckoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutModule_ProvideCheckoutRepositoryFactory implements Factory<CheckoutRepository> {
  @Override
  public CheckoutRepository get() {
    return provideCheckoutRepository();
  }

  public static CheckoutModule_ProvideCheckoutRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutRepository provideCheckoutRepository() {
    // A null returned by the module method is rejected here with an exception instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(CheckoutModule.INSTANCE.provideCheckoutRepository());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first call to create(), because the holder class is initialised only then.
     */
    private static final CheckoutModule_ProvideCheckoutRepositoryFactory INSTANCE = new CheckoutModule_ProvideCheckoutRepositoryFactory();
  }
}
