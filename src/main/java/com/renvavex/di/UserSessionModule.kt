package com.renvavex.di

import com.renvavex.core.utils.UserSession
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object UserSessionModule {
    @Provides
    @Singleton
    fun provideUserSession(): UserSession {
        // UserSession is a Kotlin object, so every injection receives that one instance.
        return UserSession
    }
}
