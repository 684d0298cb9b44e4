/*
 * Supplies ChatRepositoryImpl objects built from the chat DAO and the API service. create keeps
 * the two providers, and get resolves the DAO and then the service each time it is called, so
 * every get yields a new repository. newInstance builds one directly from objects the caller
 * already holds.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.ChatDao;
import com.renvavex.core.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ChatRepositoryImpl_Factory(Provider<ChatDao> chatDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    return newInstance(chatDaoProvider.get(), apiServiceProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider<ChatDao> chatDaoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ChatRepositoryImpl_Factory(chatDaoProvider, apiServiceProvider);
  }

  public static ChatRepositoryImpl newInstance(ChatDao chatDao, ApiService apiService) {
    return new ChatRepositoryImpl(chatDao, apiService);
  }
}
