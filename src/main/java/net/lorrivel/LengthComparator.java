/*
 * Orders strings by length only, shorter first, returning 0 for equal lengths regardless of
 * content.
 */
package net.lorrivel;

import java.util.Comparator;

class LengthComparator implements Comparator {

    final ResidueManager owner;

    LengthComparator(ResidueManager manager) {
        owner = manager;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator: non-String arguments fail the cast with ClassCastException.
        return compareByLength((String) o1, (String) o2);
    }

    public int compareByLength(String str1, String str2) {
        if(str1.length() < str2.length()) {
            return -1;
        }

        return (str1.length() == str2.length())? 0 : 1;
    }
}
