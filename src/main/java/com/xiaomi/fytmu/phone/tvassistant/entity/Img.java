/*
 * Mutable pair of a drawable resource id and a lock flag. TwoFragment treats true as still locked
 * and sets the flag to false once the item is unlocked.
 */
package com.xiaomi.fytmu.phone.tvassistant.entity;

public class Img {
    private int img;
    private boolean unLock;

    public Img(int img, boolean unLock) {
        this.img = img;
        this.unLock = unLock;
    }


    public void setImg(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }

    public boolean getUnLock() {
        return unLock;
    }

    public void setUnLock(boolean unLock) {
        this.unLock = unLock;
    }
}
