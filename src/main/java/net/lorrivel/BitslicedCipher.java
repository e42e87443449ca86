/*
 * Advances a shared set of bitsliced wires through one fixed Boolean network each time process is
 * called, and ignores the byte arrays it is given. The constructor captures a CipherState
 * reference. process then reads and overwrites that object's numbered fields directly, using only
 * AND, AND-NOT, OR, XOR and NOT, so every bit position of the words is computed independently of
 * the others. Many steps read a field's old value before storing its new one, so the statement
 * order fixes the result and two consecutive calls do not leave the same state. Any other
 * BlockTransform built on the same CipherState sees these updates at once.
 */
package net.lorrivel;

/**
 * One bitsliced round over the shared {@link CipherState}; every wire is updated in place
 * and the block arguments are not read.
 */
final class BitslicedCipher implements BlockTransform {
    /**
     * The state is kept by reference, so every transform built on the same CipherState reads and
     * writes the same wires, and changes made here are seen by all of them. A null argument is
     * stored as is and only surfaces as a NullPointerException at the first wire access in
     * process.
     */
    BitslicedCipher(CipherState cipherState) {
        state = cipherState;
    }

    /**
     * Runs the whole network in one straight pass with no branches or loops. Each statement
     * combines at most two wires bitwise, and many write back into one of their own operands. A
     * wire's value at any point is whatever the last earlier statement stored, so no statement can
     * be moved past another that writes a field it reads. Neither byte array is dereferenced, so
     * this method does not touch them even when they are null.
     */
    @Override
    public final void process(byte[] in, byte[] out) {
        // w6 is built in four steps: w26 AND w66, XOR w139, OR w42, then the lanes set in w124 are
        // cleared. Example on 4-bit lanes: w26=1100 and w66=1010 give 1000; XOR w139=0011 gives
        // 1011; OR w42=0100 gives 1111; w124=0110 then clears it to 1001.
        state.w6 = state.w26 & state.w66;
        state.w6 = state.w139 ^ state.w6;
        state.w6 = state.w6 | state.w42;
        state.w6 = state.w6 & ~state.w124;

        // w177 starts as w26 with the w19 lanes cleared and is mixed with w50. The result is XORed
        // into the old w144 rather than replacing it, so w144 accumulates; whatever w177 held
        // before is discarded.
        state.w177 = state.w26 & ~state.w19;
        state.w177 = state.w50 ^ state.w177;
        state.w144 = state.w177 ^ state.w144;

        // Reads the w144 updated just above; doing this step earlier would fold in the stale w144.
        state.w6 = state.w144 ^ state.w6;

        // The old w181 is read, complemented, before it is overwritten, so this is an in-place
        // update. With w26=1111 and old w181=0101, the intermediate is 1010 before the XOR with
        // w184.
        state.w181 = state.w26 & ~state.w181;
        state.w181 = state.w184 ^ state.w181;
        state.w138 = state.w181 ^ state.w138;

        // w174 must absorb the freshly updated w138 here, because the next step reuses w138 as
        // scratch for a new term.
        state.w174 = state.w138 ^ state.w174;

        // w138 now holds w26 AND NOT w19 mixed with w66. This is the same masked term that fed
        // w177 above, and it now feeds w100 and then w148.
        state.w138 = state.w26 & ~state.w19;
        state.w138 = state.w66 ^ state.w138;
        state.w100 = state.w138 ^ state.w100;

        state.w148 = state.w100 ^ state.w148;

        // w100 is reused as scratch for w26 AND NOT w50, which is folded into w44 and then into
        // w64. The value w100 received just before has already been consumed by w148.
        state.w100 = state.w26 & ~state.w50;
        state.w44 = state.w100 ^ state.w44;
        state.w64 = state.w44 ^ state.w64;

        // w139 is narrowed to the lanes it shares with w26, mixed with w180 and XORed into w168.
        // w168 must take this value before w139 is narrowed again by w42.
        state.w139 = state.w26 & state.w139;
        state.w139 = state.w180 ^ state.w139;
        state.w168 = state.w139 ^ state.w168;

        state.w139 = state.w42 & state.w139;
        state.w139 = state.w71 ^ state.w139;
        // w186 is XORed with w26 and then complemented inside the AND-NOT with w42. A lane
        // therefore survives only where w42 is 1 and w186 equalled w26. Example: w186=1010 and
        // w26=1100 give 0110, and w42=1111 AND NOT that gives 1001.
        state.w186 = state.w186 ^ state.w26;
        state.w186 = state.w42 & ~state.w186;
        state.w186 = state.w127 ^ state.w186;

        // OR with w124 forces those lanes to 1 before the XOR with w168, so wherever w124 is set
        // the result is the complement of w168.
        state.w186 = state.w124 | state.w186;
        state.w186 = state.w168 ^ state.w186;

        // A chain of in-place XORs: w128 absorbs w122, w101 absorbs the new w128, and w82 absorbs
        // the new w101. w1 then gains the sum, so w1 is XORed with the old w122, w128, w101 and
        // w82 together.
        state.w128 = state.w122 ^ state.w128;
        state.w101 = state.w128 ^ state.w101;
        state.w82 = state.w101 ^ state.w82;

        state.w1 = state.w82 ^ state.w1;
        // With w1 settled, w82, w101, w128, w122, w168, w127, w71 and w180 are recomputed from w1,
        // w23, w37 and w29, discarding what they held before.
        state.w82 = state.w23 | state.w1;

        state.w101 = state.w37 | state.w82;
        // w82 is w23 OR w1 at this point, so w82 AND NOT w23 equals w1 AND NOT w23.
        state.w128 = state.w82 & ~state.w23;
        state.w82 = state.w82 & ~state.w37;
        state.w82 = state.w1 ^ state.w82;
        state.w122 = state.w1 & state.w23;
        state.w168 = state.w37 | state.w122;
        state.w168 = state.w128 ^ state.w168;
        state.w165 = state.w168 ^ state.w165;
        // w37 OR w122, XOR w122, leaves w37 AND NOT w122. Example: w37=0110 and w122=0011 give
        // 0111, then 0100.
        state.w128 = state.w37 | state.w122;
        state.w128 = state.w122 ^ state.w128;
        state.w127 = state.w122 & ~state.w37;
        state.w71 = state.w37 | state.w122;
        state.w71 = state.w29 & state.w71;
        // (w122 AND NOT w37) XOR w122 equals w122 AND w37, so w180 ends as w29 with the lanes of
        // w122 AND w37 cleared.
        state.w180 = state.w122 & ~state.w37;
        state.w180 = state.w122 ^ state.w180;
        state.w180 = state.w29 & ~state.w180;
        // w122 is reused for w154 AND NOT the updated w1. Most of the following terms (w49, w44,
        // w100, w138) are built from it together with w33 and w121.
        state.w122 = state.w154 & ~state.w1;
        state.w49 = state.w122 ^ state.w49;

        state.w49 = state.w121 | state.w49;
        // (w33 AND NOT w122) XOR w122 equals w33 OR w122, so w44 becomes w33 OR w122 with the w121
        // lanes cleared.
        state.w44 = state.w33 & ~state.w122;
        state.w44 = state.w122 ^ state.w44;
        state.w44 = state.w44 & ~state.w121;
        state.w100 = state.w33 & ~state.w122;
        state.w100 = state.w1 ^ state.w100;
        state.w49 = state.w100 ^ state.w49;
        // The same w33 AND NOT w122 term is computed again, because the copy made just above was
        // XORed with w1 and consumed by w49.
        state.w100 = state.w33 & ~state.w122;
        state.w138 = state.w1 | state.w122;
        state.w66 = state.w138 & ~state.w121;
        state.w28 = state.w138 ^ state.w28;
        state.w181 = state.w138 ^ state.w33;
        // w33 AND (w1 OR w122), XOR w122: in lanes where w122 is 1 this gives the complement of
        // w33, and elsewhere it gives w33 AND w1.
        state.w138 = state.w33 & state.w138;
        state.w138 = state.w122 ^ state.w138;
        state.w184 = state.w138 & ~state.w121;
        state.w144 = state.w33 & ~state.w1;
        state.w177 = state.w121 | state.w144;
        state.w177 = state.w181 ^ state.w177;
        state.w177 = state.w51 | state.w177;
        // w181 = w1 XOR w23 is a shared term. It feeds w52, w166, w101 and w128 below and is XORed
        // into w127, and it is not rewritten in between.
        state.w181 = state.w1 ^ state.w23;
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w1 ^ state.w52;
        state.w166 = state.w29 & ~state.w181;
        state.w166 = state.w82 ^ state.w166;
        // w84 masks the result, so only lanes set in w84 keep the complement of w166.
        state.w166 = state.w84 & ~state.w166;
        state.w101 = state.w181 ^ state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w101 = state.w52 ^ state.w101;
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w23 ^ state.w52;
        state.w82 = state.w29 & ~state.w52;
        state.w82 = state.w1 ^ state.w82;
        state.w82 = state.w84 & state.w82;
        state.w82 = state.w165 ^ state.w82;
        state.w52 = state.w29 & ~state.w52;
        state.w52 = state.w128 ^ state.w52;
        state.w52 = state.w84 & ~state.w52;
        state.w128 = state.w29 & ~state.w181;
        state.w128 = state.w168 ^ state.w128;
        state.w128 = state.w84 & state.w128;
        state.w128 = state.w101 ^ state.w128;
        // w128 is split two ways: w101 takes w121 OR w128, and w128 keeps w121 AND w128. The OR
        // must come first because the next step overwrites w128.
        state.w101 = state.w121 | state.w128;
        state.w128 = state.w128 & state.w121;
        state.w127 = state.w181 ^ state.w127;
        state.w180 = state.w127 ^ state.w180;
        state.w166 = state.w180 ^ state.w166;
        // w180 is overwritten by w121 OR w166, then XOR w82, and is folded into w108. w108 in turn
        // feeds the w93 term and much of the later w132 section.
        state.w180 = state.w121 | state.w166;
        state.w180 = state.w82 ^ state.w180;

        state.w108 = state.w180 ^ state.w108;

        state.w180 = state.w93 ^ state.w108;
        // After w180 has captured w121 OR w166, w166 is narrowed to w121 AND w166, XOR w82, and
        // folded into w164, which then gates w119, w25, w58 and w83.
        state.w166 = state.w121 & state.w166;
        state.w166 = state.w82 ^ state.w166;
        state.w164 = state.w166 ^ state.w164;
        state.w119 = state.w164 & state.w119;
        state.w119 = state.w131 ^ state.w119;
        state.w41 = state.w119 ^ state.w41;
        state.w119 = state.w164 ^ state.w38;
        state.w131 = state.w38 & state.w164;
        state.w25 = state.w164 & ~state.w25;
        state.w25 = state.w173 ^ state.w25;
        state.w84 = state.w25 ^ state.w84;
        // Once w41, w84 and w31 have absorbed their terms, w25 and w58 are reset from w164 and w38
        // alone. w25 and w173 both become w38 AND NOT w164, while w131 and w58 both become w38 AND
        // w164.
        state.w25 = state.w38 & ~state.w164;
        state.w173 = state.w38 & ~state.w164;
        state.w58 = state.w164 & ~state.w58;
        state.w58 = state.w172 ^ state.w58;
        state.w31 = state.w58 ^ state.w31;
        state.w58 = state.w38 & state.w164;
        // w83 keeps only the lanes where w164 is 0, is mixed with w172 and then with w154, and is
        // later paired with w97.
        state.w83 = state.w83 & ~state.w164;
        state.w83 = state.w172 ^ state.w83;

        state.w83 = state.w83 ^ state.w154;
        // w127, w71 and w52 from the w1/w37/w29 block are combined into w101 and XORed into w34.
        // w34 then selects lanes for w148, w174, w64 and w139.
        state.w71 = state.w127 ^ state.w71;
        state.w52 = state.w71 ^ state.w52;
        state.w101 = state.w52 ^ state.w101;
        state.w34 = state.w101 ^ state.w34;
        // Each of these updates has the form w34 AND x (or AND NOT x), XOR y, folded into a third
        // wire. Where w34 is 1 the AND form passes x and where it is 0 it passes nothing, so w34
        // decides per lane whether x contributes.
        state.w148 = state.w34 & state.w148;
        state.w148 = state.w68 ^ state.w148;
        state.w161 = state.w148 ^ state.w161;
        state.w174 = state.w34 & state.w174;
        state.w174 = state.w186 ^ state.w174;
        state.w3 = state.w174 ^ state.w3;
        state.w64 = state.w34 & ~state.w64;
        state.w64 = state.w74 ^ state.w64;
        state.w47 = state.w64 ^ state.w47;
        // Four wires receive the same value, w47 AND w31. Each is later combined differently (w186
        // with w39, w74 with w167, w174 with w100, w64 with w155), so they act as separate
        // accumulators that start out equal.
        state.w64 = state.w47 & state.w31;
        state.w74 = state.w47 & state.w31;
        state.w174 = state.w47 & state.w31;
        state.w186 = state.w47 & state.w31;
        // w139 keeps the lanes where w34 is 0, is mixed with the w6 computed at the top of the
        // method, and is folded into w23. w139 is then reset to w84 OR the new w23.
        state.w139 = state.w34 & ~state.w139;
        state.w139 = state.w6 ^ state.w139;
        state.w23 = state.w139 ^ state.w23;
        state.w139 = state.w84 | state.w23;
        // w149 absorbs w52 XOR w128. It then drives a long run of steps that mask some wire by
        // w149 or its complement and then by w12.
        state.w128 = state.w52 ^ state.w128;
        state.w149 = state.w128 ^ state.w149;
        state.w114 = state.w114 & state.w149;
        state.w114 = state.w171 ^ state.w114;
        state.w60 = state.w60 & state.w149;
        state.w60 = state.w97 ^ state.w60;
        // In this run w12 is the second mask: AND NOT w12 drops the lanes where w12 is set, OR w12
        // forces them to 1, and AND w12 keeps only them.
        state.w60 = state.w60 & ~state.w12;
        state.w60 = state.w114 ^ state.w60;
        state.w114 = state.w149 & ~state.w81;
        state.w114 = state.w175 ^ state.w114;
        state.w114 = state.w114 | state.w12;
        state.w175 = state.w149 & ~state.w142;
        state.w175 = state.w9 ^ state.w175;
        state.w175 = state.w175 | state.w12;
        state.w94 = state.w149 & ~state.w94;
        state.w94 = state.w142 ^ state.w94;
        state.w94 = state.w12 & state.w94;
        state.w56 = state.w56 & state.w149;
        state.w56 = state.w40 ^ state.w56;
        // w149 OR w171, XOR w81, uses the old w171 before it is replaced. w114 and w94 both take
        // the new w171 next, so they must run after this step.
        state.w171 = state.w149 | state.w171;
        state.w171 = state.w81 ^ state.w171;
        state.w114 = state.w171 ^ state.w114;
        state.w94 = state.w171 ^ state.w94;
        state.w102 = state.w102 ^ state.w149;
        state.w175 = state.w102 ^ state.w175;
        state.w167 = state.w149 & state.w167;
        state.w167 = state.w97 ^ state.w167;
        state.w167 = state.w167 | state.w12;
        state.w167 = state.w56 ^ state.w167;
        // w56 is rebuilt from w9 AND NOT w149 with the w12 lanes forced on, then XORed with w97.
        // w97 is first recomputed from w149 and w95, because its earlier value has already gone
        // into w167.
        state.w56 = state.w9 & ~state.w149;
        state.w56 = state.w12 | state.w56;
        state.w97 = state.w149 & ~state.w97;
        state.w97 = state.w95 ^ state.w97;
        state.w56 = state.w97 ^ state.w56;
        state.w97 = state.w149 & ~state.w11;
        state.w97 = state.w72 ^ state.w97;
        state.w97 = state.w97 & ~state.w12;
        // w9 absorbs w149 in place before it is combined with w97, so w97 sees the updated w9.
        state.w9 = state.w9 ^ state.w149;
        state.w97 = state.w9 ^ state.w97;
        state.w136 = state.w149 & ~state.w136;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w12 | state.w136;
        state.w183 = state.w149 & state.w183;
        state.w183 = state.w185 ^ state.w183;
        state.w136 = state.w183 ^ state.w136;
        // w183 and w185 both start as w33 AND NOT w1. w185 then absorbs w122 and loses the w121
        // lanes, while w183 keeps the plain value until it is XORed with w91.
        state.w183 = state.w33 & ~state.w1;
        state.w185 = state.w33 & ~state.w1;
        state.w185 = state.w122 ^ state.w185;
        state.w185 = state.w185 & ~state.w121;
        // w158 = w154 OR w1 is shared: w9 and w72 both become w33 AND NOT w158, and w122 becomes
        // (w33 AND NOT w158) XOR w158, which equals w33 OR w158.
        state.w158 = state.w154 | state.w1;
        state.w9 = state.w33 & ~state.w158;
        state.w72 = state.w33 & ~state.w158;
        state.w72 = state.w122 ^ state.w72;
        state.w122 = state.w33 & ~state.w158;
        state.w122 = state.w158 ^ state.w122;
        // w158 is replaced by w154 AND w1 and w95 by w1 AND NOT w154. The two never share a set
        // lane, since w154 cannot be both set and clear in the same lane.
        state.w158 = state.w154 & state.w1;
        state.w95 = state.w1 & ~state.w154;
        state.w185 = state.w95 ^ state.w185;
        state.w185 = state.w51 | state.w185;
        state.w185 = state.w49 ^ state.w185;
        // (w33 AND NOT w95) XOR w95 equals w33 OR w95, so w49 becomes w121 AND NOT (w33 OR w95)
        // before w144 and w51 are applied.
        state.w49 = state.w33 & ~state.w95;
        state.w49 = state.w95 ^ state.w49;
        state.w49 = state.w121 & ~state.w49;
        state.w49 = state.w144 ^ state.w49;
        state.w49 = state.w51 | state.w49;
        // Because w95 is w1 AND NOT w154, w1 AND NOT w95 reduces to w1 AND w154.
        state.w144 = state.w1 & ~state.w95;
        state.w102 = state.w121 | state.w144;
        state.w91 = state.w144 ^ state.w91;
        state.w177 = state.w91 ^ state.w177;
        // (w33 AND w95) XOR w95 equals w95 AND NOT w33, so w91 holds the lanes where w1 is set and
        // both w154 and w33 are clear.
        state.w91 = state.w33 & state.w95;
        state.w91 = state.w95 ^ state.w91;
        state.w171 = state.w91 & state.w121;
        state.w171 = state.w144 ^ state.w171;
        state.w171 = state.w51 | state.w171;
        state.w66 = state.w91 ^ state.w66;
        state.w66 = state.w51 | state.w66;
        state.w144 = state.w121 | state.w91;
        state.w144 = state.w138 ^ state.w144;
        state.w171 = state.w144 ^ state.w171;
        state.w102 = state.w91 ^ state.w102;
        state.w102 = state.w102 & ~state.w51;
        // w91 is reused for w154 XOR w1 after its previous value was consumed by w171, w66, w144
        // and w102. w9 and w183 pick up this new w91 further down.
        state.w91 = state.w154 ^ state.w1;
        state.w100 = state.w91 ^ state.w100;
        state.w100 = state.w100 & ~state.w121;
        state.w100 = state.w122 ^ state.w100;
        state.w102 = state.w100 ^ state.w102;
        // w123 gates w102 before w171 is mixed in, and the result is XORed into w135. From here,
        // w135 together with w21 and w26 selects most terms until w39 is formed.
        state.w102 = state.w123 & ~state.w102;
        state.w102 = state.w171 ^ state.w102;
        state.w135 = state.w102 ^ state.w135;
        // w105 is applied either as OR w105, which sets its lanes, or as AND NOT w105, which
        // clears them, before the partner XOR.
        state.w102 = state.w26 & state.w135;
        state.w102 = state.w102 & ~state.w34;
        state.w102 = state.w105 | state.w102;
        state.w171 = state.w21 ^ state.w135;
        state.w100 = state.w26 & state.w171;
        state.w122 = state.w171 ^ state.w26;
        state.w144 = state.w21 & ~state.w135;
        state.w138 = state.w26 & state.w144;
        state.w138 = state.w21 ^ state.w138;
        state.w81 = state.w138 | state.w34;
        state.w81 = state.w21 ^ state.w81;
        state.w81 = state.w105 | state.w81;
        // w142 starts as the same w26 AND w144 that w138 took above, because w138 has already been
        // replaced. It is then masked by w34 for both w128 and w52.
        state.w142 = state.w26 & state.w144;
        state.w128 = state.w34 & ~state.w142;
        state.w128 = state.w21 ^ state.w128;
        state.w52 = state.w34 & ~state.w142;
        state.w52 = state.w171 ^ state.w52;
        state.w142 = state.w34 & state.w142;
        state.w142 = state.w26 ^ state.w142;
        state.w142 = state.w142 & ~state.w105;
        state.w142 = state.w52 ^ state.w142;
        state.w52 = state.w26 & ~state.w144;
        state.w52 = state.w135 ^ state.w52;

        // w6 is reused as scratch: (w26 AND NOT w135) XOR w135 equals w26 OR w135.
        state.w6 = state.w26 & ~state.w135;
        state.w6 = state.w135 ^ state.w6;
        state.w148 = state.w6 & ~state.w34;
        state.w148 = state.w26 ^ state.w148;
        state.w148 = state.w105 | state.w148;
        state.w6 = state.w6 & ~state.w34;
        // w175 keeps the lanes where w135 is 0, absorbs w94 and is folded into w37. The updated
        // w37 and w3 then give w175, w94, w68, w101, w71, w127 and w172.
        state.w175 = state.w135 & ~state.w175;
        state.w175 = state.w94 ^ state.w175;
        state.w37 = state.w175 ^ state.w37;
        state.w175 = state.w3 ^ state.w37;
        state.w94 = state.w3 & state.w37;
        // w37 AND NOT (w3 AND w37) equals w37 AND NOT w3, which is the same value w101 receives
        // next.
        state.w68 = state.w37 & ~state.w94;
        state.w101 = state.w37 & ~state.w3;
        state.w71 = state.w3 | state.w37;
        // (w3 OR w37) AND NOT w37 equals w3 AND NOT w37, which is also what w172 receives.
        state.w127 = state.w71 & ~state.w37;
        state.w172 = state.w3 & ~state.w37;
        state.w167 = state.w135 & ~state.w167;
        state.w167 = state.w114 ^ state.w167;
        state.w89 = state.w167 ^ state.w89;
        // The w144 read in this chain is w21 AND NOT w135. w144 is then redefined as w114 XOR w26
        // and XORed into w167, so the two uses cannot be swapped.
        state.w167 = state.w135 & state.w21;
        state.w167 = state.w26 & state.w167;
        state.w167 = state.w144 ^ state.w167;
        state.w167 = state.w34 & state.w167;
        state.w114 = state.w21 | state.w135;
        state.w166 = state.w26 & ~state.w114;
        state.w166 = state.w144 ^ state.w166;
        state.w166 = state.w166 & ~state.w34;
        state.w144 = state.w114 ^ state.w26;
        state.w167 = state.w144 ^ state.w167;
        state.w81 = state.w167 ^ state.w81;
        state.w100 = state.w114 ^ state.w100;
        state.w100 = state.w100 | state.w34;
        state.w100 = state.w138 ^ state.w100;
        // w60 absorbs w136 and is folded into w67. w60 and w136 are then rebuilt for the w136
        // chain that ends in w134.
        state.w60 = state.w135 & ~state.w60;
        state.w60 = state.w136 ^ state.w60;
        state.w67 = state.w60 ^ state.w67;
        state.w60 = state.w26 & ~state.w135;
        state.w60 = state.w34 & ~state.w60;
        state.w136 = state.w26 & state.w135;
        state.w136 = state.w171 ^ state.w136;
        state.w136 = state.w136 | state.w34;
        state.w136 = state.w21 ^ state.w136;
        state.w136 = state.w136 & ~state.w105;
        state.w136 = state.w100 ^ state.w136;
        state.w136 = state.w12 & ~state.w136;
        state.w136 = state.w81 ^ state.w136;
        state.w134 = state.w136 ^ state.w134;
        state.w97 = state.w135 & ~state.w97;
        state.w97 = state.w56 ^ state.w97;
        state.w18 = state.w97 ^ state.w18;
        // w97 becomes w135 AND NOT w21, so w135 AND NOT w97 reduces to w135 AND w21.
        state.w97 = state.w135 & ~state.w21;
        state.w56 = state.w135 & ~state.w97;
        state.w56 = state.w34 & ~state.w56;

        state.w56 = state.w105 | state.w56;
        state.w56 = state.w128 ^ state.w56;
        state.w56 = state.w12 & ~state.w56;
        state.w6 = state.w97 ^ state.w6;
        state.w6 = state.w105 | state.w6;
        state.w6 = state.w166 ^ state.w6;
        state.w6 = state.w12 & state.w6;
        state.w6 = state.w142 ^ state.w6;
        // The result is folded into w39. w39, together with w31, w47, w89 and w3, then defines a
        // long block in which w89 is the mask.
        state.w39 = state.w6 ^ state.w39;
        // w6 becomes w39 AND w31, so w47 AND w6 on the next step is the three-way AND of w47, w39
        // and w31.
        state.w6 = state.w39 & state.w31;
        state.w142 = state.w47 & state.w6;
        state.w142 = state.w39 ^ state.w142;
        state.w142 = state.w89 & ~state.w142;
        state.w166 = state.w47 & state.w6;
        state.w128 = state.w47 & ~state.w39;
        state.w128 = state.w31 ^ state.w128;
        state.w128 = state.w128 | state.w89;
        state.w136 = state.w39 & state.w3;
        state.w81 = state.w3 & ~state.w136;
        state.w186 = state.w39 ^ state.w186;
        state.w100 = state.w47 & ~state.w39;
        state.w171 = state.w39 & ~state.w3;
        // w167 = w31 XOR w39 is a shared term for w144, w82, w181, w168, w74, w165 and w178, and
        // it is not rewritten until w26 AND w97 replaces it.
        state.w167 = state.w31 ^ state.w39;
        state.w144 = state.w47 & ~state.w167;
        state.w144 = state.w31 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w39 ^ state.w144;
        state.w82 = state.w47 & ~state.w167;
        state.w82 = state.w6 ^ state.w82;
        state.w82 = state.w82 & ~state.w89;
        // w181 and w168 both start as w47 AND w167. w168 feeds w111 and w165 first, and w181 is
        // later rebuilt from w100.
        state.w181 = state.w47 & state.w167;
        state.w168 = state.w47 & state.w167;
        state.w74 = state.w167 ^ state.w74;
        state.w74 = state.w74 & ~state.w89;
        state.w165 = state.w47 & ~state.w167;
        state.w176 = state.w39 & state.w18;
        // w182 = w31 OR w39 is XORed into w100 (w47 AND NOT w39) and only afterwards narrowed to
        // w47 AND NOT w182, because w100 needs the plain OR.
        state.w182 = state.w31 | state.w39;
        state.w100 = state.w182 ^ state.w100;
        state.w111 = state.w100 | state.w89;
        state.w111 = state.w168 ^ state.w111;
        state.w142 = state.w100 ^ state.w142;
        state.w182 = state.w47 & ~state.w182;
        state.w182 = state.w6 ^ state.w182;
        state.w74 = state.w182 ^ state.w74;
        state.w182 = state.w89 & state.w182;
        // w6 and w100 are reused for w3 AND NOT w39 and w31 AND NOT w39, discarding values already
        // consumed.
        state.w6 = state.w3 & ~state.w39;
        state.w100 = state.w31 & ~state.w39;
        state.w181 = state.w100 ^ state.w181;
        state.w128 = state.w181 ^ state.w128;
        state.w181 = state.w100 | state.w89;
        state.w178 = state.w47 & ~state.w100;
        state.w174 = state.w100 ^ state.w174;
        state.w99 = state.w174 & ~state.w89;
        state.w99 = state.w186 ^ state.w99;
        state.w174 = state.w174 & ~state.w89;
        state.w174 = state.w31 ^ state.w174;
        // With w100 = w31 AND NOT w39, w100 OR w39 equals w31 OR w39.
        state.w100 = state.w100 | state.w39;
        state.w163 = state.w47 & state.w100;
        state.w163 = state.w163 & ~state.w89;
        state.w165 = state.w100 ^ state.w165;
        state.w165 = state.w89 & state.w165;
        state.w165 = state.w168 ^ state.w165;
        // (w47 AND w100) XOR w100 equals w100 AND NOT w47, so w168 gets the lanes of w31 OR w39
        // where w47 is 0, before w89 masks it.
        state.w168 = state.w47 & state.w100;
        state.w168 = state.w100 ^ state.w168;
        state.w168 = state.w168 & ~state.w89;
        state.w168 = state.w186 ^ state.w168;
        // (w39 OR w3) AND NOT w3 equals w39 AND NOT w3, and w113 takes w18 OR that value.
        state.w186 = state.w39 | state.w3;
        state.w100 = state.w186 & ~state.w3;
        state.w113 = state.w18 | state.w100;
        // w155 = w39 AND NOT w31 is the base for w166, w178 and w64. It is replaced by w39 XOR w3
        // only after all three have used it.
        state.w155 = state.w39 & ~state.w31;
        state.w166 = state.w155 ^ state.w166;
        state.w182 = state.w166 ^ state.w182;
        state.w166 = state.w166 & ~state.w89;
        state.w166 = state.w39 ^ state.w166;

        state.w178 = state.w155 ^ state.w178;
        state.w181 = state.w178 ^ state.w181;
        state.w178 = state.w47 & state.w155;
        state.w178 = state.w167 ^ state.w178;
        state.w163 = state.w178 ^ state.w163;
        state.w64 = state.w155 ^ state.w64;
        state.w178 = state.w64 & ~state.w89;
        state.w178 = state.w155 ^ state.w178;
        state.w64 = state.w64 & ~state.w89;
        state.w64 = state.w47 ^ state.w64;
        state.w155 = state.w39 ^ state.w3;
        // The w97 from above (w135 AND NOT w21) is combined with w26 and w34 to build w60, which
        // feeds w56; w56 then also absorbs w33.
        state.w167 = state.w26 & state.w97;
        state.w60 = state.w167 ^ state.w60;
        state.w60 = state.w60 & ~state.w105;
        state.w167 = state.w34 & ~state.w97;
        state.w167 = state.w122 ^ state.w167;
        state.w60 = state.w167 ^ state.w60;
        state.w56 = state.w60 ^ state.w56;
        state.w56 = state.w56 ^ state.w33;
        // w97 becomes w26 AND NOT the old w97, XOR w114. w114 is then rebuilt from the new w97 and
        // w52.
        state.w97 = state.w26 & ~state.w97;
        state.w97 = state.w114 ^ state.w97;
        state.w114 = state.w34 & ~state.w97;
        state.w114 = state.w52 ^ state.w114;
        state.w148 = state.w114 ^ state.w148;
        state.w148 = state.w12 & ~state.w148;
        state.w97 = state.w34 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w102 = state.w97 ^ state.w102;
        state.w148 = state.w102 ^ state.w148;
        state.w45 = state.w148 ^ state.w45;
        // w148 and w102 both receive w3 AND w45. w127 keeps the w45 lanes outside the w127 from
        // the w3/w37 block.
        state.w148 = state.w3 & state.w45;
        state.w102 = state.w3 & state.w45;
        state.w127 = state.w45 & ~state.w127;
        // w91 holds w154 XOR w1 here, so w9 and w183 pick up that term before w44 is rebuilt,
        // passed through w123 and folded into w20.
        state.w9 = state.w91 ^ state.w9;
        state.w184 = state.w9 ^ state.w184;
        state.w183 = state.w91 ^ state.w183;
        state.w44 = state.w183 ^ state.w44;
        state.w49 = state.w44 ^ state.w49;
        state.w44 = state.w33 & ~state.w91;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w44 & ~state.w51;
        state.w44 = state.w72 ^ state.w44;
        state.w44 = state.w123 & ~state.w44;
        state.w44 = state.w49 ^ state.w44;
        state.w20 = state.w44 ^ state.w20;

        // (w19 OR w20) AND NOT w19 equals w20 AND NOT w19. w49, w72, w154 and w183 all then take
        // w36 OR that value, and each is combined differently below.
        state.w44 = state.w19 | state.w20;
        state.w44 = state.w44 & ~state.w19;
        state.w49 = state.w36 | state.w44;
        state.w49 = state.w19 ^ state.w49;
        state.w72 = state.w36 | state.w44;
        state.w154 = state.w36 | state.w44;
        state.w183 = state.w36 | state.w44;
        state.w9 = state.w19 & ~state.w20;
        state.w9 = state.w9 & ~state.w36;
        state.w9 = state.w44 ^ state.w9;
        state.w9 = state.w140 & ~state.w9;
        // w44 is reused for w20 AND w19, so w19 AND NOT w44 reduces to w19 AND NOT w20.
        state.w44 = state.w20 & state.w19;
        state.w97 = state.w19 & ~state.w44;
        state.w138 = state.w36 | state.w97;
        state.w138 = state.w44 ^ state.w138;
        state.w44 = state.w20 & ~state.w19;
        state.w72 = state.w44 ^ state.w72;
        state.w72 = state.w140 & ~state.w72;
        state.w114 = state.w44 & ~state.w36;
        state.w114 = state.w140 & ~state.w114;
        state.w44 = state.w44 & ~state.w36;
        state.w44 = state.w97 ^ state.w44;
        state.w72 = state.w44 ^ state.w72;
        state.w114 = state.w44 ^ state.w114;
        state.w44 = state.w140 & state.w20;
        // w97 = w20 XOR w19 is a shared term for w154 and w49. In this block w140 and w14 are the
        // gating wires.
        state.w97 = state.w20 ^ state.w19;
        state.w154 = state.w97 ^ state.w154;
        state.w44 = state.w154 ^ state.w44;
        state.w154 = state.w140 & state.w97;
        state.w154 = state.w49 ^ state.w154;
        state.w154 = state.w154 & state.w14;
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w20 ^ state.w49;
        state.w9 = state.w49 ^ state.w9;
        state.w154 = state.w9 ^ state.w154;
        // w154 is split by w124: w9 takes w124 AND NOT w154, and w154 keeps the lanes where w124
        // is 0. The order matters, because the second step overwrites w154.
        state.w9 = state.w124 & ~state.w154;
        state.w154 = state.w154 & ~state.w124;
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w19 ^ state.w49;
        state.w52 = state.w140 & ~state.w49;
        state.w52 = state.w183 ^ state.w52;
        state.w52 = state.w14 & state.w52;
        state.w52 = state.w72 ^ state.w52;
        state.w9 = state.w52 ^ state.w9;
        // w63 absorbs this block's result and then selects eight wires (w178, w142, w99, w174,
        // w82, w111, w182, w64). Each is formed as w63 AND x, or w63 AND NOT x, XOR a partner, so
        // all eight see the new w63.
        state.w63 = state.w9 ^ state.w63;
        state.w178 = state.w63 & state.w178;
        state.w178 = state.w166 ^ state.w178;
        state.w142 = state.w63 & state.w142;
        state.w142 = state.w181 ^ state.w142;
        state.w99 = state.w63 & ~state.w99;
        state.w99 = state.w168 ^ state.w99;
        state.w174 = state.w63 & ~state.w174;
        state.w174 = state.w163 ^ state.w174;
        state.w82 = state.w63 & ~state.w82;
        state.w82 = state.w74 ^ state.w82;
        state.w111 = state.w63 & state.w111;
        state.w111 = state.w165 ^ state.w111;
        state.w182 = state.w63 & ~state.w182;
        state.w182 = state.w128 ^ state.w182;
        state.w64 = state.w63 & state.w64;
        state.w64 = state.w144 ^ state.w64;
        // w154 is recombined with w52 and folded into w53, which later masks the w29/w45 terms.
        state.w154 = state.w52 ^ state.w154;
        state.w53 = state.w154 ^ state.w53;

        state.w49 = state.w140 & ~state.w49;
        state.w49 = state.w19 ^ state.w49;
        state.w49 = state.w14 & ~state.w49;
        state.w49 = state.w44 ^ state.w49;
        state.w97 = state.w140 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w97 = state.w14 & state.w97;
        state.w97 = state.w114 ^ state.w97;
        // This is the same split as above, now on w97. w114 takes w124 AND NOT w97 on its way into
        // w13, and w97 afterwards keeps the lanes where w124 is 0 before absorbing w49 and w123.
        state.w114 = state.w124 & ~state.w97;
        state.w114 = state.w49 ^ state.w114;
        state.w13 = state.w114 ^ state.w13;
        // (w13 AND NOT w41) XOR w41 equals w13 OR w41, and (w13 AND w41) XOR w41 equals w41 AND
        // NOT w13.
        state.w114 = state.w13 & ~state.w41;
        state.w114 = state.w41 ^ state.w114;
        state.w138 = state.w13 & state.w41;
        state.w44 = state.w13 & state.w41;
        state.w44 = state.w41 ^ state.w44;
        state.w154 = state.w44 & ~state.w134;
        state.w154 = state.w138 ^ state.w154;
        state.w44 = state.w44 & ~state.w134;
        state.w138 = state.w13 & ~state.w41;
        state.w97 = state.w97 & ~state.w124;
        state.w97 = state.w49 ^ state.w97;
        state.w97 = state.w97 ^ state.w123;
        // w97 and w83 now give a set of two-input terms that w117 later selects among. w49 is w97
        // AND NOT w83; w52 is w49 OR w83, which equals w97 OR w83; w74 is their XOR; w163 is their
        // AND; and w168 is w83 AND NOT w97.
        state.w49 = state.w97 & ~state.w83;
        state.w52 = state.w49 | state.w83;
        state.w144 = state.w97 | state.w83;
        state.w128 = state.w67 | state.w144;
        state.w165 = state.w67 | state.w144;
        state.w74 = state.w97 ^ state.w83;
        state.w163 = state.w83 & state.w97;
        state.w168 = state.w83 & ~state.w97;
        state.w165 = state.w168 ^ state.w165;
        // Since w168 is w83 AND NOT w97, w83 AND NOT w168 equals w83 AND w97.
        state.w181 = state.w83 & ~state.w168;
        // w33 AND w91, XOR w158, feeds w125. After w51 and w123 are applied, w125 is folded into
        // w132.
        state.w166 = state.w33 & state.w91;
        state.w166 = state.w158 ^ state.w166;
        state.w125 = state.w166 ^ state.w125;
        state.w125 = state.w125 & ~state.w51;
        state.w125 = state.w184 ^ state.w125;
        state.w125 = state.w123 & state.w125;
        state.w125 = state.w185 ^ state.w125;
        state.w132 = state.w125 ^ state.w132;
        // w132 is the main selector for much of what follows. Many wires take w132 AND x or w132
        // AND NOT x, then a partner XOR, with w30, w38, w36 and w187 as further masks.
        state.w125 = state.w5 ^ state.w132;
        state.w185 = state.w36 | state.w132;
        state.w184 = state.w132 & ~state.w48;
        state.w184 = state.w141 ^ state.w184;
        state.w184 = state.w30 | state.w184;
        state.w166 = state.w104 & ~state.w132;
        state.w166 = state.w187 ^ state.w166;
        state.w166 = state.w30 | state.w166;
        state.w156 = state.w132 & ~state.w156;
        state.w156 = state.w15 ^ state.w156;
        state.w184 = state.w156 ^ state.w184;
        state.w156 = state.w132 & state.w17;
        state.w156 = state.w0 ^ state.w156;
        state.w156 = state.w30 | state.w156;
        state.w156 = state.w125 ^ state.w156;
        state.w141 = state.w132 & ~state.w141;
        state.w141 = state.w48 ^ state.w141;
        state.w141 = state.w30 | state.w141;
        // (w132 AND w104) XOR w104 equals w104 AND NOT w132. w125 then becomes (w48 AND NOT w30)
        // XOR w48, which equals w48 AND w30.
        state.w48 = state.w132 & state.w104;
        state.w48 = state.w104 ^ state.w48;
        state.w125 = state.w48 & ~state.w30;
        state.w125 = state.w48 ^ state.w125;
        state.w125 = state.w125 | state.w38;
        // w48 = w132 AND NOT w93 feeds w0, w15, w158 and the w153 and w162 chains, and it is not
        // overwritten until w0 XOR w51 replaces it much later.
        state.w48 = state.w132 & ~state.w93;
        state.w0 = state.w108 & state.w48;
        state.w15 = state.w48 ^ state.w108;
        state.w15 = state.w15 & state.w36;
        state.w15 = state.w15 & ~state.w187;
        state.w158 = state.w48 & state.w36;
        state.w162 = state.w132 & ~state.w162;
        state.w162 = state.w137 ^ state.w162;
        state.w4 = state.w162 ^ state.w4;
        state.w125 = state.w4 ^ state.w125;
        // w112 absorbs the w125 result. With w41, w13 and w134 it defines the terms that w117
        // later selects.
        state.w112 = state.w125 ^ state.w112;
        state.w125 = state.w41 ^ state.w112;
        state.w4 = state.w125 ^ state.w13;
        state.w4 = state.w4 | state.w134;
        // w162 and w137 both start as w13 AND NOT w125. For w137, the XOR with w125 turns this
        // into w13 OR w125 before w134 is ORed in.
        state.w162 = state.w13 & ~state.w125;
        state.w137 = state.w13 & ~state.w125;
        state.w137 = state.w125 ^ state.w137;
        state.w137 = state.w137 | state.w134;
        // w9 = w112 AND NOT w41 is shared by w138, w72, w183, w60, w167, w114 and w10, and it
        // stays fixed until it is recomputed as w41 AND w112.
        state.w9 = state.w112 & ~state.w41;
        state.w138 = state.w9 ^ state.w138;
        state.w138 = state.w134 & state.w138;
        state.w138 = state.w114 ^ state.w138;
        // Because w9 is w112 AND NOT w41, w112 AND NOT w9 reduces to w112 AND w41.
        state.w72 = state.w112 & ~state.w9;
        state.w72 = state.w13 & ~state.w72;
        state.w72 = state.w9 ^ state.w72;
        state.w72 = state.w72 | state.w134;
        state.w183 = state.w13 & state.w9;
        state.w183 = state.w183 & ~state.w134;
        state.w60 = state.w9 & ~state.w134;
        state.w60 = state.w13 ^ state.w60;
        state.w167 = state.w9 ^ state.w13;
        state.w122 = state.w167 | state.w134;
        state.w122 = state.w114 ^ state.w122;
        state.w114 = state.w13 & ~state.w9;
        state.w114 = state.w125 ^ state.w114;
        // w125 must take w114 OR w134 before the next step replaces w114 with w114 XOR w134.
        state.w125 = state.w114 | state.w134;
        state.w114 = state.w114 ^ state.w134;
        // w10 = w41 AND NOT w112 mirrors w9, so w112 OR w10 equals w112 OR w41.
        state.w10 = state.w41 & ~state.w112;
        state.w162 = state.w10 ^ state.w162;
        state.w44 = state.w162 ^ state.w44;
        state.w162 = state.w112 | state.w10;
        state.w85 = state.w13 & state.w162;
        state.w85 = state.w10 ^ state.w85;
        state.w179 = state.w134 & state.w162;
        state.w179 = state.w167 ^ state.w179;
        state.w167 = state.w13 & state.w162;
        state.w167 = state.w9 ^ state.w167;
        state.w167 = state.w167 ^ state.w134;
        state.w160 = state.w13 & state.w162;
        state.w160 = state.w112 ^ state.w160;
        state.w160 = state.w160 | state.w134;
        state.w10 = state.w13 & state.w10;
        state.w10 = state.w9 ^ state.w10;
        state.w160 = state.w10 ^ state.w160;
        // w10 is set to w13 AND w112 twice. The first copy is consumed by w72 at once, and the
        // second is combined with w9 for w137.
        state.w10 = state.w13 & state.w112;
        state.w72 = state.w10 ^ state.w72;
        state.w10 = state.w13 & state.w112;
        state.w9 = state.w41 & state.w112;
        state.w10 = state.w9 ^ state.w10;
        state.w137 = state.w10 ^ state.w137;
        state.w9 = state.w9 ^ state.w13;
        state.w125 = state.w9 ^ state.w125;
        // w112 OR w41 equals the current w162, so this w9 is w13 AND NOT w162, then XOR w162.
        state.w9 = state.w112 | state.w41;
        state.w9 = state.w13 & ~state.w9;
        state.w9 = state.w162 ^ state.w9;
        state.w9 = state.w9 & ~state.w134;
        state.w9 = state.w85 ^ state.w9;
        // w96 and w98 start a second group driven by w132. w98 = w93 XOR w132 and w162 = w93 AND
        // w132 feed the w85, w10, w153, w133 and w150 terms, which end in w117.
        state.w96 = state.w132 & ~state.w96;
        state.w96 = state.w98 ^ state.w96;
        state.w96 = state.w96 & ~state.w30;
        state.w98 = state.w93 ^ state.w132;
        state.w158 = state.w98 ^ state.w158;
        state.w158 = state.w187 | state.w158;
        state.w85 = state.w108 & state.w132;
        state.w162 = state.w93 & state.w132;
        state.w85 = state.w162 ^ state.w85;
        state.w85 = state.w36 | state.w85;
        state.w10 = state.w108 & ~state.w162;
        state.w10 = state.w162 ^ state.w10;
        state.w10 = state.w10 & ~state.w187;
        state.w153 = state.w108 & ~state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w108 & ~state.w162;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w15 = state.w153 ^ state.w15;
        state.w15 = state.w140 | state.w15;
        state.w153 = state.w108 & state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w132 & ~state.w162;
        state.w133 = state.w108 & ~state.w133;
        state.w150 = state.w108 & state.w162;
        state.w150 = state.w36 | state.w150;
        state.w150 = state.w98 ^ state.w150;
        state.w10 = state.w150 ^ state.w10;
        state.w15 = state.w10 ^ state.w15;
        // w117 is the next selector. The steps below mostly combine w117 with w168, w97, w74, w49
        // or w83, then apply w67 as a mask, and close into w17, w105, w44 and w122.
        state.w117 = state.w15 ^ state.w117;
        state.w52 = state.w117 & state.w52;
        state.w52 = state.w168 ^ state.w52;
        state.w52 = state.w67 | state.w52;
        // (w117 AND NOT w168) XOR w168 equals w117 OR w168.
        state.w15 = state.w117 & ~state.w168;
        state.w15 = state.w168 ^ state.w15;
        state.w10 = state.w67 | state.w15;
        state.w150 = state.w117 & ~state.w168;
        state.w98 = state.w117 & state.w168;
        state.w98 = state.w83 ^ state.w98;
        state.w72 = state.w117 & state.w72;
        state.w72 = state.w125 ^ state.w72;
        state.w125 = state.w117 & state.w97;
        state.w125 = state.w74 ^ state.w125;
        state.w146 = state.w67 | state.w125;
        state.w126 = state.w67 | state.w125;
        state.w65 = state.w117 & state.w74;
        state.w128 = state.w65 ^ state.w128;
        state.w65 = state.w117 & state.w49;
        state.w143 = state.w117 & state.w97;
        state.w143 = state.w143 & ~state.w67;
        state.w143 = state.w98 ^ state.w143;
        state.w4 = state.w117 & ~state.w4;
        state.w4 = state.w60 ^ state.w4;
        state.w4 = state.w161 & state.w4;
        // w49 absorbs w117 in place, so the w65 taken just above still saw the old w49.
        state.w49 = state.w49 ^ state.w117;
        state.w49 = state.w67 | state.w49;
        state.w49 = state.w15 ^ state.w49;
        // (w117 AND w168) XOR w168 equals w168 AND NOT w117.
        state.w15 = state.w117 & state.w168;
        state.w15 = state.w168 ^ state.w15;
        state.w15 = state.w15 & ~state.w67;
        state.w60 = state.w67 & ~state.w117;
        state.w168 = state.w117 & state.w168;
        state.w168 = state.w97 ^ state.w168;
        state.w168 = state.w67 | state.w168;
        state.w98 = state.w117 & ~state.w97;
        state.w98 = state.w83 ^ state.w98;
        state.w90 = state.w98 & state.w67;
        state.w90 = state.w125 ^ state.w90;
        state.w126 = state.w98 ^ state.w126;
        state.w163 = state.w117 & state.w163;
        state.w163 = state.w144 ^ state.w163;
        state.w146 = state.w163 ^ state.w146;
        state.w163 = state.w117 & ~state.w83;
        state.w163 = state.w97 ^ state.w163;
        state.w168 = state.w163 ^ state.w168;
        state.w160 = state.w117 & ~state.w160;
        state.w160 = state.w9 ^ state.w160;
        state.w163 = state.w117 & ~state.w97;
        state.w163 = state.w144 ^ state.w163;
        state.w183 = state.w117 & ~state.w183;
        state.w183 = state.w114 ^ state.w183;
        state.w4 = state.w183 ^ state.w4;
        state.w17 = state.w4 ^ state.w17;
        state.w4 = state.w117 & ~state.w74;
        state.w4 = state.w181 ^ state.w4;
        state.w4 = state.w67 | state.w4;
        state.w4 = state.w163 ^ state.w4;
        state.w163 = state.w117 & state.w97;
        state.w163 = state.w97 ^ state.w163;
        state.w10 = state.w163 ^ state.w10;
        state.w167 = state.w167 | state.w117;
        state.w167 = state.w9 ^ state.w167;
        state.w137 = state.w117 & ~state.w137;
        state.w137 = state.w138 ^ state.w137;
        state.w137 = state.w137 & state.w161;
        state.w137 = state.w72 ^ state.w137;
        state.w105 = state.w137 ^ state.w105;
        state.w44 = state.w117 & state.w44;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w161 & ~state.w44;
        state.w44 = state.w160 ^ state.w44;
        // w44 absorbs w76, and w160 then holds its bitwise complement, so each lane of w160 is 1
        // exactly where w44 is 0. Likewise, w167 below becomes the complement of w122 after w122
        // absorbs w36.
        state.w44 = state.w44 ^ state.w76;


        state.w160 = ~state.w44;
        state.w122 = state.w117 & ~state.w122;
        state.w122 = state.w179 ^ state.w122;
        state.w122 = state.w161 & ~state.w122;
        state.w122 = state.w167 ^ state.w122;

        state.w122 = state.w122 ^ state.w36;
        state.w167 = ~state.w122;
        // w74 picks up w117 in place before it is folded into w52.
        state.w74 = state.w74 ^ state.w117;
        state.w52 = state.w74 ^ state.w52;
        // w132 again selects wires for the w147, w141, w74 and w5 terms. w141 ends folded into
        // w51, which then gives w141 and w166, both equal to w51 AND NOT w56.
        state.w147 = state.w132 & state.w147;
        state.w147 = state.w187 ^ state.w147;
        state.w141 = state.w147 ^ state.w141;
        state.w141 = state.w38 | state.w141;
        state.w147 = state.w108 & state.w132;
        state.w147 = state.w132 ^ state.w147;
        state.w147 = state.w147 & ~state.w36;
        state.w147 = state.w93 ^ state.w147;
        state.w147 = state.w187 | state.w147;
        state.w74 = state.w108 & ~state.w132;
        state.w74 = state.w74 & ~state.w36;
        state.w5 = state.w132 & ~state.w5;
        state.w5 = state.w27 ^ state.w5;
        state.w166 = state.w5 ^ state.w166;
        state.w141 = state.w166 ^ state.w141;
        state.w51 = state.w141 ^ state.w51;
        state.w141 = state.w51 & ~state.w56;
        state.w166 = state.w51 & ~state.w56;
        state.w73 = state.w132 & ~state.w73;
        state.w73 = state.w104 ^ state.w73;
        state.w73 = state.w73 & ~state.w30;
        state.w130 = state.w132 & ~state.w130;
        state.w130 = state.w57 ^ state.w130;
        state.w96 = state.w130 ^ state.w96;
        state.w96 = state.w96 & ~state.w38;
        state.w96 = state.w184 ^ state.w96;
        state.w55 = state.w96 ^ state.w55;
        // w55 is the selector for w174, w64, w178 and w99. Three results go into w124, w64 and
        // w86, and their complements are stored in w174, w82 and w178.
        state.w174 = state.w55 & ~state.w174;
        state.w174 = state.w182 ^ state.w174;
        state.w124 = state.w174 ^ state.w124;
        state.w174 = ~state.w124;

        state.w64 = state.w55 & state.w64;
        state.w64 = state.w82 ^ state.w64;
        state.w64 = state.w64 ^ state.w187;
        state.w82 = ~state.w64;
        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w111 ^ state.w178;
        state.w86 = state.w178 ^ state.w86;
        state.w178 = ~state.w86;
        state.w99 = state.w55 & state.w99;
        state.w99 = state.w142 ^ state.w99;
        state.w21 = state.w99 ^ state.w21;
        // w99 is reused for w132 XOR w108 to feed w85. It is then immediately set to w93 OR w132,
        // which is kept for several terms and later narrowed.
        state.w99 = state.w132 ^ state.w108;
        state.w85 = state.w99 ^ state.w85;
        state.w99 = state.w93 | state.w132;
        state.w142 = state.w108 & ~state.w99;
        state.w142 = state.w162 ^ state.w142;
        state.w162 = state.w108 & state.w99;
        state.w162 = state.w99 ^ state.w162;
        state.w162 = state.w36 | state.w162;
        state.w162 = state.w142 ^ state.w162;
        state.w0 = state.w99 ^ state.w0;
        state.w0 = state.w0 & ~state.w187;
        state.w0 = state.w162 ^ state.w0;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w93 ^ state.w162;
        state.w162 = state.w162 & ~state.w36;
        state.w162 = state.w180 ^ state.w162;
        state.w158 = state.w162 ^ state.w158;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w48 ^ state.w162;
        state.w162 = state.w162 & state.w36;

        state.w162 = state.w93 ^ state.w162;
        state.w147 = state.w162 ^ state.w147;
        state.w147 = state.w147 | state.w140;
        state.w147 = state.w0 ^ state.w147;
        // w1 absorbs the w147 result. From here, w1 together with w84, w23, w51 and w56 defines
        // most of the remaining terms.
        state.w1 = state.w147 ^ state.w1;
        state.w147 = state.w1 & ~state.w84;
        // w0 = w1 AND NOT w56 is shared by w162, w166, w48, w9, w180 and w142; w180 and w142 both
        // get w51 AND w0.
        state.w0 = state.w1 & ~state.w56;
        state.w162 = state.w1 & ~state.w0;
        state.w162 = state.w51 & ~state.w162;
        state.w166 = state.w0 ^ state.w166;
        state.w48 = state.w0 ^ state.w51;
        state.w180 = state.w51 & state.w0;
        state.w142 = state.w51 & state.w0;
        state.w111 = state.w1 & ~state.w84;

        state.w111 = state.w23 ^ state.w111;
        state.w182 = state.w1 & ~state.w23;
        // w96 = w1 XOR w23 is consumed by w184, w130, w57, w104 and w154 before it is redefined.
        // w184 and w57 get the same w84 OR w96, and w130 and w104 the same w96 AND NOT w84.
        state.w96 = state.w1 ^ state.w23;
        state.w184 = state.w84 | state.w96;
        state.w130 = state.w96 & ~state.w84;
        state.w57 = state.w84 | state.w96;
        state.w104 = state.w96 & ~state.w84;
        state.w5 = state.w51 & state.w1;
        state.w179 = state.w51 & ~state.w1;
        state.w154 = state.w84 | state.w1;
        state.w154 = state.w96 ^ state.w154;
        // w137 takes w84 OR (w23 OR w1), and only then does w96 become (w23 OR w1) AND NOT w23,
        // which is w1 AND NOT w23.
        state.w96 = state.w23 | state.w1;
        state.w137 = state.w84 | state.w96;
        state.w96 = state.w96 & ~state.w23;
        state.w72 = state.w84 | state.w96;
        state.w137 = state.w96 ^ state.w137;
        state.w96 = state.w51 & state.w1;
        state.w138 = state.w51 & ~state.w1;
        // w9 = w56 OR w1. w181 and w183 both take w51 AND NOT w9, and w141 absorbs w9 before being
        // masked by w97.
        state.w9 = state.w56 | state.w1;
        state.w163 = state.w9 ^ state.w51;

        state.w181 = state.w51 & ~state.w9;
        state.w181 = state.w56 ^ state.w181;
        state.w183 = state.w51 & ~state.w9;
        state.w141 = state.w9 ^ state.w141;
        state.w141 = state.w97 & ~state.w141;
        state.w9 = state.w51 & ~state.w1;
        state.w9 = state.w0 ^ state.w9;
        // w114 = w1 AND w23, so w23 AND NOT w114 reduces to w23 AND NOT w1.
        state.w114 = state.w1 & state.w23;
        state.w144 = state.w23 & ~state.w114;
        state.w184 = state.w144 ^ state.w184;
        state.w104 = state.w144 ^ state.w104;
        state.w98 = state.w84 | state.w144;
        state.w98 = state.w144 ^ state.w98;
        state.w139 = state.w114 ^ state.w139;
        // w114 is redefined as w56 AND NOT w1 and folded into w162, w96, w142 and w138. w114 OR w1
        // equals w56 OR w1.
        state.w114 = state.w56 & ~state.w1;
        state.w144 = state.w51 & ~state.w114;
        state.w162 = state.w114 ^ state.w162;
        state.w96 = state.w114 ^ state.w96;
        state.w142 = state.w114 ^ state.w142;
        state.w125 = state.w114 | state.w1;
        state.w180 = state.w125 ^ state.w180;
        state.w144 = state.w125 ^ state.w144;
        state.w144 = state.w97 & state.w144;
        state.w125 = state.w51 & ~state.w114;
        state.w125 = state.w114 ^ state.w125;
        state.w70 = state.w51 & state.w114;
        state.w70 = state.w0 ^ state.w70;
        state.w138 = state.w114 ^ state.w138;
        state.w157 = state.w114 ^ state.w51;
        state.w88 = state.w51 & state.w1;
        state.w88 = state.w56 ^ state.w88;
        // w87 = w56 XOR w1 feeds w43, w92 and w179. It is then reset to w23 AND NOT w1 for w147.
        state.w87 = state.w56 ^ state.w1;
        state.w43 = state.w51 & state.w87;
        state.w43 = state.w56 ^ state.w43;
        state.w92 = state.w87 ^ state.w51;
        state.w179 = state.w87 ^ state.w179;
        state.w87 = state.w23 & ~state.w1;
        state.w147 = state.w87 ^ state.w147;
        state.w69 = state.w1 ^ state.w84;
        // w99, currently w93 OR w132, is narrowed to w93 AND NOT w132 and ORed into w36. After the
        // w187 and w140 masks, w36 is folded into w115.
        state.w99 = state.w99 & ~state.w132;
        state.w36 = state.w36 | state.w99;
        state.w36 = state.w133 ^ state.w36;
        state.w36 = state.w36 & ~state.w187;
        state.w133 = state.w108 & ~state.w132;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w36 = state.w153 ^ state.w36;
        state.w36 = state.w36 & ~state.w140;
        state.w36 = state.w158 ^ state.w36;
        // w115 and w89 define several copies: w36, w133, w109 and w35 all start as w89 AND NOT
        // w115, and w153 and w118 both as w115 OR w89.
        state.w115 = state.w36 ^ state.w115;
        state.w36 = state.w89 & ~state.w115;
        state.w158 = state.w89 ^ state.w115;
        state.w153 = state.w115 | state.w89;
        state.w133 = state.w89 & ~state.w115;
        state.w118 = state.w115 | state.w89;
        state.w109 = state.w89 & ~state.w115;
        state.w35 = state.w89 & ~state.w115;
        // (w89 AND NOT w115) XOR w89 equals w89 AND w115. That value is masked by w112, and its
        // lanes are then cleared from w134.
        state.w35 = state.w89 ^ state.w35;
        state.w35 = state.w35 & state.w112;
        state.w35 = state.w134 & ~state.w35;
        state.w78 = state.w132 & ~state.w78;
        state.w78 = state.w27 ^ state.w78;
        state.w73 = state.w78 ^ state.w73;
        state.w73 = state.w73 | state.w38;
        state.w73 = state.w156 ^ state.w73;
        // w29 absorbs w73. From here, w29 together with w37, w3, w71, w45 and w53 drives the
        // remaining terms, most as w29 AND NOT x or w29 OR x followed by an XOR.
        state.w29 = state.w73 ^ state.w29;
        state.w73 = state.w71 & ~state.w29;
        state.w73 = state.w37 ^ state.w73;
        state.w73 = state.w45 | state.w73;
        // (w172 AND NOT w29) XOR w172 equals w172 AND w29.
        state.w156 = state.w172 & ~state.w29;
        state.w156 = state.w172 ^ state.w156;
        state.w78 = state.w156 & ~state.w45;
        state.w182 = state.w182 & state.w29;
        state.w182 = state.w98 ^ state.w182;
        state.w182 = state.w37 & state.w182;
        state.w27 = state.w29 | state.w71;
        state.w27 = state.w3 ^ state.w27;
        state.w27 = state.w45 & ~state.w27;
        state.w130 = state.w29 & ~state.w130;
        state.w130 = state.w137 ^ state.w130;
        state.w137 = state.w101 & ~state.w29;
        // (w29 OR w37) XOR w37 equals w29 AND NOT w37.
        state.w151 = state.w29 | state.w37;
        state.w151 = state.w37 ^ state.w151;
        state.w78 = state.w151 ^ state.w78;
        state.w148 = state.w151 ^ state.w148;
        state.w148 = state.w53 & ~state.w148;
        state.w148 = state.w78 ^ state.w148;
        state.w151 = state.w151 & ~state.w45;
        // w78 = w29 OR w3 is read three times as w45 AND NOT w78, for w110, w7 and the new w78.
        // The third use overwrites w78, so it must come last.
        state.w78 = state.w29 | state.w3;
        state.w110 = state.w45 & ~state.w78;
        state.w110 = state.w101 ^ state.w110;
        state.w110 = state.w53 & state.w110;
        state.w7 = state.w45 & ~state.w78;
        state.w7 = state.w137 ^ state.w7;
        state.w110 = state.w7 ^ state.w110;
        state.w78 = state.w45 & ~state.w78;
        state.w78 = state.w37 ^ state.w78;
        state.w78 = state.w53 & ~state.w78;
        state.w68 = state.w29 | state.w68;
        state.w68 = state.w71 ^ state.w68;
        state.w127 = state.w68 ^ state.w127;
        state.w78 = state.w127 ^ state.w78;
        // w127 = w175 XOR w29 uses w175 = w3 XOR w37 from above, and feeds w151 here and w94 and
        // w104 further down.
        state.w127 = state.w175 ^ state.w29;
        state.w151 = state.w127 ^ state.w151;

        // w184 keeps the lanes where w29 is 0, absorbs w98, and is applied as w37 AND NOT. w98 is
        // then reused for w94 AND NOT w29.
        state.w184 = state.w184 & ~state.w29;
        state.w184 = state.w98 ^ state.w184;
        state.w184 = state.w37 & ~state.w184;
        state.w98 = state.w94 & ~state.w29;
        state.w98 = state.w172 ^ state.w98;
        state.w102 = state.w98 ^ state.w102;
        state.w102 = state.w53 & state.w102;
        state.w73 = state.w98 ^ state.w73;
        state.w94 = state.w94 & ~state.w29;
        state.w94 = state.w45 & ~state.w94;

        state.w94 = state.w127 ^ state.w94;


        // w111 and w69 from the w1 block are combined with w29 here. w69 is then reset to w45 OR
        // w29 and folded into w102.
        state.w111 = state.w29 & state.w111;
        state.w111 = state.w69 ^ state.w111;
        state.w69 = state.w45 | state.w29;
        state.w102 = state.w69 ^ state.w102;
        state.w57 = state.w29 | state.w57;
        state.w57 = state.w87 ^ state.w57;
        state.w57 = state.w37 & state.w57;
        state.w57 = state.w111 ^ state.w57;
        state.w87 = state.w29 & state.w87;
        state.w87 = state.w72 ^ state.w87;
        state.w87 = state.w37 & ~state.w87;
        state.w87 = state.w130 ^ state.w87;
        state.w130 = state.w172 & ~state.w29;
        state.w130 = state.w175 ^ state.w130;
        state.w130 = state.w130 & ~state.w45;
        state.w130 = state.w156 ^ state.w130;
        state.w130 = state.w53 & ~state.w130;
        state.w147 = state.w29 & state.w147;
        state.w147 = state.w154 ^ state.w147;
        state.w184 = state.w147 ^ state.w184;
        state.w104 = state.w29 & ~state.w104;
        state.w104 = state.w139 ^ state.w104;
        state.w182 = state.w104 ^ state.w182;
        state.w104 = state.w71 & ~state.w29;
        state.w104 = state.w101 ^ state.w104;
        state.w104 = state.w104 & ~state.w45;
        state.w104 = state.w127 ^ state.w104;
        state.w130 = state.w104 ^ state.w130;
        // w175 is widened by OR w29 and mixed with w71 for w27. Its previous value has already
        // gone into w127 and w130.
        state.w175 = state.w29 | state.w175;
        state.w175 = state.w71 ^ state.w175;
        state.w27 = state.w175 ^ state.w27;
        state.w27 = state.w53 & ~state.w27;
        state.w27 = state.w151 ^ state.w27;
        // (w3 AND NOT w29) XOR w3 equals w3 AND w29.
        state.w151 = state.w3 & ~state.w29;
        state.w151 = state.w3 ^ state.w151;
        state.w151 = state.w151 & ~state.w45;
        state.w151 = state.w29 ^ state.w151;
        state.w151 = state.w53 & state.w151;
        state.w151 = state.w73 ^ state.w151;

        // w172 is reduced in place to w172 AND NOT w29 AND w45, complemented under w53, and mixed
        // with w94. w94 must already hold its value from the w127 step above, because w94 is reset
        // right after.
        state.w172 = state.w172 & ~state.w29;
        state.w172 = state.w172 & state.w45;
        state.w172 = state.w53 & ~state.w172;
        state.w172 = state.w94 ^ state.w172;
        // w94 is reused for w108 AND (w93 AND NOT w132). This feeds both w185 and w74, which are
        // combined and folded into w22.
        state.w94 = state.w93 & ~state.w132;
        state.w94 = state.w108 & state.w94;
        state.w185 = state.w94 ^ state.w185;
        state.w185 = state.w187 | state.w185;
        state.w185 = state.w99 ^ state.w185;
        state.w185 = state.w185 & ~state.w140;
        state.w74 = state.w94 ^ state.w74;
        state.w74 = state.w187 | state.w74;
        state.w74 = state.w85 ^ state.w74;
        state.w185 = state.w74 ^ state.w185;
        state.w22 = state.w185 ^ state.w22;
        // The last step rewrites w91 as w33 AND NOT w91. Because the state is shared and kept
        // between calls, this and every other wire written here is what the next call, or any
        // other transform on the same CipherState, reads.
        state.w91 = state.w33 & ~state.w91;
    }

    /**
     * Assigned only in the constructor within this class; every wire read and write in process
     * goes through this reference.
     */
    private CipherState state;
}
