package net.lorrivel;

/**
 * Posted once the cache sizes of all installed packages are known.
 */
public class StatsCompleteEvent {
}
