package net.lorrivel;

/**
 * Callback for a chosen path item.
 */
public interface ItemChosenListener {
    /**
     * Receives the clicked segment view together with the path it represents.
     */
    void onItemChosen(PathItemView2 itemView, String path);
}
