/*
 * Binds LocalDataSource to LocalDataSourceImpl as one app-wide instance, which DataSourceModule
 * then passes to the remote source.
 */
package com.renvavex.app.di

import com.renvavex.core.datasource.LocalDataSource
import com.renvavex.core.datasource.LocalDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LocalDataModule {

    @Binds
    @Singleton
    abstract fun bindLocalDataSource(impl: LocalDataSourceImpl): LocalDataSource
}
