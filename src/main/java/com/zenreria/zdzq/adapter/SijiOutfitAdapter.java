/*
 * Binds each SijiOutFit row: its name and text go to two text views, and the images of the first
 * three entries of its list go to three image views.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.SijiOutFit;
import com.zenreria.zdzq.entity.zxmodel;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

public final class SijiOutfitAdapter extends BaseQuickAdapter<SijiOutFit, BaseViewHolder> {


    public SijiOutfitAdapter() {
        super(R.layout.item_siji_outfit, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SijiOutFit item) {
        holder.setText(R.id.tv2, item.getName());
        holder.setText(R.id.tv3, item.getText());
        // The list must hold at least three zxmodel entries, because with fewer, get throws and
        // the row fails to bind. Entries past the third are not shown.
        Glide.with(getContext()).load(((zxmodel) item.getList().get(0)).img).into((ImageView) holder.getView(R.id.iv));
        Glide.with(getContext()).load(((zxmodel) item.getList().get(1)).img).into((ImageView) holder.getView(R.id.iv1));
        Glide.with(getContext()).load(((zxmodel) item.getList().get(2)).img).into((ImageView) holder.getView(R.id.iv2));
    }
}
