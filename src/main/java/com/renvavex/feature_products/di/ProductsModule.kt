package com.renvavex.feature_products.di

import dagger.Module

/**
 * Abstract module with no bindings; it adds nothing to the graph.
 */
@Module
abstract class ProductsModule
