/*
 * A no-op category callback: accepts a CategoryModel and ignores it.
 */
package com.renvavex.feature.promotion.ui.screens

import com.renvavex.core.domain.models.CategoryModel

private object BoostFormCategoryCallback10 : (CategoryModel) -> Unit {
    override fun invoke(it: CategoryModel) {}
}
