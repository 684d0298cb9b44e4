/*
 * Declares four aggregation choices: RAW, DAILY, WEEKLY and MONTHLY.
 */
package com.renvavex.feature_home.ui.viewmodels

enum class AggregationType {
    RAW, DAILY, WEEKLY, MONTHLY
}
