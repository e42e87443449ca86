package net.lorrivel;

/**
 * app缓存更新事件
 */
public final class CacheUpdateEvent {
}
