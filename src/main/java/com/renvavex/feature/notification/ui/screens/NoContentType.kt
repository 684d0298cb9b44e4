package com.renvavex.feature.notification.ui.screens

/** LazyColumn 内容类型固定为 null */
internal val NoContentType = object : (Any?) -> Nothing? { override fun invoke(any: Any?): Nothing? = null }
