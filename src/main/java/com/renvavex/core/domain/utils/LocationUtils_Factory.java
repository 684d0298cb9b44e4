/*
 * Makes LocationUtils objects, which need no dependencies. create hands out one shared factory
 * held in a lazily initialised nested class, while get builds a new LocationUtils on each call.
 */
package com.renvavex.core.domain.utils;

import dagger.internal.Factory;

public final class LocationUtils_Factory implements Factory<LocationUtils> {
  @Override
  public LocationUtils get() {
    return newInstance();
  }

  public static LocationUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationUtils newInstance() {
    return new LocationUtils();
  }

  private static final class InstanceHolder {
    private static final LocationUtils_Factory INSTANCE = new LocationUtils_Factory();
  }
}
