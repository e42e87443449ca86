/*
 * Contract for a cleanup unit that can be started, stopped and asked whether it is scanning.
 */
package net.lorrivel;

/**
 * 清理功能对象
 */
public interface CleanItem2 {
    void begin();

    void stop();

    boolean isScanning();
}
