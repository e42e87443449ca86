/*
 * Forwards each int it receives to the static ValueHost.applyValue, along with the ValueHost
 * supplied at construction.
 */
package net.lorrivel;

import app.feature.value.host.ValueHost;

/**
 * 整数值回调适配器：将 IntCallback 转为 ValueHost.applyValue 调用
 */
public class IntValueAdapter implements IntCallback {
    final ValueHost target;

    public IntValueAdapter(ValueHost target) {
        this.target = target;
    }

    @Override
    public void onValue(int value) {
        ValueHost.applyValue(this.target, value);
    }
}
