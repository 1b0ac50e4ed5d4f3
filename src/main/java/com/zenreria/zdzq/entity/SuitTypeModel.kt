/*
 * Holds the fixed set of outfit-category tabs, each with an icon, a label and a selected flag.
 */
package com.zenreria.zdzq.entity

import com.rpcdolmaem.ajyxsrvo.qboscjvize.R

data class SuitTypeModel(
    var icon: Int, var name: String,  var isSelected: Boolean = false
){
    companion object{
        /**
         * Only the first entry, "全部", starts as selected, and each call builds a new list.
         */
        fun getData(): List<SuitTypeModel> = listOf(
            SuitTypeModel(R.mipmap.suit_type_ic1, "全部", true),
            SuitTypeModel(R.mipmap.suit_type_ic2, "工作"),
            SuitTypeModel(R.mipmap.suit_type_ic3, "休闲"),
            SuitTypeModel(R.mipmap.suit_type_ic4, "运动"),
            SuitTypeModel(R.mipmap.suit_type_ic5, "约会"),
        )
    }
}
