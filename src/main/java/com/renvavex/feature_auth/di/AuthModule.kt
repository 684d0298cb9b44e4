/*
 * Binds AuthRepository to AuthRepositoryImpl in the singleton component, so every injection of the
 * interface gets one shared implementation for the application's lifetime.
 */
package com.renvavex.feature_auth.di

import com.renvavex.feature_auth.data.repository.AuthRepositoryImpl
import com.renvavex.feature_auth.domain.repository.AuthRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthModule {

    @Singleton
    @Binds
    abstract fun bindAuthRepository(
        authRepositoryImpl: AuthRepositoryImpl
    ): AuthRepository
}
