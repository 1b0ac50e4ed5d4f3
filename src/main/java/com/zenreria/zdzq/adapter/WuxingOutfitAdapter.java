/*
 * Binds each OutFitModel row to its type and size texts and to three image views, which Glide
 * loads from the model's three image getters in order.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.OutFitModel;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

public final class WuxingOutfitAdapter extends BaseQuickAdapter<OutFitModel, BaseViewHolder> {
    public WuxingOutfitAdapter() {
        super(R.layout.item_wuxing_outfit, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, OutFitModel item) {
        holder.setText(R.id.tv, item.getType());
        holder.setText(R.id.tv1, item.getSize());
        // Each view gets its own request; on a reused view, Glide replaces the earlier request for
        // that view.
        Glide.with(getContext()).load(item.getImg1()).into((ImageView) holder.getView(R.id.iv));
        Glide.with(getContext()).load(item.getImg2()).into((ImageView) holder.getView(R.id.iv1));
        Glide.with(getContext()).load(item.getImg3()).into((ImageView) holder.getView(R.id.iv2));
    }
}
