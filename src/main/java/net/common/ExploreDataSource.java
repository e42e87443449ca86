package net.common;

/**
 * Where the explore page's data would come from; the page shows none of its own yet.
 */
public class ExploreDataSource {
}
