/*
 * Declares no methods; BubbleLayout only stores one through setShuffleListener.
 */
package net.lorrivel;

public interface ShuffleListener
{
}
