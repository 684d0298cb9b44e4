package com.renvavex.feature_products.data.repository

import com.renvavex.feature_products.domain.repository.ProductsRepository
import javax.inject.Inject

/**
 * تنفيذ مستودع المنتجات (نسخة مبدئية).
 *
 * Class: ProductsRepositoryImpl
 * Purpose: Placeholder implementation for the Products domain.
 *
 * @see ProductsRepository
 */
class ProductsRepositoryImpl @Inject constructor(
) : ProductsRepository
