/*
 * Three risk levels that calculateRiskProfile assigns to each financing request.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

enum class RiskRatingLevel { LOW, MEDIUM, HIGH }
