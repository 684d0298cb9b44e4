/*
 * Routes a submitted report to the view model as a product or seller report, chosen by the shared
 * target state.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel

class ReportSubmitAction(
    private val viewModel: ProductDetailViewModel,
    private val reportTarget: MutableState<String>
) : (String, String) -> Unit {
    override fun invoke(reason: String, desc: String) {
        // Exact, case-sensitive match; any other value, e.g. "product", yields ReportSeller.
        if (reportTarget.value == "PRODUCT") viewModel.onEvent(ProductDetailEvent.ReportProduct(reason, desc)) else viewModel.onEvent(ProductDetailEvent.ReportSeller(reason, desc))
    }
}
