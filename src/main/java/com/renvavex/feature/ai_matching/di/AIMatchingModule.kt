/*
 * Registers Hilt providers in the application-wide singleton component, so each of the three
 * matching use cases is built once and shared, all over the same injected AIMatchRepository. Each
 * provider only wraps the repository, so a new use case needs another @Provides method here.
 */
package com.renvavex.feature.ai_matching.di

import com.renvavex.core.repository.AIMatchRepository
import com.renvavex.feature.ai_matching.domain.usecases.FindBuyerMatchesUseCase
import com.renvavex.feature.ai_matching.domain.usecases.GetBuyerMatchesUseCase
import com.renvavex.feature.ai_matching.domain.usecases.GetSupplierMatchesUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AIMatchingModule {
    
    @Provides
    @Singleton
    fun provideFindBuyerMatchesUseCase(
        repository: AIMatchRepository
    ): FindBuyerMatchesUseCase {
        return FindBuyerMatchesUseCase(repository)
    }
    
    @Provides
    @Singleton
    fun provideGetBuyerMatchesUseCase(
        repository: AIMatchRepository
    ): GetBuyerMatchesUseCase {
        return GetBuyerMatchesUseCase(repository)
    }
    
    @Provides
    @Singleton
    fun provideGetSupplierMatchesUseCase(
        repository: AIMatchRepository
    ): GetSupplierMatchesUseCase {
        return GetSupplierMatchesUseCase(repository)
    }
}
