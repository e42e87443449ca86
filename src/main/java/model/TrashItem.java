package model;

/**
 * An entry of CleanManager's trash list.
 */
public class TrashItem {
}
