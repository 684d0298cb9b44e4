/*
 * Declares a repository interface with no members, so any class can implement it.
 */
package com.renvavex.feature_profile.domain.repository

interface ProfileRepository
