package net.lorrivel;

/**
 * 数据变化事件
 */
public class DataChangedEvent {
}
