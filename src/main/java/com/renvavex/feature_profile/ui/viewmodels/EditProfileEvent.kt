/*
 * Events for editing a profile, each carrying the changed value; being sealed, a when over them
 * can cover every case without an else branch.
 */
package com.renvavex.feature_profile.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

sealed class EditProfileEvent {
    /**
     * A singleton, since loading needs no payload.
     */
    object LoadProfile : EditProfileEvent()
    data class NameChanged(val name: String) : EditProfileEvent()
    data class PhoneChanged(val phone: String) : EditProfileEvent()
    data class RegionChanged(val region: HierarchicalLocation) : EditProfileEvent()
    data class ZoneChanged(val zone: HierarchicalLocation) : EditProfileEvent()
    data class WoredaChanged(val woreda: HierarchicalLocation) : EditProfileEvent()
    data class KebeleChanged(val kebele: HierarchicalLocation) : EditProfileEvent()
    data class AddressChanged(val address: String) : EditProfileEvent()
    /**
     * Nullable, so this event can carry no photo URL at all.
     */
    data class PhotoChanged(val photoUrl: String?) : EditProfileEvent()
    /**
     * Carries a callback instead of field data, to be run once saving succeeds.
     */
    data class SaveProfile(val onSuccess: () -> Unit) : EditProfileEvent()
}
