/*
 * Receives the four row actions an ActionDialog forwards before dismissing.
 */
package net.lorrivel;

public interface ActionListener {
  void onCopy();
  void onDelete();
  void onOpen();
  void onMove();
}
