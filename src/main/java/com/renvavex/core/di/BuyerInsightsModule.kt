/*
 * Tells Hilt to supply BuyerInsightsRepositoryImpl wherever BuyerInsightsRepository is injected.
 */
package com.renvavex.core.di

import com.renvavex.core.repository.BuyerInsightsRepository
import com.renvavex.core.repository.BuyerInsightsRepositoryImpl
import dagger.Binds
import javax.inject.Singleton

/**
 * Hilt module binding BuyerInsightsRepository interface to its implementation.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class BuyerInsightsModule {

    @Binds
    @Singleton
    abstract fun bindBuyerInsightsRepository(
        impl: BuyerInsightsRepositoryImpl
    ): BuyerInsightsRepository
}
