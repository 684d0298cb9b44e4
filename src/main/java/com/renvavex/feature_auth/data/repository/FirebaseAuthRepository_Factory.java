/*
 * Supplies FirebaseAuthRepository, which takes no dependencies. create() always returns one shared
 * factory, and each get() builds a new repository.
 */
package com.renvavex.feature_auth.data.repository;

import dagger.internal.Factory;

public final class FirebaseAuthRepository_Factory implements Factory<FirebaseAuthRepository> {
  @Override
  public FirebaseAuthRepository get() {
    return newInstance();
  }

  public static FirebaseAuthRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuthRepository newInstance() {
    return new FirebaseAuthRepository();
  }

  /**
   * Nested holder class, so the shared factory is built only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FirebaseAuthRepository_Factory INSTANCE = new FirebaseAuthRepository_Factory();
  }
}
