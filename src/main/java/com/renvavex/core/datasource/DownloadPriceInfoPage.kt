/*
 * Sends a price-info download request for one user and page, and returns nothing to the caller.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.PriceInfoDownloadRequest

suspend fun downloadPriceInfoPage(userId: String, pageId: String) {
    RetrofitClient.apiService.downloadPriceInfoPage(PriceInfoDownloadRequest(userId, pageId))
}
