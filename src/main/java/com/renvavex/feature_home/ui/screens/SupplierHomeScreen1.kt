package com.renvavex.feature_home.ui.screens

/** ⚡ No-op text callback for Supplier home screen */
internal object SupplierHomeScreen1 : (String) -> Unit {
    /**
     * Ignores every input, empty strings included, so invoking it has no effect.
     */
    override fun invoke(_state: String){

    }

}
