/*
 * Picker outcome: a success flag, the launched type and request type, and the chosen items.
 */
package com.zenreria.pickmedialib

data class PickResult(
    val isSuccess: Boolean,
    val resultType: Int,
    val requestType: Int,
    val resultData: ArrayList<MediaItem>
)
