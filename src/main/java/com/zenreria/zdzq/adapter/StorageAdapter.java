/*
 * Binds each ShounaModel row to its type and size texts plus a horizontal, nested ShouNaAdapter
 * list of its zxmodel children. Taps leave through two optional listeners, one for the whole row
 * and one for a child. Each listener is read at tap time, so it may be set after binding.
 */
package com.zenreria.zdzq.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.ShounaModel;
import com.zenreria.zdzq.entity.zxmodel;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StorageAdapter extends BaseQuickAdapter<ShounaModel, BaseViewHolder> {
    private Function1<? super ShounaModel, Unit> shounaClickListener;
    private Function1<? super zxmodel, Unit> childClickListener;

    public StorageAdapter() {
        super(R.layout.item_wuxing_outfit1, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShounaModel item) {
        holder.setText(R.id.tv, item.getType());
        holder.setText(R.id.tv1, item.getSize());
        final RecyclerView rv = (RecyclerView) holder.getView(R.id.rv);
        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous row's child list or its listener.
        final ShouNaAdapter adapter = new ShouNaAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter.setList(item.getList());
        // A row whose list is empty shows the empty_view layout inside the horizontal list instead
        // of blank space.
        adapter.setEmptyView(R.layout.empty_view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   Function1<? super ShounaModel, Unit> shounaClickListener = StorageAdapter.this.getShounaClickListener();
                                                   if (shounaClickListener != null) {
                                                       shounaClickListener.invoke(item);
                                                   }

                                               }
                                           }
        );
        // Forwards clicks on a child item to the child click listener
        final class ChildClickFunction extends Lambda<Unit> implements Function1<zxmodel, Unit> {
            ChildClickFunction() {
                // The Lambda argument is the function's arity: one, for this one-parameter
                // function.
                super(1);
            }

            public final void onChildClick(zxmodel childItem) {
                Function1<? super zxmodel, Unit> childClickListener = StorageAdapter.this.getChildClickListener();
                if (childClickListener != null) {
                    childClickListener.invoke(childItem);
                }

            }

            @Override
            public Unit invoke(zxmodel childItem) {
                onChildClick(childItem);
                return Unit.INSTANCE;
            }
        }
        // Chains the child adapter's click to this adapter's childClickListener, which is looked
        // up again on each tap.
        adapter.setItemClickListener(new ChildClickFunction());
    }

    public final Function1<zxmodel, Unit> getChildClickListener() {
        // An unchecked cast of the wildcard-typed field; the field only ever receives zxmodel
        // values.
        return (Function1<zxmodel, Unit>) childClickListener;
    }

    public final Function1<ShounaModel, Unit> getShounaClickListener() {
        return (Function1<ShounaModel, Unit>) shounaClickListener;
    }

    public final void setChildClickListener(Function1<? super zxmodel, Unit> listener) {
        this.childClickListener = listener;
    }

    public final void setShounaClickListener(Function1<? super ShounaModel, Unit> listener) {
        this.shounaClickListener = listener;
    }


}
