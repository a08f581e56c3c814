/*
 * Message posted on EventBus to report an unlock. It carries either an item id with a combo flag,
 * or only an update value.
 */
package com.xiaomi.fytmu.phone.tvassistant.event;

public class LockEvent {
    public int update;
    public int id;
    public int isCombo;//是否是套装

    public static LockEvent getInstance(int id,int isCombo) {
        return new LockEvent(id,isCombo);
    }

    public LockEvent(int id,int isCombo) {
        this.id = id;
        this.isCombo = isCombo;
    }

    /**
     * Leaves id and isCombo at zero, which TwoFragment's handler would read as a non-combo item
     * with id 0.
     */
    public LockEvent(int update) {
        this.update = update;
    }

    public int getUpdate() {
        return update;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public int getId() {
        return id;
    }
}
