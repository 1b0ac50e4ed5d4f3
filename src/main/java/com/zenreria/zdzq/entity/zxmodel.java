/*
 * LitePal stores the three public fields of each row.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One stored clothing image with its type name. mtype is 3 for a storage item, 2 for a suit, or the solar term name
 * of a preset season row, so it is kept as text.
 */
public class zxmodel extends LitePalSupport {
    public String img;
    public String type;
    public String mtype;

    public zxmodel(String img, String type, Object mtype) {
        this.img = img;
        this.type = type;
        // String.valueOf turns 3 into "3", keeps a String as it is and turns null into "null".
        this.mtype = String.valueOf(mtype);
    }
}
