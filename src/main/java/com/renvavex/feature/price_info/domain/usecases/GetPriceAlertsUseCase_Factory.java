/*
 * Creates GetPriceAlertsUseCase objects, which take no dependencies. create always returns the one
 * shared factory from InstanceHolder, while get and newInstance construct a fresh use case on
 * every call.
 */
package com.renvavex.feature.price_info.domain.usecases;

import dagger.internal.Factory;

public final class GetPriceAlertsUseCase_Factory implements Factory<GetPriceAlertsUseCase> {
  @Override
  public GetPriceAlertsUseCase get() {
    return newInstance();
  }

  public static GetPriceAlertsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPriceAlertsUseCase newInstance() {
    return new GetPriceAlertsUseCase();
  }

  private static final class InstanceHolder {
    private static final GetPriceAlertsUseCase_Factory INSTANCE = new GetPriceAlertsUseCase_Factory();
  }
}
