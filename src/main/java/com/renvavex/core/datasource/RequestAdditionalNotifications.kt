package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.AdditionalNotificationsRequest

suspend fun requestAdditionalNotifications(userId: String, productType: String, numberOfNotifications: Int) {

        val apiService = RetrofitClient.apiService
        // numberOfNotifications is sent unchecked, so zero or negative counts
        // reach the request too.
        val request = AdditionalNotificationsRequest(
          userId = userId,
          productType = productType,
          numberOfNotifications = numberOfNotifications
        )
        apiService.requestAdditionalNotifications(request)
      }
