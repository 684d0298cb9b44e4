/*
 * Hilt module that binds UserSession as an application-wide singleton by returning the existing
 * UserSession object instead of building a new one.
 */
package com.renvavex.di

import com.renvavex.core.utils.UserSession
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserSessionModule {
    @Provides
    @Singleton
    fun provideUserSession(): UserSession {
        return UserSession
    }
}
