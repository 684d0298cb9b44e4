package com.renvavex.core.di

import com.renvavex.core.sync.AppSyncManager
import com.renvavex.core.sync.SyncManager

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt module that provides the default [SyncManager] implementation.
 *
 * Replacing the binding only requires swapping the implementation class
 * in this module.
 */
@Module
@InstallIn(SingletonComponent::class)
interface SyncModule {

    @Binds
    @Singleton
    fun bindSyncManager(impl: AppSyncManager): SyncManager
}
