/*
 * Builds four outfit category rows from clothing rows stored through LitePal, each row holding a
 * type label, three image values and a size label. Companion.getData runs one query per clothing
 * type. Each query skips a random 0 to 2 matching rows and takes up to three. It then copies the
 * first three images of each result into an OutFitModel and returns the four models in a fixed
 * order.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

public final class OutFitModel {

    /**
     * Stores all five values as given; none of them is checked for null.
     */
    public OutFitModel(String type, String img1, String img2, String img3, String size) {
        this.type = type;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.size = size;
    }

    private String type;

    private String img1;
    private String img2;
    private String img3;
    private String size;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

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
     * Shared instance through which callers reach getData; its constructor argument is ignored and
     * only forwards to the private constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static final  class Companion {
        public final List<OutFitModel> getData(){
            // nextInt(3) gives 0, 1 or 2, so with 7 matching rows and offset 2 the query returns
            // the third to fifth matches.
            int i = new Random().nextInt(3);
            List<zxmodel> senzunmodel = LitePal.where("type = ?", "短袖").offset(i).limit(3).find(zxmodel.class);

            int second = new Random().nextInt(3);
            List<zxmodel> outmodel = LitePal.where("type = ?", "外套").offset(second).limit(3).find(zxmodel.class);

            int three = new Random().nextInt(3);
            List<zxmodel> kumodel = LitePal.where("type = ?", "短裤").offset(three).limit(3).find(zxmodel.class);

            int four = new Random().nextInt(3);
            List<zxmodel> hatmodel = LitePal.where("type = ?", "帽子").offset(four).limit(3).find(zxmodel.class);
            // The calls get(0), get(1) and get(2) need three rows in each list. A type with fewer
            // than offset plus three matching rows makes getData throw IndexOutOfBoundsException.
            OutFitModel[] models=new OutFitModel[]{
                    new OutFitModel("上衣",senzunmodel.get(0).img,senzunmodel.get(1).img,senzunmodel.get(2).img,"(3件)"),
                    new OutFitModel("外套",outmodel.get(0).img,outmodel.get(1).img,outmodel.get(2).img,"(" + senzunmodel.size() + "件)"),
                    new OutFitModel("裤子",kumodel.get(0).img,kumodel.get(1).img,kumodel.get(2).img,"(" + outmodel.size() + "件)"),
                    new OutFitModel("帽子",hatmodel.get(0).img,hatmodel.get(1).img,hatmodel.get(2).img,"(" + kumodel.size() + "件)")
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
