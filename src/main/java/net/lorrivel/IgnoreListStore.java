package net.lorrivel;

import android.content.Context;

/**
 * The ignore-list tables of the given database; IgnoreListManager keeps it beside its RuleStore.
 */
public class IgnoreListStore {
    private final Context context;
    private final BaseDbHelper database;

    public IgnoreListStore(Context context, BaseDbHelper database) {
        this.context = context;
        this.database = database;
    }
}
