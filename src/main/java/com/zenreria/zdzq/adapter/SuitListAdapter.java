/*
 * Shows one image per zxmodel, loaded by Glide from its img value into the item_suit_list layout,
 * with no click handling of its own.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.zxmodel;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

public final class SuitListAdapter extends BaseQuickAdapter<zxmodel, BaseViewHolder> {

    public SuitListAdapter() {

        super(R.layout.item_suit_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, zxmodel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.img));
    }
}
