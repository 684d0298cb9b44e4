/*
 * Callback that accepts a category and ignores it, for slots needing no action.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.core.domain.models.CategoryModel

internal object GlobalSearchCategoryNoOp : (CategoryModel) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") category: CategoryModel) {}
}
