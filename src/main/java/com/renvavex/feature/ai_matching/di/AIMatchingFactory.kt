/*
 * Builds a fresh AIMatchingService on every call, with no arguments and no caching.
 */
package com.renvavex.feature.ai_matching.di

import com.renvavex.feature.ai_matching.domain.AIMatchingService

object AIMatchingFactory {
    
    fun createAIMatchingService(): AIMatchingService {
        return AIMatchingService()
    }
}
