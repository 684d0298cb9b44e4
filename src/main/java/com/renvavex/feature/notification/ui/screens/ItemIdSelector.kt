package com.renvavex.feature.notification.ui.screens

import com.renvavex.core.domain.models.NotificationCartItem

/** 列表项 key 选择器（按 id 作为标识） */
internal val ItemIdSelector = object : (NotificationCartItem) -> Any { override fun invoke(item: NotificationCartItem) = item.id }
