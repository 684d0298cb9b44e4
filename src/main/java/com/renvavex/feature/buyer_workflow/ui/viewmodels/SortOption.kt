/*
 * Names four orderings: default, price ascending, price descending and newest.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

enum class SortOption {
    DEFAULT,
    PRICE_LOW_TO_HIGH,
    PRICE_HIGH_TO_LOW,
    NEWEST
}
