/*
 * Contract for replacing grouped items, positioning the list and resetting it.
 */
package net.lorrivel;

import java.util.ArrayList;

public interface ListCallback {
	void updateItems(ArrayList<DocGroup> all, boolean clearSelection);
	void setPosition(int pos);
	void reset();
}
