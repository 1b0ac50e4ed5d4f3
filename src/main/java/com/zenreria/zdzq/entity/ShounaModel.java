/*
 * Groups stored clothing rows whose mtype is 3 into four type sections, each with its full result
 * list and a count label. Companion.getData queries each type after skipping a random 0 to 2 rows
 * and keeps up to three rows. It wraps every list in a ShounaModel whose label is built from that
 * list's own size.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

public final class ShounaModel {
    /**
     * Keeps the given list reference itself, so later changes to that list show through getList.
     */
    public ShounaModel(String type,List<zxmodel> list, String size) {
        this.type = type;
        this.list = list;
        this.size = size;
    }

    private String type;
    private List<zxmodel> list;


    public List<zxmodel> getList() {
        return list;
    }

    public void setList(List<zxmodel> list) {
        this.list = list;
    }

    private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static holder used to call getData; the marker constructor only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final  class Companion {
        public final List<ShounaModel> getData(){
            // The offset is 0, 1 or 2. Because the lists are never indexed, a type with few rows
            // just yields a shorter list: 4 matches at offset 2 give 2 items and the label "(2件)".
            int i1 = new Random().nextInt(3);
            List<zxmodel> hatmodel = LitePal.where("type = ? and mtype = ?", "帽子","3").offset(i1).limit(3).find(zxmodel.class);
            int i2 = new Random().nextInt(3);
            List<zxmodel> outmodel = LitePal.where("type = ? and mtype = ?", "外套","3").offset(i2).limit(3).find(zxmodel.class);
            int i3 = new Random().nextInt(3);
            List<zxmodel> senzunmodel = LitePal.where("type = ? and mtype = ?", "上衣","3").offset(i3).limit(3).find(zxmodel.class);
            int i4 = new Random().nextInt(3);
            List<zxmodel> kumodel = LitePal.where("type = ? and mtype = ?", "裤子","3").offset(i4).limit(3).find(zxmodel.class);
            ShounaModel[] models=new ShounaModel[]{
                    new ShounaModel("帽子",hatmodel,"(" + hatmodel.size() + "件)"),
                    new ShounaModel("外套",outmodel,"(" + outmodel.size() + "件)"),
                    new ShounaModel("上衣",senzunmodel,"(" + senzunmodel.size() + "件)"),
                    new ShounaModel("裤子",kumodel,"(" + kumodel.size() + "件)")
            };
            return CollectionsKt.listOf(models);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }




}
