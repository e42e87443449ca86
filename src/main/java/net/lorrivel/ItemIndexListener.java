/*
 * Callback that receives an int group index when the index changes.
 */
package net.lorrivel;

interface ItemIndexListener {
	void onIndexChanged(int grp);
}
