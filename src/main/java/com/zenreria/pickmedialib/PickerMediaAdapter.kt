/*
 * Grid adapter for the picker: each cell loads its file with Glide and shows a check mark when its
 * item is in selected. Taps add items to that list or remove them, bounded by maxCount, and then
 * rebind the tapped cell. getSelectedItems hands out a copy for the result.
 */
package com.zenreria.pickmedialib

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quexin.pickmedialib.R

/**
 * A caller can pass its own selected list so that items start checked, and the adapter changes
 * that same list.
 */
class PickerMediaAdapter(
    data: MutableList<MediaItem>,
    private val maxCount: Int,
    private val selected: MutableList<MediaItem> = ArrayList()
) : BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_picker_media, data) {

    interface OnLimitListener {
        fun onLimitReached()
    }

    private var limitListener: OnLimitListener? = null

    init {
        // A tap unselects a selected item, selects another while under maxCount, and otherwise
        // reports the limit.
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = getItem(position)
                // Membership uses MediaItem equality, which compares paths, so two items with the
                // same path count as one.
                if (selected.contains(item)) {
                    selected.remove(item)
                } else if (selected.size < maxCount) {
                    selected.add(item)
                } else {
                    limitListener?.onLimitReached()
                    return
                }
                // Rebinding only this cell runs convert again, which shows or hides its check
                // mark.
                notifyItemChanged(position)
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.picker_media_image))
        holder.setGone(R.id.picker_media_check, !selected.contains(item))
    }

    fun setOnLimitListener(l: OnLimitListener) {
        limitListener = l
    }

    /**
     * A copy of the selection, in the order the items were selected.
     */
    fun getSelectedItems(): ArrayList<MediaItem> = ArrayList(selected)
}
