/*
 * Display item for one category, where only id and name are required.
 */
package com.renvavex.feature.product_posting.ui.screens

data class ProductCategory(
    val id: String,
    val name: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val productCount: Int? = null,
    val parentCategoryId: String? = null,
    val isActive: Boolean = true
)
