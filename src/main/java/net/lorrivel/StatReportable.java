package net.lorrivel;

/**
 * Something that hands its usage counters on.
 */
public interface StatReportable {

    void reportStats();
}
