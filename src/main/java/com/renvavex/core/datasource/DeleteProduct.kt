/*
 * Asks the API to delete one product; its response is ignored.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

suspend fun deleteProduct(productId: String) {
    RetrofitClient.apiService.deleteProduct(productId)
}
