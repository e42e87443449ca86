package net.lorrivel;

/**
 * Single-method callback with a no-argument onAction.
 */
public interface Listener {
	void onAction();
}
