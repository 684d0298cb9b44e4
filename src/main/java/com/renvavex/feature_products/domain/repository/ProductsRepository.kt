package com.renvavex.feature_products.domain.repository

/**
 * عقد مستودع المنتجات على طبقة الدومين (نسخة مبدئية).
 *
 * Interface: ProductsRepository
 */
interface ProductsRepository
