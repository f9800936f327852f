/*
 * Single-method callback that reports a chosen item index as a string.
 */
package com.example.bdf.interfaces;

public interface Item_confirm {
    public void doback(String index);
}
