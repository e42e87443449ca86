package net.lorrivel;

/**
 * Same shape as Listener, but a separate type, so the two are not interchangeable.
 */
public interface Listener2 {
	void onAction();
}
