/*
 * Reducer for choosing a woreda: it stores the woreda's name, blanks the kebele selection and
 * clears the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class SignUpViewModelWoredaSelectedState(
    private val woreda: HierarchicalLocation
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(
        woreda = woreda.name,
        kebele = "",
        error = null
    )
}
