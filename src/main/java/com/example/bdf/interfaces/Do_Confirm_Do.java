/*
 * Single-method callback that passes an arbitrary object once something is confirmed.
 */
package com.example.bdf.interfaces;

public interface Do_Confirm_Do {
	public void doConfirm(Object obj);
}
