package com.renvavex.core.domain.services

/**
 * Interface para o logger de auditoria.
 *
 * Define o contrato para registrar eventos relevantes para fins de auditoria
 * e conformidade. Módulos podem injetar esta interface para registrar suas ações
 * sem dependerem de uma implementação concreta.
 */
interface AuditLogger {
    /**
     * Registra um evento de auditoria.
     *
     * @param eventType Tipo de evento (e.g., "ESCROW_INDEMNITY_REGISTERED")
     * @param entityId ID da entidade associada ao evento.
     * @param data Dados adicionais do evento.
     * @param userId ID do usuário associado ao evento.
     */
    suspend fun logEvent(eventType: String, entityId: String, data: String, userId: String)
}
