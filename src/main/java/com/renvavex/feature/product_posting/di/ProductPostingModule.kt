/*
 * Hilt module installed in the ViewModel component that supplies CreateProductUseCase, built from
 * whatever ProductRepository the graph provides.
 */
package com.renvavex.feature.product_posting.di

import com.renvavex.core.repository.ProductRepository
import com.renvavex.feature.product_posting.domain.usecases.CreateProductUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class ProductPostingModule {

    companion object {
        /**
         * Unscoped, so each injection point gets a new use case instance.
         */
        @Provides
        fun provideCreateProductUseCase(repository: ProductRepository): CreateProductUseCase {
            return CreateProductUseCase(repository)
        }
    }
}
