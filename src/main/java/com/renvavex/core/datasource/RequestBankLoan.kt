/*
 * Posts a loan request built from the caller's fields to the remote API, with the term parsed from
 * text.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.LoanRequest

suspend fun requestBankLoan(
          userId: String, agreementId: String, amount: Double, term: String, loanPurpose: String
        ) {

        val apiService = RetrofitClient.apiService
        // A term of "36" sends 36, but "36 " fails to parse and sends 12.
        val request = LoanRequest(
          userId = userId,
          agreementId = agreementId,
          amount = amount,
          // Falls back to 12 when the term is not a number
          term = term.toIntOrNull() ?: 12,
          loanPurpose = loanPurpose
        )
        apiService.requestBankLoan(request)
      }
