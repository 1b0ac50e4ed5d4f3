/*
 * A LitePal row that maps a weather code to its text, which App seeds on the first start.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

/**
 * The text of one weather code, e.g. "0" is 晴.
 */
public class WeatherinfoBean extends LitePalSupport {
    private String code;
    private String wea;

    public WeatherinfoBean(String code, String wea) {
        this.code = code;
        this.wea = wea;
    }

    public String getWea() {
        return wea;
    }
}
