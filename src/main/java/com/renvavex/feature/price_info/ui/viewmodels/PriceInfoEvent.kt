/*
 * Lists the actions a price-info screen can send: loading or filtering prices, choosing location
 * and category levels, showing or dismissing the payment dialog, buying through a chosen gateway,
 * dismissing the upsell, downloading and searching. Because the class is sealed, a `when` over
 * these events can cover every case without an `else` branch.
 */
package com.renvavex.feature.price_info.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.feature.price_info.domain.payment.PaymentGateway

sealed class PriceInfoEvent {
    object LoadPrices : PriceInfoEvent()
    data class FilterByLocation(val location: String) : PriceInfoEvent()
    /**
     * Each of the four location levels, region through kebele, carries a HierarchicalLocation
     * rather than the plain string used by FilterByLocation.
     */
    data class RegionSelected(val region: HierarchicalLocation) : PriceInfoEvent()
    data class ZoneSelected(val zone: HierarchicalLocation) : PriceInfoEvent()
    data class WoredaSelected(val woreda: HierarchicalLocation) : PriceInfoEvent()
    data class KebeleSelected(val kebele: HierarchicalLocation) : PriceInfoEvent()
    /**
     * The category levels take a nullable CategoryModel, so a selection event may carry no
     * category.
     */
    data class GroupSelected(val group: CategoryModel?) : PriceInfoEvent()
    data class SectorSelected(val sector: CategoryModel?) : PriceInfoEvent()
    data class ClassSelected(val cls: CategoryModel?) : PriceInfoEvent()
    data class ItemSelected(val item: CategoryModel?) : PriceInfoEvent()
    data class SubItemSelected(val subItem: CategoryModel?) : PriceInfoEvent()

    // Show / hide payment dialog
    data class ShowPaymentDialog(val id: String) : PriceInfoEvent()
    object DismissPaymentDialog : PriceInfoEvent()

    // Purchase via chosen gateway / dismiss upsell
    data class Purchase(val id: String, val gateway: PaymentGateway) : PriceInfoEvent()
    object DismissUpsell : PriceInfoEvent()

    data class Download(val id: String) : PriceInfoEvent()

    data class Search(val filter: PriceInfoFilter) : PriceInfoEvent()
}
