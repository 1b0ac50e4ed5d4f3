/*
 * Groups outfit records by solar term, using the season data it is given, with rows read from the
 * LitePal database.
 */
package com.zenreria.zdzq.entity

import com.zenreria.zdzq.season.SeasonInfo

import org.litepal.LitePal

data class SijiOutFit(
    var name: String,  var text: String,
    var list: MutableList<zxmodel>
){
    companion object{
        /**
         * For each solar-term pair, the name is its first value plus "穿搭" and the text is its
         * second value. The list holds the zxmodel rows whose mtype column equals that first
         * value. An empty solarTerms gives an empty list.
         */
        fun data(sea: SeasonInfo.SeasonData): List<SijiOutFit> {
            val fles = mutableListOf<SijiOutFit>()
            if (sea.solarTerms.isNotEmpty()) {
                sea.solarTerms.forEach {
                    SijiOutFit("", "", mutableListOf())
                        .also {fit->
                            fit.name = "${it.first}穿搭"
                            fit.text = it.second
                            fit.list.addAll(LitePal.where("mtype = ?", it.first).find(zxmodel::class.java))
                            fles.add(fit)
                        }
                }
            }

            return fles
        }
    }
}
