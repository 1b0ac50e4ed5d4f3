/*
 * Pairs a weather code with its optional text and an image resource id.
 */
package com.zenreria.zdzq.entity

data class WeatherCondition(val code: String, val description: String?, val imageResId: Int)
