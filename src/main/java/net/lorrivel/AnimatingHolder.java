package net.lorrivel;

/**
 * BaseItemAnimator calls these on holders that implement this interface, in place of its own
 * default steps.
 */
public interface AnimatingHolder
{
    void animateRemove( amy holder );
    void animateRemoveWithListener( amy holder, xn listener );
    void animateAdd( amy holder );
    void animateAddWithListener( amy holder, xn listener );
}
