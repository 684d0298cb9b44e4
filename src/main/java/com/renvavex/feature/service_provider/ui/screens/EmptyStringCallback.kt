package com.renvavex.feature.service_provider.ui.screens

// The city field is read-only, so typed input is ignored.
internal fun EmptyStringCallback(it: String) {
}
