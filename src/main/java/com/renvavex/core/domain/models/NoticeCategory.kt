package com.renvavex.core.domain.models

/**
 * The subject of a public market notice.
 */
enum class NoticeCategory {
    OPPORTUNITY
}
