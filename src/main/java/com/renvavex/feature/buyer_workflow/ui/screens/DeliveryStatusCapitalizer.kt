/*
 * Formats a status for display by lowercasing it and then uppercasing its first character, so
 * "IN_TRANSIT" becomes "In_transit".
 */
package com.renvavex.feature.buyer_workflow.ui.screens

private object DeliveryStatusCapitalizer : (String) -> CharSequence {
  override operator fun invoke(status: String): String {
    return status.lowercase()
        .replaceFirstChar { it.uppercase() }
  }
}
