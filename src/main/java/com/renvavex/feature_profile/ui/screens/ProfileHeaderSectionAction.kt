/*
 * Defines a private callback object whose invoke does nothing.
 */
package com.renvavex.feature_profile.ui.screens

private object ProfileHeaderSectionAction : () -> Unit {
    override fun invoke() {
    }
}
