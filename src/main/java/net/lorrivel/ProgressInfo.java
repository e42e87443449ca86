package net.lorrivel;

/**
 * Progress of a ResultCallback request. The permission request reports none, so it carries no
 * fields.
 */
public class ProgressInfo {
}
