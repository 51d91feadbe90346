/*
 * Serializable wrapper around a list of M, where a null list is kept apart from an empty one.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ListInfo<M>(
    val list: List<M>?
)
