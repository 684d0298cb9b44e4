/*
 * Ties three domain service interfaces to data-layer classes in Hilt's application-wide component,
 * one shared instance each. Code that depends on InvoiceService, EidService or AuditLogger
 * receives the class named in the matching parameter.
 */
package com.renvavex.core.di

import com.renvavex.core.data.services.InvoiceServiceImpl
import com.renvavex.core.data.services.MesobAuditLogger
import com.renvavex.core.data.services.MockEidService
import com.renvavex.core.domain.services.AuditLogger
import com.renvavex.core.domain.services.EidService
import com.renvavex.core.domain.services.InvoiceService

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface ServiceModule {
    @Binds
    @Singleton
    abstract fun bindInvoiceService(invoiceServiceImpl: InvoiceServiceImpl): InvoiceService

    /**
     * Every class that injects EidService gets MockEidService, so changing the backing class means
     * changing only this parameter type.
     */
    @Binds
    @Singleton
    abstract fun bindEidService(mockEidService: MockEidService): EidService

    @Binds
    @Singleton
    abstract fun bindAuditLogger(mesobAuditLogger: MesobAuditLogger): AuditLogger
}
