/*
 * Builds the advanced search screen's lazy list as a function on LazyListScope, so an instance can
 * be passed wherever list content is expected. Each call reads the current uiState value. It then
 * emits eight fixed form items, followed by the product, requirement and price info sections, each
 * only when its list is non-empty. An optional no-results warning and an error row come last.
 * Clicks leave through the constructor callbacks, while the form sections get the view model and
 * state directly.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchState
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel

/**
 * قسم محتوى قائمة البحث - يحتوي على جميع العناصر
 */
internal class AdvancedSearchLazyContent(
    private val uiState: State<AdvancedSearchState>,
    private val viewModel: AdvancedSearchViewModel,
    private val onProductClick: (String) -> Unit,
    private val onRequirementClick: (String) -> Unit,
    private val onManageSubscriptions: () -> Unit,
    private val userType: String,
    private val onPostRequirement: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Item order here is the on-screen order. State is read when this runs, so sections appear or
     * vanish as the lists change. The error row is added last whenever error is non-null, even
     * next to results or the warning.
     */
    override fun invoke(lazyListScope: LazyListScope): Unit = with(lazyListScope) {
        // زر صيغة الأسعار - أعلى الصفحة
        item { AdvancedSearchPriceFormulaButtonSection(uiState, viewModel) }

        // شريط البحث
        item { AdvancedSearchQueryFieldSection(uiState, viewModel) }

        // حقل أقل سعر
        item { AdvancedSearchMinPriceField(uiState, viewModel) }

        // نوع البحث
        item { AdvancedSearchTypeDropdownSection(uiState, viewModel) }

        // الأصناف المتاحة
        item { AdvancedSearchCategoryChipsSection(uiState, viewModel) }

        // مؤشر التحميل
        item { AdvancedSearchLoadingIndicator(uiState, viewModel) }

        // زر البحث
        item { AdvancedSearchButtonSection(viewModel, uiState) }

        // فاصل قبل النتائج
        item { AdvancedSearchResultsDivider() }

        // عرض النتائج - المنتجات
        if (uiState.value.searchResultsProducts.isNotEmpty()) {
            item { AdvancedSearchProductsHeader(uiState) }
            // Each row maps the clicked product to its id before calling onProductClick.
            items(uiState.value.searchResultsProducts) { product ->
                AdvancedSearchProductItem(
                    product = product,
                    onClick = { clickedProduct -> onProductClick(clickedProduct.id) }
                )
            }
        }

        // عرض النتائج - المتطلبات
        if (uiState.value.searchResultsRequirements.isNotEmpty()) {
            item { AdvancedSearchRequirementsHeader(uiState) }
            // onRequirementClick is handed over unchanged, so the row itself supplies the string
            // passed out.
            items(uiState.value.searchResultsRequirements) { requirement ->
                AdvancedSearchRequirementItem(
                    requirement = requirement,
                    onClick = onRequirementClick
                )
            }
        }

        // عرض النتائج - معلومات الأسعار
        if (uiState.value.searchResultsPriceInfo.isNotEmpty()) {
            item { AdvancedSearchPriceInfoHeader(uiState) }
            items(uiState.value.searchResultsPriceInfo) { priceInfo ->
                AdvancedSearchPriceInfoItem(priceInfo)
            }
        }

        // عرض رسالة عدم وجود نتائج مع تحذير الاشتراك
        if (!uiState.value.isLoading &&
            uiState.value.searchResultsProducts.isEmpty() &&
            uiState.value.searchResultsRequirements.isEmpty() &&
            uiState.value.searchResultsPriceInfo.isEmpty() &&
            (uiState.value.query.isNotEmpty() || uiState.value.minPrice.isNotEmpty() || uiState.value.selectedCategories.isNotEmpty())
        ) {
            // Shown only when nothing is loading, all three result lists are empty and at least
            // one criterion is set. For example, query "x" with no hits shows it, while a blank
            // query, blank minPrice and no categories show nothing here.
            item {
                NoResultsWithSubscriptionWarning(
                    onManageSubscriptions = onManageSubscriptions,
                    userType = userType,
                    onPostRequirement = onPostRequirement
                )
            }
        }

        // عرض رسالة الخطأ
        uiState.value.error?.let { error ->
            item { AdvancedSearchErrorItem(error) }
        }
    }
}
