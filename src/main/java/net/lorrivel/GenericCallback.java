package net.lorrivel;

/**
 * Marks a class that receives events of type T; the receiving method carries its own @Subscribe.
 */
public interface GenericCallback<T> {
}
