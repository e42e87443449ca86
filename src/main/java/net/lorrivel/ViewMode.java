/*
 * Holds a mode of 1, 2 or 3 and a flag, both fixed at creation, and is built only through ofOne,
 * ofTwo and ofThree. isTwo and isThree test the mode. There is no check for mode 1; it is the case
 * where both return false.
 */
package net.lorrivel;

public class ViewMode {

		private static int MODE_ONE = 1;
		private static int MODE_TWO = 2;
		private static int MODE_THREE = 3;

		private int mode;
		private boolean flag;

		private ViewMode(int mode, boolean flag) {
				this.mode = mode;
				this.flag = flag;
		}

		public static ViewMode ofOne(boolean flag) {
				return new ViewMode(MODE_ONE, flag);
		}

		public static ViewMode ofTwo(boolean flag) {
				return new ViewMode(MODE_TWO, flag);
		}

		public static ViewMode ofThree(boolean flag) {
				return new ViewMode(MODE_THREE, flag);
		}

		public boolean isTwo() {
				return mode==MODE_TWO;
		}

		public boolean isThree() {
				return mode==MODE_THREE;
		}

		public boolean getFlag() {
				return flag;
		}
}
