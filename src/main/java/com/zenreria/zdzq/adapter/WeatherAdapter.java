/*
 * Fills each weather row with the date, weather text and temperature strings, plus an icon.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Weather;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

public final class WeatherAdapter extends BaseQuickAdapter<Weather, BaseViewHolder> {
    public WeatherAdapter() {
        super(R.layout.item_weather, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Weather item) {
        holder.setText(R.id.date, item.getDate());
        // getIcon must return a drawable resource id, not a URL or a path.
        holder.setImageResource(R.id.icon, item.getIcon());
        holder.setText(R.id.wea, item.getWea());
        holder.setText(R.id.temp, item.getTem());
    }
}
