/*
 * Wraps one boolean that is fixed at construction and read back through getValue.
 */
package net.lorrivel;

public class BooleanHolder {

		private boolean value;

		public BooleanHolder(boolean value) {
				this.value = value;
		}

		public boolean getValue() {
				return value;
		}
}
