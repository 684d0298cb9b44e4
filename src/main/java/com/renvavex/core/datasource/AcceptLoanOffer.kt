/*
 * Asks the API to accept one loan offer, discarding its response.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

suspend fun acceptLoanOffer(loanOfferId: String) {
    RetrofitClient.apiService.acceptLoanOffer(loanOfferId)
}
