package com.renvavex.core.domain.services

import com.renvavex.core.utils.Resource

/**
 * Serviço de verificação eID.
 *
 * Esta interface encapsula a lógica de verificação de identidade do usuário através de um serviço eID externo.
 */
interface EidService {
    /**
     * Verifica a identidade de um usuário através do número de identidade nacional e nome completo.
     *
     * @param nationalId O número de identidade nacional do usuário.
     * @param fullName O nome completo do usuário.
     * @return [Resource] com uma String descritiva do resultado da verificação.
     */
    suspend fun verifyIdentity(nationalId: String, fullName: String): Resource<String>
}
