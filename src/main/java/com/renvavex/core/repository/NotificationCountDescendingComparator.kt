/*
 * Sorts products by notification count, highest first, because the operands of compareTo are
 * swapped.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product

class NotificationCountDescendingComparator : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int =
        b.notificationCount.compareTo(a.notificationCount)
}
