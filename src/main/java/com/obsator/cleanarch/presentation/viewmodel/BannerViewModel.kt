/*
 * Holds a list of banners fetched through the injected store and exposes it as a read-only flow
 * that starts empty.
 */
package com.obsator.cleanarch.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.banner5.BannerRequest as BannerQuery
import app.banner5.BannerStore as BannerRequestParam

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BannerViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: BannerRequestParam
) : ViewModel() {

    private val mutableState = MutableStateFlow<List<Any>>(emptyList())
    val state = mutableState.asStateFlow()

    // Fetches the banners for the query and publishes them to state
    suspend fun loadBanners(bannerParam: BannerQuery) {
        // If this call throws, the assignment below is skipped and state keeps its previous list.
        val result = repository.repository.service.fetchBanners(bannerParam)

        // Replaces the whole list rather than appending to it.
        mutableState.value = result
    }
}
