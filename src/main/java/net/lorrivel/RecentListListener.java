/*
 * Receives the group list each time a recent-file scan succeeds.
 */
package net.lorrivel;

import java.util.List;

public interface RecentListListener {
    void onListUpdated(List<RecentGroup> list);
}
