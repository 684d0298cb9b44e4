package com.renvavex.ui.components

/**
 * Entries are drawable resource IDs (Int), not ImageVector, so they cannot go straight into
 * RenvavexAlertDialog's icon parameter. Load them through painterResource or
 * ImageVector.vectorResource first.
 */
object RenvavexIcons {
    // Navigation
    val Home = R.drawable.ic_home
    val Search = R.drawable.ic_search
    val Notifications = R.drawable.ic_notifications
    val Profile = R.drawable.ic_profile
    val Settings = R.drawable.ic_settings

    // Brand
    val Logo = R.drawable.ic_logo

    // Actions
    val Add = R.drawable.ic_add
    val Edit = R.drawable.ic_edit
    val Delete = R.drawable.ic_delete
    val Share = R.drawable.ic_share
    val Favorite = R.drawable.ic_favorite
    /**
     * Favorite and FavoriteFilled are the off and on states of one toggle.
     */
    val FavoriteFilled = R.drawable.ic_favorite_filled

    // Status
    val Success = R.drawable.ic_success
    val Error = R.drawable.ic_error
    val Warning = R.drawable.ic_warning
    val Info = R.drawable.ic_info

    // Media & Content
    val Document = R.drawable.ic_document
    val Pdf = R.drawable.ic_pdf
    val Image = R.drawable.ic_image
    val Video = R.drawable.ic_video

    // Communication
    val Email = R.drawable.ic_email
    val Phone = R.drawable.ic_phone
    val Message = R.drawable.ic_message
    val Chat = R.drawable.ic_chat

    // Finance
    val CreditCard = R.drawable.ic_credit_card
    val Wallet = R.drawable.ic_wallet
    val Receipt = R.drawable.ic_receipt

    // Rating
    val StarFilled = R.drawable.ic_star_filled
    /**
     * Filled, half and outlined stars together render fractional ratings.
     */
    val StarHalf = R.drawable.ic_star_half
    val StarOutlined = R.drawable.ic_star_outlined
}
