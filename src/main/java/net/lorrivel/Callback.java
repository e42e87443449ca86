/*
 * Interface with no methods; implementing it adds no behavior.
 */
package net.lorrivel;

public interface Callback {
}
