/*
 * Builds AIMatchRepositoryImpl from an AIMatchDao provider. create stores the provider, and each
 * get call resolves the DAO and constructs a new repository around it through newInstance.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.AIMatchDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AIMatchRepositoryImpl_Factory implements Factory<AIMatchRepositoryImpl> {
  private final Provider<AIMatchDao> aiMatchDaoProvider;

  public AIMatchRepositoryImpl_Factory(Provider<AIMatchDao> aiMatchDaoProvider) {
    this.aiMatchDaoProvider = aiMatchDaoProvider;
  }

  @Override
  public AIMatchRepositoryImpl get() {
    return newInstance(aiMatchDaoProvider.get());
  }

  public static AIMatchRepositoryImpl_Factory create(Provider<AIMatchDao> aiMatchDaoProvider) {
    return new AIMatchRepositoryImpl_Factory(aiMatchDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold a DAO.
   */
  public static AIMatchRepositoryImpl newInstance(AIMatchDao aiMatchDao) {
    return new AIMatchRepositoryImpl(aiMatchDao);
  }
}
