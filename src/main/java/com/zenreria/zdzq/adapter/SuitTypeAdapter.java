/*
 * Shows suit type entries as an icon and a name, dimming every entry that is not selected, while
 * selectItem keeps a single selection.
 */
package com.zenreria.zdzq.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.SuitTypeModel;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

public final class SuitTypeAdapter extends BaseQuickAdapter<SuitTypeModel, BaseViewHolder> {
    public SuitTypeAdapter() {
        super(R.layout.item_suit_type, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuitTypeModel item) {
        final ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.constraintLayout);
        // Selected rows are drawn fully opaque and the others at 0.4 alpha.
        final float alpha = item.isSelected() ? 1.0F : 0.4F;
        holder.setImageResource(R.id.img, item.getIcon());
        holder.setText(R.id.type, item.getName());
        View itemView = holder.itemView;
        itemView.setAlpha(alpha);
    }

    public final void selectItem(SuitTypeModel item) {
        // Every entry is cleared first so that only the passed item stays selected, and the full
        // refresh redraws every alpha. If the item is not in the data, no listed entry ends up
        // selected.
        for (SuitTypeModel suitTypeModel : getData()) {
            suitTypeModel.setSelected(false);
        }

        item.setSelected(true);
        notifyDataSetChanged();
    }
}
