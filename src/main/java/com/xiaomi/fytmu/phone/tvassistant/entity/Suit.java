/*
 * Plain mutable record of a suit entry, with getters, setters and a debug string. It holds a boxed
 * id, a suit number, a lock flag, a resource id and a combo id.
 */
package com.xiaomi.fytmu.phone.tvassistant.entity;

public class Suit {
	/**
	 * Boxed Long so it can stay null, as it does after the no-argument constructor.
	 */
	private Long id;

	private int SuitId;

	private boolean unLock;

	private int resId;

	private int comboId;


	public Suit(Long id, int SuitId, boolean unLock, int resId ,int comboId) {
		this.id = id;
		this.SuitId = SuitId;
		this.unLock = unLock;
		this.resId = resId;
		this.comboId = comboId;
	}

	/**
	 * Leaves every field at its default: id is null, the ints are zero and the flag is false.
	 */
	public Suit(){

	}
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getSuitId() {
		return SuitId;
	}

	public void setSuitId(int SuitId) {
		this.SuitId = SuitId;
	}

	public boolean getUnLock() {
		return unLock;
	}

	public void setUnLock(boolean unLock) {
		this.unLock = unLock;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getComboId() {
		return comboId;
	}

	public void setComboId(int comboId) {
		this.comboId = comboId;
	}

	@Override
	public String toString() {
		return "Suit{" +
				"id=" + id +
				", SuitId=" + SuitId +
				", unLock=" + unLock +
				", resId=" + resId +
				", comboId=" + comboId +
				'}';
	}

}
