/*
 * Turns a daily forecast into one display row per day. Each row has a weekday label, an icon, a
 * description and a temperature range. Weather codes are matched against a small fixed table.
 */
package com.zenreria.zdzq.entity

import android.os.Build

import androidx.annotation.RequiresApi

import com.rpcdolmaem.ajyxsrvo.qboscjvize.R

import java.time.LocalDate

data class Weather(var date:String? =  null,
                   var icon: Int,  var wea: String, var tem:String? = null
) {
    companion object{
        /**
         * Maps a code string to a description and an icon resource.
         */
        val weatherConditions = listOf(
            WeatherCondition("0", "晴", R.mipmap.weather_sun),
            WeatherCondition("1", "多云", R.mipmap.weather_duoyun),
            WeatherCondition("2", "阴", R.mipmap.weather_duoyun),
            WeatherCondition("3", "阵雨", R.mipmap.weather_rain),
            WeatherCondition("53", "雾霾", R.mipmap.weather_mai),
        )
        /**
         * Any code not in the table falls back to the rain entry for code "3".
         */
        fun getWeatherConditionByCode(code: String): WeatherCondition {
            return weatherConditions.find { it.code == code } ?: WeatherCondition( "3","阵雨", R.mipmap.weather_rain)
        }
        @RequiresApi(Build.VERSION_CODES.O)
        fun data(forecastDaily: ForecastDaily): List<Weather> {
           val weather = mutableListOf<Weather>()

            val tempRanges = forecastDaily.temperature.value.map {
                "${it.to}°C / ${it.from}°C"
            }
            val currentDate = LocalDate.now()
            val currentDayOfWeek = currentDate.dayOfWeek.value
            // Row index 0 is today. The expression wraps the day number back into 1..7, so when
            // today is Sunday (7), index 1 gives (7+1-1)%7+1 = 1, which is Monday.
            forecastDaily.weather.value.forEachIndexed { index, bean ->
                val w = getWeatherConditionByCode(bean.to)
                // 星期取值 1..7（星期一..星期日）
                val dayIndex = (currentDayOfWeek + index - 1) % 7 + 1
                Weather(toWeekDayString(dayIndex),w.imageResId, w.description?:"多云", tempRanges[index])
                    .let { weather.add(it) }
            }

            return weather
        }

        /**
         * Values 2 to 7 map to Tuesday through Sunday. 1 and any out-of-range value both give
         * "星期一".
         */
        fun toWeekDayString(i: Int): String {
            return when(i){
                2 -> "星期二"
                3 -> "星期三"
                4 -> "星期四"
                5 -> "星期五"
                6 -> "星期六"
                7 -> "星期日"
                else -> "星期一"
            }
        }
    }
}
