/*
 * Shows a list of zxmodel images, one per row, and passes the tapped item to an optional Kotlin
 * function listener. StorageAdapter uses it for the horizontal child list inside each storage row.
 */
package com.zenreria.zdzq.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.zxmodel;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShouNaAdapter extends BaseQuickAdapter<zxmodel, BaseViewHolder> {

    /**
     * Optional; while it is null, taps do nothing.
     */
    private Function1<? super zxmodel, Unit> itemClickListener;

    public ShouNaAdapter() {
        super(R.layout.item_shouna_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, zxmodel item) {
        Glide.with(getContext()).load(item.img).into(((ImageView) holder.getView(R.id.img)));
        // The listener is read at click time rather than bind time, so a listener set after rows
        // are bound still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   Function1<? super zxmodel, Unit> itemClickListener = ShouNaAdapter.this.getItemClickListener();
                                                   if (itemClickListener != null) {
                                                       itemClickListener.invoke(item);
                                                   }

                                               }
                                           }
        );
    }

    public final Function1<zxmodel, Unit> getItemClickListener() {
        // An unchecked cast from the wildcard type; the stored function is only ever called with
        // zxmodel items.
        return (Function1<zxmodel, Unit>) itemClickListener;
    }

    public final void setItemClickListener(Function1<? super zxmodel, Unit> listener) {
        this.itemClickListener = listener;
    }


}
