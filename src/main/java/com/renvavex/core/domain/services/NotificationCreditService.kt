package com.renvavex.core.domain.services

/**
 * Serviço de créditos para notificações de assinaturas
 * Controla o número de assinaturas que um usuário pode criar
 */
class NotificationCreditService {
    
    // Simulação de créditos por usuário
    private val userCredits = mutableMapOf<String, Int>()
    
    /**
     * Balances live only in this map, so each instance starts from these seeded values.
     */
    init {
        // Inicializar alguns usuários de exemplo com créditos
        userCredits["demo_user_id"] = 5
        userCredits["current_user_id"] = 5
        userCredits["user123"] = 5
    }
    
    /**
     * Verifica se um usuário pode criar uma nova assinatura
     */
    suspend fun canCreateSubscription(userId: String): Boolean {
        val remainingCredits = getRemainingCredits(userId)
        // Users absent from the map count as 0 credits and are refused.
        return remainingCredits > 0
    }
    
    /**
     * Consome um crédito de assinatura
     */
    suspend fun consumeCreditForSubscription(userId: String): Boolean {
        val currentCredits = userCredits[userId] ?: 0
        // An empty balance returns false and leaves the map unchanged, so consuming never drives
        // it negative.
        if (currentCredits <= 0) {
            return false
        }
        userCredits[userId] = currentCredits - 1
        return true
    }
    
    /**
     * Adiciona créditos a um usuário
     */
    suspend fun addCredits(userId: String, additionalCredits: Int): Boolean {
        val currentCredits = userCredits[userId] ?: 0
        // The sign is not checked, so a negative amount lowers the balance and still returns true.
        userCredits[userId] = currentCredits + additionalCredits
        return true
    }
    
    /**
     * Obtém o total de créditos restantes de um usuário
     */
    suspend fun getRemainingCredits(userId: String): Int {
        return userCredits[userId] ?: 0
    }
}
