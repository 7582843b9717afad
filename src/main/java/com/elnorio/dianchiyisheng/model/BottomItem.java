/*
 * Describes one bottom-bar entry as two drawable resource ids, one unselected and one selected,
 * plus an image size that stays 25 by 25 unless the four-argument constructor or the setters
 * change it.
 */
package com.elnorio.dianchiyisheng.model;

public class BottomItem {
    private int img = 0;    //未选中图片资源id
    private int imgSelected = 0;    //选中图片资源id
    private int imgWidth = 25;  //图片宽度
    private int imgHeight = 25; //图片高度

    /**
     * Sets only the two resource ids and leaves width and height at their 25 defaults.
     */
    public BottomItem(int img, int imgSelected) {
        this.img = img;
        this.imgSelected = imgSelected;
    }

    /**
     * Takes the size as given with no range check, so zero or negative values pass through.
     */
    public BottomItem(int img, int imgSelected, int imgWidth, int imgHeight) {
        this.img = img;
        this.imgSelected = imgSelected;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getImgSelected() {
        return imgSelected;
    }

    public void setImgSelected(int imgSelected) {
        this.imgSelected = imgSelected;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
}
