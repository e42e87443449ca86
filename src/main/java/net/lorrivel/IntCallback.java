/*
 * A single-method callback taking one int, which IntValueAdapter implements.
 */
package net.lorrivel;

/**
 * 整数值回调接口
 */
public interface IntCallback {
    void onValue(int value);
}
