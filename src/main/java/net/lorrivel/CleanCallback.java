/*
 * Passes the CleanClickListener to OverlayController as its OverlayHost.
 */
package net.lorrivel;

class CleanCallback implements OverlayHost {

    final CleanClickListener clickListener;

    CleanCallback(CleanClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
