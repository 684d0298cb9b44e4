/*
 * Lists three period granularities: monthly, quarterly and yearly.
 */
package com.renvavex.feature.revenue.ui.viewmodels

enum class FinancialPeriod { MONTHLY, QUARTERLY, YEARLY }
