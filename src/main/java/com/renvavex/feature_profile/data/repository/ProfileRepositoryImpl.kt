package com.renvavex.feature_profile.data.repository

import com.renvavex.feature_profile.domain.repository.ProfileRepository
import javax.inject.Inject

/**
 * The profile feature's repository; the contract declares no members yet.
 */
class ProfileRepositoryImpl @Inject constructor() : ProfileRepository
