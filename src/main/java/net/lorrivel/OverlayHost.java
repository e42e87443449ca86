package net.lorrivel;

/**
 * The part of the page that opened an overlay; the overlay is handed one when it is made.
 */
public interface OverlayHost {
}
