/*
 * Declares a category tree read through flows: top-level sectors, direct children by parent id,
 * lookup by id, text search, and id lists of descendants or ancestors.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.CategoryModel
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getSectors(): Flow<List<CategoryModel>>
    fun getSubCategories(parentId: String): Flow<List<CategoryModel>>
    fun getCategoryById(categoryId: String): Flow<CategoryModel?>
    fun searchCategories(query: String): Flow<List<CategoryModel>>
    fun getAllDescendantIds(parentId: String): Flow<List<String>>
    fun getAncestorIds(categoryId: String): Flow<List<String>>
}
