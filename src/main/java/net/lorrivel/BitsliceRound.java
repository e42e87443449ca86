/*
 * Applies one fixed Boolean circuit to the slice words of a CipherState and updates them in place.
 * BitsliceRound is a BlockTransform, but its process method ignores both byte-array arguments. It
 * reads and overwrites fields of the state object it was given at construction. Only AND, OR, XOR
 * and NOT appear, with no shifts, additions or branches, so each bit position of the words is
 * computed apart from every other, as its own lane. Many fields serve as both inputs and scratch
 * space, so the order of the assignments fixes the result, and moving a step can change which
 * value a later step reads.
 */
package net.lorrivel;

/**
 * One bitsliced round over a shared {@code CipherState}.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * Reference to the caller's state object; because the field is private and the class is final,
     * only the constructor shown here sets it. process works on this object directly, not on a
     * copy. Any other holder of the same CipherState sees every rewritten field once process
     * returns, and a second call starts from those rewritten values, not from the ones the first
     * call began with.
     */
    private CipherState state;
    
    /**
     * The state is stored as given, with no null check; a null state makes process throw
     * NullPointerException at its first field read.
     */
    BitsliceRound(CipherState state) {
    	// No copy is made: the round aliases the object passed in, so the caller keeps ownership
    	// and can read or refill the same fields between calls to process.
    	this.state = state;
    }

    /**
     * Runs the round's fixed sequence of AND, OR and XOR steps on the state
     * words. The two block arguments are not read here.
     */
    @Override
    public final void process(byte[] plainblock, byte[] cipherblock)
	{
		// slice48 is folded into slice162, and the next step passes that XOR on into slice30.
		// slice162 is overwritten straight after, so the combined value survives only in slice30.
		// slice30 is assigned only here and is read as a mask through the rest of the round. This
		// read of slice48, and the one that closes the slice104 chain below, must see its entry
		// value, because slice48 is replaced once slice26 and slice19 are ready.
		state.slice162 = state.slice48 ^ state.slice162;
		state.slice30 = state.slice162 ^ state.slice30;
		// slice162 and slice67 get the same value, slice30 AND slice46, and the next two steps
		// give slice101 and slice131 both slice30 with slice46's bits cleared. Each copy is later
		// changed on its own path, so they end the round with different values. Per lane, slice30
		// = 1100 and slice46 = 1010 give 1000 for the AND pair and 0100 for the AND-NOT pair.
		state.slice162 = state.slice30 & state.slice46;
		state.slice67 = state.slice30 & state.slice46;
		state.slice101 = state.slice30 & ~state.slice46;
		state.slice131 = state.slice30 & ~state.slice46;
		// slice111 feeds the slice104 chain here and the slice146 cascade below before it is
		// masked and reassigned. slice96 and slice115 are read with their entry values; each is
		// replaced only near the end of the round.
		state.slice111 = state.slice96 & state.slice115;
		// slice104 is built as a running chain in which each step takes the previous value and
		// mixes in one more word: AND slice134, XOR slice102, clear slice2's bits, XOR slice116,
		// OR slice63, then XOR slice48. The result is used once, to update slice26, and slice104
		// is then free as scratch.
		state.slice104 = state.slice111 & state.slice134;
		state.slice104 = state.slice102 ^ state.slice104;
		state.slice104 = state.slice104 & ~state.slice2;
		state.slice104 = state.slice116 ^ state.slice104;
		state.slice104 = state.slice63 | state.slice104;
		state.slice104 = state.slice48 ^ state.slice104;
		// slice26 is assigned only here, and with slice19 it drives the derived terms that follow.
		// slice104 is reused at once for their AND and slice48 for their XOR, so slice48's entry
		// value is gone after the next two steps.
		state.slice26 = state.slice104 ^ state.slice26;
		state.slice104 = state.slice26 & state.slice19;
		state.slice48 = state.slice26 ^ state.slice19;
		// slice34 is never assigned in this method, so every term ORed or masked with it here and
		// further down sees the same value. Here slice116, slice161 and slice126 take slice34 ORed
		// with the XOR of the pair, with slice80, and with slice58.
		state.slice116 = state.slice34 | state.slice48;
		state.slice102 = state.slice19 | state.slice26;
		// slice125 keeps the lanes where only slice26 is set, and slice80 those where only slice19
		// is set. slice143 = slice19 OR slice125 reduces to slice19 OR slice26, the same value as
		// slice102. slice58 = slice19 AND NOT slice80 reduces to slice19 AND slice26. Example:
		// slice19 = 1100 and slice26 = 1010 give slice125 = 0010, slice80 = 0100, slice143 = 1110
		// and slice58 = 1000.
		state.slice125 = state.slice26 & ~state.slice19;
		state.slice143 = state.slice19 | state.slice125;
		state.slice80 = state.slice19 & ~state.slice26;
		state.slice161 = state.slice34 | state.slice80;
		state.slice58 = state.slice19 & ~state.slice80;
		state.slice126 = state.slice34 | state.slice58;
		// slice146, slice148 and slice106 form a cascade in which each takes in the one before it.
		// After three steps slice106 holds slice111 XOR the entry values of slice146, slice148 and
		// slice106.
		state.slice146 = state.slice111 ^ state.slice146;
		state.slice148 = state.slice146 ^ state.slice148;
		state.slice106 = state.slice148 ^ state.slice106;
		// slice111 is masked by slice89's entry value, which is replaced only after the slice11
		// group, and then XORed with slice13. slice13 is rebuilt from the result, so the masking
		// must come first.
		state.slice111 = state.slice111 & ~state.slice89;
		state.slice111 = state.slice13 ^ state.slice111;
		state.slice13 = state.slice134 & ~state.slice111;
		state.slice13 = state.slice157 ^ state.slice13;
		// A second cascade runs through slice97 and slice64 into slice14. slice14 is assigned only
		// here and ends as slice13 XOR the entry values of slice97, slice64 and slice14. It is
		// read later as a mask in the slice36/slice0 terms.
		state.slice97 = state.slice13 ^ state.slice97;
		state.slice64 = state.slice97 ^ state.slice64;
		state.slice14 = state.slice64 ^ state.slice14;
		// slice151 takes in slice111, is ORed with slice63's entry value, and passes slice106 on
		// into slice40. slice40 is assigned only here and afterwards serves purely as an input.
		state.slice151 = state.slice111 ^ state.slice151;
		state.slice151 = state.slice63 | state.slice151;
		state.slice151 = state.slice106 ^ state.slice151;
		state.slice40 = state.slice151 ^ state.slice40;
		// slice151 and slice106 both take slice135 AND slice40, and slice111 and slice64 both take
		// slice135 AND NOT slice40. The earlier values of all four have just been used. Each copy
		// is later combined with different terms built from slice32.
		state.slice151 = state.slice135 & state.slice40;
		state.slice106 = state.slice135 & state.slice40;
		state.slice111 = state.slice135 & ~state.slice40;
		state.slice64 = state.slice135 & ~state.slice40;
		// This is the only read of slice73's entry value before slice73 is reused as scratch in
		// the slice22 block. The value moves through slice153 into slice27.
		state.slice153 = state.slice73 ^ state.slice153;
		state.slice27 = state.slice153 ^ state.slice27;
		// The OR-then-XOR pair leaves slice25 AND NOT slice44. Per lane, slice25 = 0110 and
		// slice44 = 0011 give an OR of 0111, and XOR with slice44 gives 0100, which is 0110 with
		// slice44's bits cleared. slice44 is read with its entry value and reassigned much later.
		state.slice25 = state.slice25 | state.slice44;
		state.slice25 = state.slice44 ^ state.slice25;
		// Another cascade runs through slice88 and slice152 and ends in slice22, with slice152
		// masked by slice36 and mixed with slice27 on the way. slice36 is read here with its entry
		// value. It is replaced once, by the result of the slice15 group, and every other read of
		// slice36 comes after that.
		state.slice88 = state.slice25 ^ state.slice88;
		state.slice152 = state.slice88 ^ state.slice152;
		state.slice152 = state.slice152 & ~state.slice36;
		state.slice152 = state.slice27 ^ state.slice152;
		state.slice22 = state.slice152 ^ state.slice22;
		// slice22 is the pivot of the next block: most steps AND it, or mask it, with one of
		// slice114, slice61, slice103, slice109, slice31 or slice72, then XOR in another word.
		// slice3 and slice18 act as masks throughout. Their entry values are the ones read,
		// because slice3 is reassigned only after the slice42 group and slice18 only after the
		// slice11 group.
		state.slice152 = state.slice22 & state.slice114;
		state.slice152 = state.slice31 ^ state.slice152;
		state.slice27 = state.slice22 & state.slice61;
		// slice61 XOR (slice22 AND slice61) reduces to slice61 AND NOT slice22. Example: slice61 =
		// 1010 and slice22 = 0110 give an AND of 0010 and an XOR of 1000. The step further down on
		// slice109 has the same form and gives slice109 AND NOT slice22.
		state.slice27 = state.slice61 ^ state.slice27;
		state.slice27 = state.slice27 & ~state.slice3;
		state.slice27 = state.slice103 ^ state.slice27;
		state.slice27 = state.slice18 | state.slice27;
		state.slice88 = state.slice22 & state.slice103;
		state.slice88 = state.slice164 ^ state.slice88;
		state.slice153 = state.slice22 & state.slice109;
		state.slice153 = state.slice109 ^ state.slice153;
		state.slice153 = state.slice153 ^ state.slice3;
		// slice27 now joins the slice153 term with the masked chain built just above, after which
		// slice153 is free for reuse.
		state.slice27 = state.slice153 ^ state.slice27;
		state.slice153 = state.slice22 & ~state.slice103;
		state.slice153 = state.slice72 ^ state.slice153;
		state.slice153 = state.slice153 ^ state.slice3;
		state.slice139 = state.slice153 ^ state.slice139;
		state.slice153 = state.slice22 & ~state.slice31;
		state.slice153 = state.slice103 ^ state.slice153;
		state.slice73 = state.slice22 & ~state.slice61;
		state.slice73 = state.slice164 ^ state.slice73;
		// slice97 is taken through slice28, slice3 and slice114 into slice137, and then ORed with
		// slice39's entry value. slice39 is also read with its entry value in the slice81,
		// slice152 and slice144 steps, and is replaced only inside the slice105 group.
		state.slice97 = state.slice22 & ~state.slice72;
		state.slice97 = state.slice28 ^ state.slice97;
		state.slice97 = state.slice3 & state.slice97;
		state.slice97 = state.slice114 ^ state.slice97;
		state.slice137 = state.slice97 ^ state.slice137;
		state.slice137 = state.slice137 | state.slice39;
		state.slice97 = state.slice22 & state.slice61;
		state.slice97 = state.slice72 ^ state.slice97;
		state.slice97 = state.slice97 & ~state.slice3;
		state.slice97 = state.slice88 ^ state.slice97;
		// The result reaches slice122, which is assigned only here. From here slice122, slice56
		// and slice108 produce a large set of terms. Neither slice56 nor slice108 is assigned
		// anywhere in this method, so the terms stay consistent with one another.
		state.slice81 = state.slice97 ^ state.slice81;
		state.slice81 = state.slice81 & ~state.slice39;
		state.slice81 = state.slice139 ^ state.slice81;
		state.slice122 = state.slice81 ^ state.slice122;
		state.slice81 = state.slice56 & ~state.slice122;
		state.slice139 = state.slice108 & ~state.slice122;
		// slice97 and slice88 both take slice56 AND slice139, where slice139 was just set to
		// slice108 with slice122's bits cleared. They part ways below: slice88 takes in the
		// slice13 XOR and slice97 takes in slice100.
		state.slice97 = state.slice56 & state.slice139;
		state.slice88 = state.slice56 & state.slice139;
		state.slice72 = state.slice0 & ~state.slice122;
		state.slice114 = state.slice122 & ~state.slice108;
		state.slice120 = state.slice114 ^ state.slice120;
		state.slice114 = state.slice56 & state.slice114;
		state.slice114 = state.slice108 ^ state.slice114;
		state.slice28 = state.slice122 & state.slice20;
		// slice13 is overwritten with slice122 XOR slice108 once its earlier value has been used
		// for slice97. Several terms read this XOR, and only then is slice13 reassigned to
		// slice122 AND slice0.
		state.slice13 = state.slice122 ^ state.slice108;
		state.slice157 = state.slice13 ^ state.slice56;
		state.slice148 = state.slice56 & state.slice13;
		state.slice148 = state.slice122 ^ state.slice148;
		state.slice88 = state.slice13 ^ state.slice88;
		state.slice146 = state.slice56 & state.slice13;
		// slice13 XOR (slice56 AND slice13) reduces to slice13 AND NOT slice56, where slice13
		// holds the XOR of slice122 and slice108 at this point.
		state.slice146 = state.slice13 ^ state.slice146;
		state.slice118 = state.slice56 & ~state.slice13;
		state.slice117 = state.slice56 & state.slice122;
		state.slice117 = state.slice139 ^ state.slice117;
		state.slice139 = state.slice56 & state.slice122;
		state.slice139 = state.slice13 ^ state.slice139;
		state.slice100 = state.slice108 | state.slice122;
		state.slice118 = state.slice100 ^ state.slice118;
		state.slice97 = state.slice100 ^ state.slice97;
		// slice100 is slice108 OR slice122, so clearing slice108's bits leaves slice122 AND NOT
		// slice108. Example: slice122 = 1100 and slice108 = 1010 give an OR of 1110, then 0100.
		// slice56 then masks off the complement of that.
		state.slice74 = state.slice100 & ~state.slice108;
		state.slice74 = state.slice56 & ~state.slice74;
		state.slice74 = state.slice13 ^ state.slice74;
		state.slice13 = state.slice122 & state.slice0;
		state.slice94 = state.slice56 & state.slice122;
		state.slice66 = state.slice122 & state.slice108;
		state.slice87 = state.slice56 & ~state.slice66;
		state.slice87 = state.slice66 ^ state.slice87;
		state.slice128 = state.slice108 & ~state.slice66;
		state.slice81 = state.slice128 ^ state.slice81;
		state.slice95 = state.slice56 & state.slice66;
		state.slice16 = state.slice56 & state.slice66;
		// slice66 is slice122 AND slice108, so slice16 reduces to slice122 AND NOT (slice56 AND
		// slice108). Example: slice122 = 1111, slice108 = 1100 and slice56 = 1010 give slice66 =
		// 1100, slice56 AND slice66 = 1000 and slice16 = 0111.
		state.slice16 = state.slice122 ^ state.slice16;
		state.slice76 = state.slice22 & ~state.slice109;
		state.slice76 = state.slice103 ^ state.slice76;
		// slice164 is XORed with slice22 and then used three ways: ORed with slice3 twice and once
		// masked by slice3. The two OR results are identical. slice69's copy is XORed with
		// slice152 while slice152 still holds its value from the slice22 block, so that XOR must
		// come before slice152 is overwritten.
		state.slice164 = state.slice164 ^ state.slice22;
		state.slice69 = state.slice164 | state.slice3;
		state.slice69 = state.slice152 ^ state.slice69;
		state.slice152 = state.slice164 | state.slice3;
		state.slice152 = state.slice76 ^ state.slice152;
		state.slice152 = state.slice18 | state.slice152;
		state.slice164 = state.slice164 & ~state.slice3;
		state.slice164 = state.slice73 ^ state.slice164;
		state.slice164 = state.slice18 | state.slice164;
		state.slice164 = state.slice69 ^ state.slice164;
		// slice69 is rebuilt and folded with slice152 and slice164, with slice39 as the mask, and
		// the result goes into slice54. slice54 is assigned only here and afterwards masks the
		// slice30/slice38 terms.
		state.slice69 = state.slice22 & ~state.slice103;
		state.slice69 = state.slice109 ^ state.slice69;
		state.slice69 = state.slice69 & ~state.slice3;
		state.slice69 = state.slice153 ^ state.slice69;
		state.slice152 = state.slice69 ^ state.slice152;
		state.slice152 = state.slice152 & ~state.slice39;
		state.slice152 = state.slice164 ^ state.slice152;
		state.slice54 = state.slice152 ^ state.slice54;
		// slice152 and slice164 are reused for slice54 OR slice30 and slice54 AND NOT slice46. The
		// first is later XORed with slice162, and the second is read in the slice118 step after
		// slice5 is set.
		state.slice152 = state.slice54 | state.slice30;
		state.slice164 = state.slice54 & ~state.slice46;
		// slice69 is recomputed from slice22, slice103, slice3 and slice73, then cascades through
		// slice141 and slice137 into slice50. slice50 is assigned only here. Most of the
		// slice19/slice26 terms that follow take it as "X OR slice50" or "X AND NOT slice50".
		state.slice69 = state.slice22 & ~state.slice103;
		state.slice69 = state.slice69 & ~state.slice3;
		state.slice69 = state.slice73 ^ state.slice69;
		state.slice141 = state.slice69 ^ state.slice141;
		state.slice137 = state.slice141 ^ state.slice137;
		state.slice50 = state.slice137 ^ state.slice50;
		state.slice137 = state.slice50 | state.slice26;
		state.slice137 = state.slice143 ^ state.slice137;
		// slice141 keeps the lanes where slice34 is set and slice137 is clear, and slice137 is
		// then cut to the lanes where it is set and slice34 is clear. The second step overwrites
		// slice137, so the first must read it before that.
		state.slice141 = state.slice34 & ~state.slice137;
		state.slice137 = state.slice137 & ~state.slice34;
		state.slice69 = state.slice125 & ~state.slice50;
		state.slice69 = state.slice104 ^ state.slice69;
		state.slice69 = state.slice69 & ~state.slice34;
		state.slice69 = state.slice50 ^ state.slice69;
		state.slice73 = state.slice50 | state.slice102;
		state.slice73 = state.slice58 ^ state.slice73;
		state.slice73 = state.slice34 & state.slice73;
		// slice19 XOR (slice19 AND NOT slice50) reduces to slice19 AND slice50. Example: slice19 =
		// 1100 and slice50 = 1010 give 0100, then 1000. The result goes into slice116.
		state.slice153 = state.slice19 & ~state.slice50;
		state.slice153 = state.slice19 ^ state.slice153;
		state.slice116 = state.slice153 ^ state.slice116;
		// slice153 is rebuilt as slice48 XOR (slice19 AND NOT slice50). slice48 at this point is
		// the XOR of slice26 and slice19, and the same value updates both slice126 and slice73.
		state.slice153 = state.slice19 & ~state.slice50;
		state.slice153 = state.slice48 ^ state.slice153;
		state.slice126 = state.slice153 ^ state.slice126;
		state.slice73 = state.slice153 ^ state.slice73;
		state.slice153 = state.slice50 | state.slice48;
		state.slice153 = state.slice102 ^ state.slice153;
		state.slice153 = state.slice153 & ~state.slice34;
		state.slice109 = state.slice50 | state.slice58;
		state.slice109 = state.slice48 ^ state.slice109;
		state.slice76 = state.slice50 | state.slice125;
		state.slice76 = state.slice48 ^ state.slice76;
		state.slice77 = state.slice125 & ~state.slice50;
		state.slice77 = state.slice26 ^ state.slice77;
		state.slice77 = state.slice77 & state.slice34;
		state.slice163 = state.slice143 & ~state.slice50;
		state.slice163 = state.slice104 ^ state.slice163;
		state.slice163 = state.slice163 & ~state.slice34;
		state.slice58 = state.slice50 | state.slice58;
		state.slice58 = state.slice26 ^ state.slice58;
		state.slice141 = state.slice58 ^ state.slice141;
		state.slice58 = state.slice58 & ~state.slice34;
		state.slice58 = state.slice50 ^ state.slice58;
		// slice104 is set to slice26 XOR (slice50 OR slice125). slice112 keeps its lanes where
		// slice34 is set, and only after that is slice104 widened by OR with slice34, so the AND
		// must be taken first.
		state.slice104 = state.slice50 | state.slice125;
		state.slice104 = state.slice26 ^ state.slice104;
		state.slice112 = state.slice34 & state.slice104;
		state.slice104 = state.slice34 | state.slice104;
		state.slice104 = state.slice109 ^ state.slice104;
		state.slice102 = state.slice50 | state.slice102;
		state.slice102 = state.slice125 ^ state.slice102;
		state.slice153 = state.slice102 ^ state.slice153;
		state.slice112 = state.slice102 ^ state.slice112;
		// slice125, slice48 and slice80 each have slice50's bits cleared in place, and the results
		// go into slice163, slice161 and slice137. These are the last reads of slice125 and
		// slice80 from the slice19/slice26 block before both are reused for slice149 terms.
		state.slice125 = state.slice125 & ~state.slice50;
		state.slice163 = state.slice125 ^ state.slice163;
		state.slice161 = state.slice125 ^ state.slice161;
		state.slice48 = state.slice48 & ~state.slice50;
		state.slice48 = state.slice143 ^ state.slice48;
		state.slice48 = state.slice48 & ~state.slice34;
		state.slice48 = state.slice80 ^ state.slice48;
		state.slice80 = state.slice80 & ~state.slice50;
		state.slice137 = state.slice80 ^ state.slice137;
		// slice103 is masked by slice22 and slice3 and cascades through slice144 into slice32,
		// which is assigned only here. slice144 is reused at once for slice8 AND slice32.
		state.slice103 = state.slice22 & state.slice103;
		state.slice103 = state.slice103 & ~state.slice3;
		state.slice144 = state.slice103 ^ state.slice144;
		state.slice144 = state.slice39 | state.slice144;
		state.slice144 = state.slice27 ^ state.slice144;
		state.slice32 = state.slice144 ^ state.slice32;
		state.slice144 = state.slice8 & state.slice32;
		state.slice27 = state.slice32 & ~state.slice40;
		state.slice103 = state.slice135 & state.slice27;
		state.slice151 = state.slice27 ^ state.slice151;
		// slice80 and slice143 both take slice149 AND slice151. slice125 becomes slice151 XOR
		// (slice149 AND NOT slice151), which reduces to slice151 OR slice149. Example: slice151 =
		// 1100 and slice149 = 1010 give 0010, then 1110.
		state.slice80 = state.slice149 & state.slice151;
		state.slice143 = state.slice149 & state.slice151;
		state.slice125 = state.slice149 & ~state.slice151;
		state.slice125 = state.slice151 ^ state.slice125;
		state.slice27 = state.slice135 & state.slice27;
		state.slice102 = state.slice8 & ~state.slice32;
		state.slice102 = state.slice102 & state.slice10;
		state.slice109 = state.slice32 | state.slice40;
		state.slice111 = state.slice109 ^ state.slice111;
		state.slice93 = state.slice149 & state.slice111;
		state.slice90 = state.slice149 & ~state.slice111;
		state.slice90 = state.slice151 ^ state.slice90;
		state.slice111 = state.slice111 & ~state.slice149;
		state.slice151 = state.slice149 & ~state.slice109;
		state.slice150 = state.slice135 & state.slice109;
		state.slice151 = state.slice150 ^ state.slice151;
		state.slice150 = state.slice109 ^ state.slice135;
		state.slice150 = state.slice150 & ~state.slice149;
		state.slice92 = state.slice135 & ~state.slice109;
		state.slice92 = state.slice40 ^ state.slice92;
		state.slice143 = state.slice92 ^ state.slice143;
		// slice78 keeps the lanes where slice149 is set and slice6 is clear, and then slice6 is
		// overwritten with the lanes where both are set. slice78 must therefore be computed first.
		state.slice92 = state.slice109 & ~state.slice40;
		state.slice6 = state.slice92 ^ state.slice135;
		state.slice78 = state.slice149 & ~state.slice6;
		state.slice6 = state.slice149 & state.slice6;
		state.slice103 = state.slice92 ^ state.slice103;
		state.slice111 = state.slice103 ^ state.slice111;
		state.slice7 = state.slice103 ^ state.slice7;
		// slice32 XOR (slice8 AND NOT slice32) reduces to slice32 OR slice8, so slice92 ends as
		// slice10 AND NOT (slice8 OR slice32). Example: slice8 = 1100, slice32 = 1010 and slice10
		// = 1111 give 1110, then 0001.
		state.slice92 = state.slice8 & ~state.slice32;
		state.slice92 = state.slice32 ^ state.slice92;
		state.slice92 = state.slice10 & ~state.slice92;
		state.slice86 = state.slice8 & state.slice32;
		state.slice166 = state.slice40 & state.slice32;
		state.slice166 = state.slice135 & state.slice166;
		// slice167 holds slice32 XOR slice40 for the next group. slice106 and slice109 both take
		// slice135 AND NOT slice167 and then go different ways: one is masked by slice149 and the
		// other is XORed with slice167.
		state.slice167 = state.slice32 ^ state.slice40;
		state.slice168 = state.slice135 & ~state.slice167;
		state.slice64 = state.slice167 ^ state.slice64;
		state.slice64 = state.slice64 ^ state.slice149;
		state.slice106 = state.slice167 ^ state.slice106;
		state.slice80 = state.slice106 ^ state.slice80;
		state.slice106 = state.slice135 & ~state.slice167;
		state.slice106 = state.slice109 ^ state.slice106;
		state.slice106 = state.slice149 & state.slice106;
		state.slice109 = state.slice135 & ~state.slice167;
		state.slice109 = state.slice167 ^ state.slice109;
		state.slice78 = state.slice109 ^ state.slice78;
		// slice109 is reused as slice40 AND NOT slice32. It is folded into slice168 and slice27,
		// and the new slice27 is spread into slice150, slice6 and slice93.
		state.slice109 = state.slice40 & ~state.slice32;
		state.slice168 = state.slice109 ^ state.slice168;
		state.slice106 = state.slice168 ^ state.slice106;
		state.slice27 = state.slice109 ^ state.slice27;
		state.slice150 = state.slice27 ^ state.slice150;
		state.slice6 = state.slice27 ^ state.slice6;
		state.slice93 = state.slice27 ^ state.slice93;
		state.slice27 = state.slice135 & ~state.slice32;
		state.slice27 = state.slice149 & ~state.slice27;
		state.slice27 = state.slice166 ^ state.slice27;
		state.slice166 = state.slice10 & ~state.slice32;
		// Here begins the slice15 group. slice109 and slice60 are reused for terms built from
		// slice60, slice25, slice52 and slice83, where slice25 is the masked value from the
		// slice44 step. slice60 is overwritten two steps later, and slice52 and slice83 further
		// down. The result passes through slice98 into slice15, which is assigned only here and is
		// read to the end of the round.
		state.slice109 = state.slice60 & ~state.slice25;
		state.slice109 = state.slice52 & ~state.slice109;
		state.slice60 = state.slice25 & state.slice60;
		state.slice60 = state.slice83 ^ state.slice60;
		state.slice109 = state.slice60 ^ state.slice109;
		state.slice98 = state.slice109 ^ state.slice98;
		state.slice15 = state.slice98 ^ state.slice15;
		// slice147 and slice35, and several similar pairs below, share one three-step shape: clear
		// slice15's lanes from a word (or mask a word by slice15), XOR in a second word, then mask
		// with slice154. slice154 is never assigned in this method, so every such mask uses the
		// same value.
		state.slice147 = state.slice147 & ~state.slice15;
		state.slice147 = state.slice35 ^ state.slice147;
		state.slice147 = state.slice154 & ~state.slice147;
		state.slice35 = state.slice142 & ~state.slice15;
		state.slice35 = state.slice9 ^ state.slice35;
		state.slice35 = state.slice35 & state.slice154;
		// slice96's entry value, and never a later one, is read for the masks in this group.
		// slice96 is replaced only after the slice89/slice115 steps near the end.
		state.slice98 = state.slice49 & state.slice15;
		state.slice98 = state.slice98 & ~state.slice96;
		state.slice109 = state.slice134 & state.slice15;
		state.slice60 = state.slice49 & state.slice109;
		state.slice60 = state.slice60 & ~state.slice96;
		state.slice109 = state.slice49 & state.slice109;
		state.slice136 = state.slice15 | state.slice136;
		state.slice136 = state.slice123 ^ state.slice136;
		state.slice4 = state.slice15 | state.slice4;
		state.slice4 = state.slice133 ^ state.slice4;
		state.slice82 = state.slice82 & ~state.slice15;
		state.slice82 = state.slice68 ^ state.slice82;
		state.slice82 = state.slice154 & ~state.slice82;
		state.slice82 = state.slice136 ^ state.slice82;
		state.slice136 = state.slice134 & ~state.slice15;
		state.slice68 = state.slice49 & state.slice136;
		state.slice133 = state.slice49 & state.slice136;
		state.slice109 = state.slice136 ^ state.slice109;
		state.slice109 = state.slice109 & ~state.slice96;
		// slice136 held slice134 AND NOT slice15, so ORing slice15 back in gives slice15 OR
		// slice134. Example: slice15 = 1100 and slice134 = 1010 give 0010, then 1110. slice123 and
		// the next slice136 both take slice49 AND that value, and slice136 is then XORed with
		// slice15.
		state.slice136 = state.slice15 | state.slice136;
		state.slice123 = state.slice49 & state.slice136;
		state.slice136 = state.slice49 & state.slice136;
		state.slice136 = state.slice15 ^ state.slice136;
		state.slice98 = state.slice136 ^ state.slice98;
		state.slice136 = state.slice15 & ~state.slice134;
		state.slice68 = state.slice136 ^ state.slice68;
		state.slice68 = state.slice96 & state.slice68;
		state.slice68 = state.slice15 ^ state.slice68;
		state.slice68 = state.slice41 & state.slice68;
		state.slice83 = state.slice49 & ~state.slice136;
		state.slice25 = state.slice136 & ~state.slice96;
		// slice136 is slice15 AND NOT slice134 here, so slice52 = slice15 AND NOT slice136 reduces
		// to slice15 AND slice134. That value feeds slice168 and, two steps on, slice170.
		state.slice52 = state.slice15 & ~state.slice136;
		state.slice168 = state.slice49 & ~state.slice52;
		state.slice167 = state.slice49 & ~state.slice136;
		state.slice167 = state.slice136 ^ state.slice167;
		state.slice169 = state.slice96 & ~state.slice167;
		state.slice169 = state.slice167 ^ state.slice169;
		state.slice169 = state.slice41 & state.slice169;
		state.slice25 = state.slice167 ^ state.slice25;
		state.slice65 = state.slice136 ^ state.slice65;
		state.slice65 = state.slice41 & ~state.slice65;
		state.slice65 = state.slice25 ^ state.slice65;
		state.slice65 = state.slice57 & ~state.slice65;
		state.slice25 = state.slice134 | state.slice15;
		state.slice136 = state.slice25 | state.slice96;
		state.slice25 = state.slice49 & ~state.slice25;
		state.slice25 = state.slice134 ^ state.slice25;
		state.slice167 = state.slice25 & ~state.slice96;
		state.slice167 = state.slice134 ^ state.slice167;
		state.slice167 = state.slice41 & ~state.slice167;
		state.slice170 = state.slice49 & state.slice15;
		state.slice170 = state.slice52 ^ state.slice170;
		// slice52 takes slice170 XOR slice96 before slice170 is widened by OR with slice96.
		// Swapping the two steps would change slice52.
		state.slice52 = state.slice170 ^ state.slice96;
		state.slice170 = state.slice170 | state.slice96;
		state.slice171 = state.slice49 & state.slice15;
		state.slice171 = state.slice134 ^ state.slice171;
		state.slice136 = state.slice171 ^ state.slice136;
		state.slice136 = state.slice41 & ~state.slice136;
		// slice59's entry value is masked by slice15 and XORed with slice145, and then slice145 is
		// reused as slice134 XOR slice15. That XOR feeds slice171, slice52, slice168, slice83 and,
		// later, slice123 and slice49.
		state.slice59 = state.slice59 & ~state.slice15;
		state.slice59 = state.slice145 ^ state.slice59;
		state.slice145 = state.slice134 ^ state.slice15;
		state.slice171 = state.slice49 & ~state.slice145;
		state.slice171 = state.slice96 & state.slice171;
		state.slice171 = state.slice15 ^ state.slice171;
		state.slice171 = state.slice41 & ~state.slice171;
		state.slice171 = state.slice52 ^ state.slice171;
		state.slice52 = state.slice145 & ~state.slice96;
		state.slice52 = state.slice25 ^ state.slice52;
		state.slice52 = state.slice41 & state.slice52;
		state.slice52 = state.slice60 ^ state.slice52;
		state.slice52 = state.slice57 & ~state.slice52;
		// The group closes through slice168, slice170, slice68, slice83 and slice136 and sets
		// slice36. slice36 is assigned only here, and the slice122/slice0/slice132 terms below
		// read only this new value.
		state.slice168 = state.slice145 ^ state.slice168;
		state.slice170 = state.slice168 ^ state.slice170;
		state.slice68 = state.slice170 ^ state.slice68;
		state.slice83 = state.slice145 ^ state.slice83;
		state.slice136 = state.slice83 ^ state.slice136;
		state.slice136 = state.slice136 & state.slice57;
		state.slice136 = state.slice171 ^ state.slice136;
		state.slice36 = state.slice136 ^ state.slice36;
		// slice132 and slice124, which mask much of what follows, are never assigned in this
		// method. Most terms here take the form (slice36 OR X) XOR Y, then masked by slice132.
		state.slice114 = state.slice36 | state.slice114;
		state.slice114 = state.slice120 ^ state.slice114;
		state.slice114 = state.slice132 & state.slice114;
		state.slice95 = state.slice36 | state.slice95;
		state.slice95 = state.slice88 ^ state.slice95;
		state.slice88 = state.slice36 | state.slice157;
		state.slice88 = state.slice16 ^ state.slice88;
		state.slice88 = state.slice132 & ~state.slice88;
		state.slice128 = state.slice36 | state.slice128;
		state.slice128 = state.slice81 ^ state.slice128;
		state.slice100 = state.slice36 | state.slice100;
		state.slice100 = state.slice120 ^ state.slice100;
		state.slice100 = state.slice132 & ~state.slice100;
		state.slice100 = state.slice128 ^ state.slice100;
		state.slice128 = state.slice139 & ~state.slice36;
		state.slice128 = state.slice74 ^ state.slice128;
		state.slice88 = state.slice128 ^ state.slice88;
		state.slice127 = state.slice127 & ~state.slice36;
		state.slice127 = state.slice0 ^ state.slice127;
		state.slice127 = state.slice122 | state.slice127;
		state.slice128 = state.slice36 | state.slice0;
		state.slice128 = state.slice20 ^ state.slice128;
		state.slice128 = state.slice122 & state.slice128;
		state.slice81 = state.slice36 | state.slice81;
		state.slice81 = state.slice87 ^ state.slice81;
		state.slice81 = state.slice132 & state.slice81;
		// slice87 reads slice113's entry value, which is replaced a little further on. slice140 is
		// never assigned in this method, and slice155 is read with its entry value before being
		// reused.
		state.slice87 = state.slice113 & ~state.slice36;
		state.slice87 = state.slice0 ^ state.slice87;
		state.slice146 = state.slice36 | state.slice146;
		state.slice146 = state.slice157 ^ state.slice146;
		state.slice119 = state.slice36 | state.slice119;
		state.slice119 = state.slice20 ^ state.slice119;
		state.slice13 = state.slice119 ^ state.slice13;
		state.slice13 = state.slice14 & ~state.slice13;
		state.slice157 = state.slice36 | state.slice140;
		state.slice157 = state.slice155 ^ state.slice157;
		state.slice72 = state.slice157 ^ state.slice72;
		state.slice72 = state.slice14 & ~state.slice72;
		state.slice28 = state.slice157 ^ state.slice28;
		state.slice157 = state.slice97 ^ state.slice36;
		state.slice157 = state.slice132 & ~state.slice157;
		state.slice157 = state.slice97 ^ state.slice157;
		state.slice97 = state.slice36 | state.slice0;
		state.slice97 = state.slice19 ^ state.slice97;
		state.slice155 = state.slice97 & ~state.slice122;
		state.slice155 = state.slice19 ^ state.slice155;
		state.slice155 = state.slice14 & state.slice155;
		// slice72 is folded into slice127, and slice127 is then set to slice72 AND slice124 before
		// slice72 becomes slice124 OR slice72. Both read the unwidened slice72, so the AND must
		// come first. slice13 and slice113 follow the same pattern below.
		state.slice127 = state.slice97 ^ state.slice127;
		state.slice72 = state.slice127 ^ state.slice72;
		state.slice127 = state.slice72 & state.slice124;
		state.slice72 = state.slice124 | state.slice72;
		state.slice94 = state.slice94 & state.slice36;
		state.slice94 = state.slice132 & ~state.slice94;
		state.slice94 = state.slice95 ^ state.slice94;
		state.slice113 = state.slice113 & ~state.slice36;
		state.slice113 = state.slice140 ^ state.slice113;
		state.slice113 = state.slice122 | state.slice113;
		state.slice113 = state.slice87 ^ state.slice113;
		state.slice13 = state.slice113 ^ state.slice13;
		state.slice113 = state.slice124 | state.slice13;
		state.slice13 = state.slice13 & state.slice124;
		// (slice36 OR slice0) XOR slice0 reduces to slice36 AND NOT slice0. The next step
		// reassigns slice0, and every earlier read of slice0 in the round used its entry value.
		state.slice87 = state.slice36 | state.slice0;
		state.slice87 = state.slice0 ^ state.slice87;
		state.slice0 = state.slice87 | state.slice122;
		state.slice0 = state.slice119 ^ state.slice0;
		// The results reach slice53 and slice63, each assigned only here. slice53 is read again
		// only in the slice37 terms, and slice63 only in the slice110 step after slice55 is set.
		state.slice155 = state.slice0 ^ state.slice155;
		state.slice127 = state.slice155 ^ state.slice127;
		state.slice53 = state.slice127 ^ state.slice53;
		state.slice72 = state.slice155 ^ state.slice72;
		state.slice63 = state.slice72 ^ state.slice63;
		// slice128 goes through slice113 into slice75. slice13 takes in slice128 and then
		// slice49's entry value, which is replaced in the step that builds slice17.
		state.slice128 = state.slice87 ^ state.slice128;
		state.slice128 = state.slice14 & ~state.slice128;
		state.slice128 = state.slice28 ^ state.slice128;
		state.slice113 = state.slice128 ^ state.slice113;
		state.slice75 = state.slice113 ^ state.slice75;
		state.slice13 = state.slice128 ^ state.slice13;
		state.slice13 = state.slice13 ^ state.slice49;
		state.slice66 = state.slice36 & ~state.slice66;
		state.slice66 = state.slice139 ^ state.slice66;
		state.slice114 = state.slice66 ^ state.slice114;
		state.slice117 = state.slice117 & ~state.slice36;
		state.slice117 = state.slice118 ^ state.slice117;
		state.slice117 = state.slice132 & ~state.slice117;
		state.slice139 = state.slice36 | state.slice139;
		state.slice139 = state.slice56 ^ state.slice139;
		state.slice81 = state.slice139 ^ state.slice81;
		state.slice148 = state.slice148 & ~state.slice36;
		state.slice148 = state.slice132 & ~state.slice148;
		state.slice148 = state.slice146 ^ state.slice148;
		// These steps pick up the slice15 terms again: slice123 (slice49 AND (slice15 OR
		// slice134)) and slice145 (slice134 XOR slice15) pass through slice109, slice167 and
		// slice52 into slice105, which is assigned only here. slice12 and slice21, which mask most
		// of the next group, are never assigned in this method.
		state.slice123 = state.slice145 ^ state.slice123;
		state.slice109 = state.slice123 ^ state.slice109;
		state.slice167 = state.slice109 ^ state.slice167;
		state.slice52 = state.slice167 ^ state.slice52;
		state.slice105 = state.slice52 ^ state.slice105;
		state.slice71 = state.slice105 ^ state.slice71;
		state.slice71 = state.slice71 & ~state.slice12;
		// slice105 XOR (slice21 AND NOT slice105) reduces to slice105 OR slice21. Example:
		// slice105 = 1100 and slice21 = 1010 give 0010, then 1110, which slice26 then masks.
		state.slice52 = state.slice21 & ~state.slice105;
		state.slice52 = state.slice105 ^ state.slice52;
		state.slice52 = state.slice26 & state.slice52;
		state.slice167 = state.slice21 & ~state.slice105;
		state.slice109 = state.slice34 ^ state.slice105;
		state.slice123 = state.slice21 & ~state.slice109;
		state.slice146 = state.slice21 & state.slice105;
		state.slice139 = state.slice26 & ~state.slice105;
		state.slice118 = state.slice34 | state.slice105;
		state.slice71 = state.slice118 ^ state.slice71;
		state.slice71 = state.slice26 & state.slice71;
		state.slice66 = state.slice118 & ~state.slice12;
		state.slice128 = state.slice118 ^ state.slice21;
		state.slice113 = state.slice21 & state.slice118;
		state.slice123 = state.slice118 ^ state.slice123;
		state.slice123 = state.slice12 & ~state.slice123;
		state.slice28 = state.slice21 & state.slice118;
		state.slice28 = state.slice105 ^ state.slice28;
		state.slice28 = state.slice12 | state.slice28;
		state.slice28 = state.slice128 ^ state.slice28;
		state.slice128 = state.slice21 & ~state.slice118;
		state.slice128 = state.slice128 & ~state.slice12;
		// slice118 was slice34 OR slice105, so clearing slice105's bits leaves slice34 AND NOT
		// slice105. Example: slice34 = 1010 and slice105 = 1100 give 1110, then 0010.
		state.slice118 = state.slice118 & ~state.slice105;
		state.slice167 = state.slice118 ^ state.slice167;
		state.slice87 = state.slice12 | state.slice167;
		state.slice43 = state.slice167 ^ state.slice43;
		state.slice43 = state.slice26 & state.slice43;
		state.slice167 = state.slice105 & state.slice34;
		state.slice158 = state.slice167 ^ state.slice158;
		state.slice158 = state.slice158 & ~state.slice12;
		state.slice158 = state.slice118 ^ state.slice158;
		state.slice113 = state.slice167 ^ state.slice113;
		state.slice118 = state.slice12 | state.slice113;
		state.slice70 = state.slice167 ^ state.slice70;
		// slice72, slice158 and slice70 each take slice70 AND NOT slice12 from the same slice70.
		// slice70 is overwritten by its own copy last, after the other two have read it.
		state.slice72 = state.slice70 & ~state.slice12;
		state.slice155 = state.slice12 | state.slice70;
		state.slice155 = state.slice26 & ~state.slice155;
		state.slice155 = state.slice158 ^ state.slice155;
		state.slice155 = state.slice135 & ~state.slice155;
		state.slice158 = state.slice70 & ~state.slice12;
		state.slice158 = state.slice167 ^ state.slice158;
		state.slice70 = state.slice70 & ~state.slice12;
		state.slice70 = state.slice113 ^ state.slice70;
		state.slice70 = state.slice26 & state.slice70;
		state.slice70 = state.slice123 ^ state.slice70;
		state.slice70 = state.slice135 & ~state.slice70;
		// The chain through slice123, slice146, slice87, slice139 and slice70 sets slice39.
		// slice39 is assigned only here, and the slice3, slice18 and slice47 terms further on read
		// this new value.
		state.slice123 = state.slice21 & state.slice167;
		state.slice123 = state.slice167 ^ state.slice123;
		state.slice146 = state.slice167 ^ state.slice146;
		state.slice87 = state.slice146 ^ state.slice87;
		state.slice139 = state.slice87 ^ state.slice139;
		state.slice70 = state.slice139 ^ state.slice70;
		state.slice39 = state.slice70 ^ state.slice39;
		state.slice167 = state.slice167 ^ state.slice21;
		// slice134 is assigned only here. Every read of slice134 before this step used its entry
		// value, and every read after uses this one, so moving a slice134 term across this step
		// changes its result.
		state.slice72 = state.slice167 ^ state.slice72;
		state.slice72 = state.slice26 & ~state.slice72;
		state.slice72 = state.slice28 ^ state.slice72;
		state.slice28 = state.slice167 & ~state.slice12;
		state.slice28 = state.slice123 ^ state.slice28;
		state.slice28 = state.slice26 & state.slice28;
		state.slice28 = state.slice158 ^ state.slice28;
		state.slice28 = state.slice135 & ~state.slice28;
		state.slice28 = state.slice72 ^ state.slice28;
		state.slice134 = state.slice28 ^ state.slice134;
		// slice66 and slice71 go through slice155 into slice45. slice155 is then reused as
		// slice105 AND NOT slice34 for the slice33 chain.
		state.slice66 = state.slice167 ^ state.slice66;
		state.slice71 = state.slice66 ^ state.slice71;
		state.slice155 = state.slice71 ^ state.slice155;
		state.slice45 = state.slice155 ^ state.slice45;
		state.slice155 = state.slice105 & ~state.slice34;
		state.slice71 = state.slice21 & state.slice155;
		state.slice71 = state.slice34 ^ state.slice71;
		state.slice128 = state.slice71 ^ state.slice128;
		state.slice43 = state.slice128 ^ state.slice43;
		state.slice43 = state.slice135 & state.slice43;
		state.slice155 = state.slice21 & state.slice155;
		state.slice155 = state.slice109 ^ state.slice155;
		state.slice118 = state.slice155 ^ state.slice118;
		state.slice52 = state.slice118 ^ state.slice52;
		state.slice43 = state.slice52 ^ state.slice43;
		state.slice33 = state.slice43 ^ state.slice33;
		// slice49 becomes slice145 XOR slice49 XOR slice96, where slice145 is slice134 XOR slice15
		// as it was before slice134 was reassigned. The value passes through slice169 and slice65
		// into slice17, which is assigned only here.
		state.slice49 = state.slice145 ^ state.slice49;
		state.slice49 = state.slice49 ^ state.slice96;
		state.slice169 = state.slice49 ^ state.slice169;
		state.slice65 = state.slice169 ^ state.slice65;
		state.slice17 = state.slice65 ^ state.slice17;
		state.slice107 = state.slice107 & ~state.slice17;
		state.slice107 = state.slice56 ^ state.slice107;
		// slice65 is reused: slice130 XOR (slice15 OR slice79) is masked by slice154 and slice129
		// and meets slice4. slice129 is never assigned in this method. slice79 is read here before
		// it is itself cut to slice15 AND NOT slice79 in the step after.
		state.slice65 = state.slice15 | state.slice79;
		state.slice65 = state.slice130 ^ state.slice65;
		state.slice65 = state.slice154 & ~state.slice65;
		state.slice65 = state.slice4 ^ state.slice65;
		state.slice65 = state.slice65 & ~state.slice129;
		state.slice79 = state.slice15 & ~state.slice79;
		state.slice160 = state.slice160 & ~state.slice15;
		state.slice160 = state.slice154 & ~state.slice160;
		state.slice160 = state.slice59 ^ state.slice160;
		state.slice59 = state.slice15 & ~state.slice156;
		state.slice59 = state.slice142 ^ state.slice59;
		state.slice59 = state.slice154 & ~state.slice59;
		state.slice165 = state.slice165 & ~state.slice15;
		state.slice147 = state.slice165 ^ state.slice147;
		state.slice147 = state.slice129 | state.slice147;
		// The slice110/slice138 cascade meets slice65 and sets slice42, which is assigned only
		// here and then masks the slice126, slice153, slice48 and slice116 terms.
		state.slice110 = state.slice15 | state.slice110;
		state.slice110 = state.slice91 ^ state.slice110;
		state.slice138 = state.slice110 ^ state.slice138;
		state.slice65 = state.slice138 ^ state.slice65;
		state.slice42 = state.slice65 ^ state.slice42;
		state.slice126 = state.slice126 & ~state.slice42;
		state.slice126 = state.slice137 ^ state.slice126;
		state.slice126 = state.slice124 | state.slice126;
		state.slice153 = state.slice153 & ~state.slice42;
		state.slice153 = state.slice141 ^ state.slice153;
		state.slice48 = state.slice42 | state.slice48;
		state.slice48 = state.slice73 ^ state.slice48;
		state.slice126 = state.slice48 ^ state.slice126;
		// slice3 is assigned only here. Example: slice3 = 1100 and slice39 = 1010 give slice126 =
		// 1110, slice48 and slice73 both 0100, slice141 = 1000, slice137 and slice65 both 0010
		// (slice39 AND NOT slice3), and slice138 = 0110.
		state.slice3 = state.slice126 ^ state.slice3;
		state.slice126 = state.slice3 | state.slice39;
		state.slice48 = state.slice126 & ~state.slice39;
		state.slice73 = state.slice3 & ~state.slice39;
		state.slice141 = state.slice3 & state.slice39;
		state.slice137 = state.slice39 & ~state.slice141;
		state.slice65 = state.slice39 & ~state.slice3;
		state.slice138 = state.slice3 ^ state.slice39;
		// (slice42 OR slice76) XOR slice76 reduces to slice42 AND NOT slice76. It is then ORed
		// with slice124, XORed with slice153, and the result sets slice23.
		state.slice110 = state.slice42 | state.slice76;
		state.slice110 = state.slice76 ^ state.slice110;
		state.slice110 = state.slice124 | state.slice110;
		state.slice110 = state.slice153 ^ state.slice110;
		state.slice23 = state.slice110 ^ state.slice23;
		state.slice116 = state.slice116 & ~state.slice42;
		state.slice116 = state.slice58 ^ state.slice116;
		state.slice116 = state.slice124 | state.slice116;
		state.slice77 = state.slice42 | state.slice77;
		state.slice77 = state.slice112 ^ state.slice77;
		state.slice161 = state.slice42 | state.slice161;
		state.slice161 = state.slice163 ^ state.slice161;
		state.slice161 = state.slice161 & ~state.slice124;
		state.slice161 = state.slice77 ^ state.slice161;
		// slice57's entry value is read here, and slice57 is replaced only at the very end of the
		// round. slice77 and slice163 are then built from this slice161 and slice13.
		state.slice161 = state.slice161 ^ state.slice57;
		state.slice77 = state.slice161 & state.slice13;
		state.slice163 = state.slice13 ^ state.slice161;
		state.slice163 = state.slice134 & ~state.slice163;
		state.slice69 = state.slice69 & ~state.slice42;
		state.slice69 = state.slice104 ^ state.slice69;
		state.slice116 = state.slice69 ^ state.slice116;
		// slice47 is assigned only here. slice116 and slice69 both take slice47 AND NOT slice39,
		// and slice39 XOR that reduces to slice39 OR slice47. Example: slice47 = 1100 and slice39
		// = 1010 give 0100, then 1110.
		state.slice47 = state.slice116 ^ state.slice47;
		state.slice116 = state.slice47 & ~state.slice39;
		state.slice69 = state.slice47 & ~state.slice39;
		state.slice69 = state.slice39 ^ state.slice69;
		state.slice104 = state.slice47 & state.slice39;
		// slice159 and slice35 fold into slice147, which sets slice38. slice38 is assigned only
		// here and drives the slice30/slice46/slice56/slice132 terms that follow.
		state.slice159 = state.slice15 | state.slice159;
		state.slice159 = state.slice156 ^ state.slice159;
		state.slice35 = state.slice159 ^ state.slice35;
		state.slice147 = state.slice35 ^ state.slice147;
		state.slice38 = state.slice147 ^ state.slice38;
		state.slice147 = state.slice30 & ~state.slice38;
		state.slice147 = state.slice54 | state.slice147;
		state.slice35 = state.slice30 & state.slice38;
		state.slice131 = state.slice38 ^ state.slice131;
		state.slice131 = state.slice54 & state.slice131;
		state.slice159 = state.slice38 ^ state.slice132;
		state.slice159 = state.slice159 ^ state.slice17;
		state.slice156 = state.slice56 ^ state.slice38;
		state.slice112 = state.slice132 & ~state.slice156;
		state.slice156 = state.slice156 ^ state.slice132;
		// slice38 XOR (slice132 AND NOT slice38) reduces to slice38 OR slice132. Example: slice38
		// = 1100 and slice132 = 1010 give 0010, then 1110.
		state.slice58 = state.slice132 & ~state.slice38;
		state.slice58 = state.slice38 ^ state.slice58;
		state.slice110 = state.slice17 & state.slice38;
		state.slice153 = state.slice46 | state.slice38;
		state.slice76 = state.slice30 & ~state.slice153;
		state.slice165 = state.slice30 & ~state.slice153;
		state.slice142 = state.slice132 & ~state.slice38;
		state.slice4 = state.slice56 & ~state.slice38;
		state.slice130 = state.slice132 & state.slice4;
		state.slice130 = state.slice17 | state.slice130;
		// slice4 here is slice56 AND NOT slice38, so slice49 = slice4 XOR (slice132 AND slice4)
		// reduces to slice4 AND NOT slice132. It is then masked by slice17 and ORed with slice30.
		state.slice169 = state.slice132 & ~state.slice4;
		state.slice49 = state.slice132 & state.slice4;
		state.slice49 = state.slice4 ^ state.slice49;
		state.slice49 = state.slice17 & state.slice49;
		state.slice49 = state.slice30 | state.slice49;
		state.slice4 = state.slice38 | state.slice4;
		state.slice145 = state.slice4 ^ state.slice132;
		state.slice145 = state.slice17 & state.slice145;
		state.slice112 = state.slice4 ^ state.slice112;
		state.slice4 = state.slice30 & state.slice38;
		state.slice4 = state.slice153 ^ state.slice4;
		state.slice43 = state.slice46 & state.slice38;
		state.slice43 = state.slice30 & state.slice43;
		state.slice43 = state.slice38 ^ state.slice43;
		state.slice52 = state.slice46 ^ state.slice38;
		state.slice118 = state.slice30 & state.slice52;
		state.slice118 = state.slice38 ^ state.slice118;
		state.slice155 = state.slice54 & ~state.slice118;
		state.slice118 = state.slice54 | state.slice118;
		state.slice109 = state.slice30 & ~state.slice52;
		state.slice128 = state.slice109 & ~state.slice54;
		state.slice109 = state.slice109 & ~state.slice54;
		state.slice109 = state.slice43 ^ state.slice109;
		state.slice43 = state.slice46 & ~state.slice38;
		state.slice71 = state.slice38 | state.slice43;
		state.slice66 = state.slice30 & state.slice71;
		state.slice101 = state.slice71 ^ state.slice101;
		state.slice71 = state.slice30 & ~state.slice43;
		state.slice71 = state.slice52 ^ state.slice71;
		state.slice67 = state.slice43 ^ state.slice67;
		state.slice52 = state.slice67 & ~state.slice54;
		state.slice52 = state.slice71 ^ state.slice52;
		state.slice67 = state.slice67 ^ state.slice54;
		state.slice165 = state.slice43 ^ state.slice165;
		state.slice71 = state.slice165 & ~state.slice54;
		state.slice71 = state.slice4 ^ state.slice71;
		state.slice165 = state.slice165 & ~state.slice54;
		state.slice4 = state.slice30 & ~state.slice43;
		state.slice43 = state.slice30 & ~state.slice43;
		state.slice43 = state.slice153 ^ state.slice43;
		state.slice43 = state.slice54 | state.slice43;
		state.slice43 = state.slice101 ^ state.slice43;
		// slice153 = slice38 AND NOT slice46, so slice167 reduces to slice38 AND slice46. Example:
		// slice38 = 1100 and slice46 = 1010 give 0100, then 1000. slice162 still holds slice30 AND
		// slice46 from the start of the round and now takes in this AND.
		state.slice153 = state.slice38 & ~state.slice46;
		state.slice167 = state.slice38 & ~state.slice153;
		state.slice162 = state.slice167 ^ state.slice162;
		state.slice152 = state.slice162 ^ state.slice152;
		state.slice147 = state.slice162 ^ state.slice147;
		state.slice118 = state.slice167 ^ state.slice118;
		state.slice35 = state.slice167 ^ state.slice35;
		state.slice155 = state.slice35 ^ state.slice155;
		state.slice35 = state.slice54 | state.slice35;
		state.slice66 = state.slice153 ^ state.slice66;
		state.slice128 = state.slice66 ^ state.slice128;
		state.slice66 = state.slice30 & state.slice153;
		state.slice66 = state.slice66 & ~state.slice54;
		state.slice66 = state.slice76 ^ state.slice66;
		state.slice4 = state.slice153 ^ state.slice4;
		state.slice165 = state.slice4 ^ state.slice165;
		state.slice131 = state.slice4 ^ state.slice131;
		// slice38 XOR (slice30 AND NOT slice38) reduces to slice38 OR slice30. Clearing that from
		// slice54 and XORing in slice101 gives the final slice4.
		state.slice4 = state.slice30 & ~state.slice38;
		state.slice4 = state.slice38 ^ state.slice4;
		state.slice4 = state.slice54 & ~state.slice4;
		state.slice4 = state.slice101 ^ state.slice4;
		// slice101 is reused as slice56 AND slice38. slice24, a mask for several results from here
		// on, is never assigned in this method.
		state.slice101 = state.slice56 & state.slice38;
		state.slice153 = state.slice132 & state.slice101;
		state.slice99 = state.slice101 ^ state.slice99;
		state.slice99 = state.slice99 & ~state.slice17;
		state.slice99 = state.slice112 ^ state.slice99;
		state.slice99 = state.slice99 & ~state.slice30;
		state.slice169 = state.slice101 ^ state.slice169;
		state.slice169 = state.slice169 & ~state.slice30;
		state.slice101 = state.slice38 | state.slice56;
		state.slice142 = state.slice101 ^ state.slice142;
		state.slice142 = state.slice142 | state.slice17;
		state.slice142 = state.slice58 ^ state.slice142;
		state.slice112 = state.slice101 | state.slice30;
		state.slice112 = state.slice153 ^ state.slice112;
		state.slice112 = state.slice112 & ~state.slice24;
		state.slice153 = state.slice38 & ~state.slice56;
		state.slice76 = state.slice132 & ~state.slice153;
		state.slice76 = state.slice101 ^ state.slice76;
		state.slice169 = state.slice76 ^ state.slice169;
		state.slice169 = state.slice169 | state.slice24;
		state.slice145 = state.slice76 ^ state.slice145;
		state.slice49 = state.slice145 ^ state.slice49;
		state.slice145 = state.slice132 & ~state.slice153;
		state.slice76 = state.slice17 & ~state.slice145;
		state.slice76 = state.slice58 ^ state.slice76;
		state.slice76 = state.slice76 & ~state.slice30;
		state.slice145 = state.slice145 & ~state.slice17;
		state.slice145 = state.slice156 ^ state.slice145;
		state.slice76 = state.slice145 ^ state.slice76;
		state.slice112 = state.slice76 ^ state.slice112;
		state.slice29 = state.slice112 ^ state.slice29;
		// slice112 takes in slice107 and is finally XORed with slice96, still at its entry value.
		// slice112 then serves as a mask in the slice117/slice13/slice161 terms.
		state.slice112 = state.slice132 & state.slice153;
		state.slice112 = state.slice30 | state.slice112;
		state.slice112 = state.slice107 ^ state.slice112;
		state.slice112 = state.slice24 | state.slice112;
		state.slice153 = state.slice132 & state.slice153;
		state.slice153 = state.slice56 ^ state.slice153;
		state.slice107 = state.slice17 & ~state.slice153;
		state.slice107 = state.slice56 ^ state.slice107;
		state.slice107 = state.slice30 | state.slice107;
		state.slice107 = state.slice159 ^ state.slice107;
		state.slice112 = state.slice107 ^ state.slice112;
		state.slice112 = state.slice112 ^ state.slice96;
		// slice110 goes into slice55, and then (slice47 AND NOT slice55) OR slice63 is stored back
		// in slice110, using the slice63 value set by the slice72 chain.
		state.slice110 = state.slice153 ^ state.slice110;
		state.slice110 = state.slice110 & ~state.slice30;
		state.slice110 = state.slice142 ^ state.slice110;
		state.slice110 = state.slice24 | state.slice110;
		state.slice110 = state.slice49 ^ state.slice110;
		state.slice55 = state.slice110 ^ state.slice55;
		state.slice110 = state.slice47 & ~state.slice55;
		state.slice110 = state.slice63 | state.slice110;
		// slice49 is rebuilt and carried through slice130, slice99 and slice169 into slice51.
		// slice169 is then reused as slice33 OR slice51 and later XORed with slice162.
		state.slice49 = state.slice132 & ~state.slice38;
		state.slice49 = state.slice56 ^ state.slice49;
		state.slice130 = state.slice49 ^ state.slice130;
		state.slice99 = state.slice130 ^ state.slice99;
		state.slice169 = state.slice99 ^ state.slice169;
		state.slice51 = state.slice169 ^ state.slice51;
		state.slice169 = state.slice33 | state.slice51;
		// slice91 is masked by slice15 and joins slice59 and slice160 to set slice11, which is
		// assigned only here and then gates many of the slice149 terms built from slice32 and
		// slice40.
		state.slice91 = state.slice15 & ~state.slice91;
		state.slice59 = state.slice91 ^ state.slice59;
		state.slice59 = state.slice129 | state.slice59;
		state.slice59 = state.slice160 ^ state.slice59;
		state.slice11 = state.slice59 ^ state.slice11;
		state.slice103 = state.slice11 & ~state.slice103;
		state.slice103 = state.slice6 ^ state.slice103;
		state.slice125 = state.slice11 & state.slice125;
		state.slice125 = state.slice64 ^ state.slice125;
		// slice80 is masked by slice11, ORed with slice12 and XORed with slice125 to set slice89.
		// The slice139 step near the end reads this new slice89.
		state.slice80 = state.slice11 & ~state.slice80;
		state.slice80 = state.slice27 ^ state.slice80;
		state.slice80 = state.slice12 | state.slice80;
		state.slice80 = state.slice125 ^ state.slice80;
		state.slice89 = state.slice80 ^ state.slice89;
		state.slice7 = state.slice11 & state.slice7;
		state.slice7 = state.slice143 ^ state.slice7;
		state.slice7 = state.slice7 & ~state.slice12;
		state.slice106 = state.slice11 & state.slice106;
		state.slice106 = state.slice111 ^ state.slice106;
		state.slice106 = state.slice12 | state.slice106;
		state.slice111 = state.slice11 & ~state.slice78;
		state.slice111 = state.slice78 ^ state.slice111;
		state.slice111 = state.slice111 & ~state.slice12;
		state.slice111 = state.slice103 ^ state.slice111;
		// slice18 is assigned only here. slice111 and slice103 read the new value with slice39 and
		// slice138. Every earlier read of slice18 used its entry value.
		state.slice18 = state.slice111 ^ state.slice18;
		state.slice111 = state.slice18 & ~state.slice39;
		state.slice103 = state.slice138 ^ state.slice18;
		state.slice92 = state.slice11 & state.slice92;
		state.slice93 = state.slice11 & ~state.slice93;
		state.slice93 = state.slice90 ^ state.slice93;
		state.slice106 = state.slice93 ^ state.slice106;
		state.slice9 = state.slice106 ^ state.slice9;
		state.slice151 = state.slice11 & ~state.slice151;
		state.slice151 = state.slice150 ^ state.slice151;
		state.slice7 = state.slice151 ^ state.slice7;
		// slice37 is assigned only here. slice151, slice90 and slice125 all take slice23 OR
		// slice37. slice143 (slice37 AND NOT slice78) reduces to slice37 AND slice29, the same as
		// slice106, and slice6 (slice37 OR slice64) reduces to slice37 OR slice29, the same as
		// slice27.
		state.slice37 = state.slice7 ^ state.slice37;
		state.slice7 = state.slice29 ^ state.slice37;
		state.slice151 = state.slice23 | state.slice37;
		state.slice150 = state.slice37 & ~state.slice23;
		state.slice106 = state.slice29 & state.slice37;
		state.slice93 = state.slice53 & state.slice106;
		state.slice90 = state.slice23 | state.slice37;
		state.slice78 = state.slice37 & ~state.slice29;
		state.slice143 = state.slice37 & ~state.slice78;
		state.slice80 = state.slice53 & state.slice37;
		state.slice125 = state.slice23 | state.slice37;
		state.slice27 = state.slice29 | state.slice37;
		state.slice64 = state.slice29 & ~state.slice37;
		state.slice6 = state.slice37 | state.slice64;
		// slice85's entry value is masked by slice15 and slice154 and joins slice79, slice129 and
		// slice82 to set slice44. slice44 is assigned only here and then masks slice117, slice100,
		// slice157 and slice81.
		state.slice85 = state.slice15 & ~state.slice85;
		state.slice85 = state.slice85 & state.slice154;
		state.slice85 = state.slice79 ^ state.slice85;
		state.slice85 = state.slice129 | state.slice85;
		state.slice85 = state.slice82 ^ state.slice85;
		state.slice44 = state.slice85 ^ state.slice44;
		state.slice117 = state.slice44 & ~state.slice117;
		state.slice117 = state.slice94 ^ state.slice117;
		state.slice117 = state.slice117 ^ state.slice15;
		// slice94 = slice117 OR slice13, so slice160 = slice94 AND NOT slice13 reduces to slice117
		// AND NOT slice13, the same value slice99 gets directly further down. Example: slice117 =
		// 1100 and slice13 = 1010 give 1110, then 0100.
		state.slice94 = state.slice117 | state.slice13;
		state.slice85 = state.slice161 & ~state.slice94;
		state.slice82 = state.slice94 & ~state.slice134;
		state.slice79 = state.slice94 ^ state.slice161;
		state.slice79 = state.slice79 & state.slice134;
		state.slice59 = state.slice161 & state.slice94;
		state.slice59 = state.slice134 & ~state.slice59;
		state.slice59 = state.slice161 ^ state.slice59;
		state.slice160 = state.slice94 & ~state.slice13;
		state.slice91 = state.slice161 & ~state.slice160;
		state.slice91 = state.slice117 ^ state.slice91;
		state.slice91 = state.slice91 & state.slice134;
		state.slice99 = state.slice161 & ~state.slice160;
		state.slice85 = state.slice160 ^ state.slice85;
		state.slice85 = state.slice134 & ~state.slice85;
		state.slice160 = state.slice161 & ~state.slice94;
		state.slice130 = state.slice161 & state.slice117;
		state.slice130 = state.slice94 ^ state.slice130;
		state.slice94 = state.slice13 & ~state.slice117;
		state.slice49 = state.slice161 & ~state.slice117;
		state.slice49 = state.slice13 ^ state.slice49;
		state.slice49 = state.slice134 & ~state.slice49;
		state.slice142 = state.slice117 & state.slice134;
		// slice153 = slice117 AND slice13, so slice159 = slice13 AND NOT slice153 reduces to
		// slice13 AND NOT slice117. Example: slice117 = 1100 and slice13 = 1010 give 1000, then
		// 0010.
		state.slice153 = state.slice117 & state.slice13;
		state.slice107 = state.slice161 & state.slice153;
		state.slice107 = state.slice134 & ~state.slice107;
		state.slice159 = state.slice13 & ~state.slice153;
		state.slice76 = state.slice134 & ~state.slice159;
		state.slice76 = state.slice130 ^ state.slice76;
		state.slice76 = state.slice112 & ~state.slice76;
		state.slice160 = state.slice159 ^ state.slice160;
		state.slice160 = state.slice134 | state.slice160;
		state.slice160 = state.slice161 ^ state.slice160;
		state.slice76 = state.slice160 ^ state.slice76;
		state.slice160 = state.slice153 ^ state.slice161;
		state.slice159 = state.slice160 & state.slice134;
		state.slice159 = state.slice13 ^ state.slice159;
		state.slice159 = state.slice112 & state.slice159;
		state.slice82 = state.slice160 ^ state.slice82;
		state.slice99 = state.slice153 ^ state.slice99;
		state.slice163 = state.slice99 ^ state.slice163;
		state.slice99 = state.slice161 & ~state.slice117;
		state.slice79 = state.slice99 ^ state.slice79;
		state.slice79 = state.slice112 & ~state.slice79;
		state.slice79 = state.slice59 ^ state.slice79;
		state.slice59 = state.slice161 & state.slice117;
		state.slice59 = state.slice59 & state.slice134;
		state.slice159 = state.slice59 ^ state.slice159;
		state.slice59 = state.slice112 & ~state.slice59;
		state.slice99 = state.slice117 & ~state.slice13;
		state.slice49 = state.slice99 ^ state.slice49;
		state.slice49 = state.slice112 & state.slice49;
		state.slice49 = state.slice163 ^ state.slice49;
		state.slice99 = state.slice161 & state.slice99;
		state.slice99 = state.slice153 ^ state.slice99;
		state.slice163 = state.slice134 | state.slice99;
		state.slice163 = state.slice112 & ~state.slice163;
		state.slice163 = state.slice82 ^ state.slice163;
		state.slice142 = state.slice99 ^ state.slice142;
		state.slice142 = state.slice112 & ~state.slice142;
		state.slice99 = state.slice117 ^ state.slice13;
		state.slice77 = state.slice99 ^ state.slice77;
		state.slice107 = state.slice77 ^ state.slice107;
		state.slice59 = state.slice107 ^ state.slice59;
		state.slice107 = state.slice161 & state.slice99;
		state.slice107 = state.slice153 ^ state.slice107;
		state.slice91 = state.slice107 ^ state.slice91;
		state.slice91 = state.slice91 ^ state.slice112;
		state.slice99 = state.slice161 & ~state.slice99;
		state.slice99 = state.slice94 ^ state.slice99;
		state.slice85 = state.slice99 ^ state.slice85;
		state.slice142 = state.slice85 ^ state.slice142;
		// slice100 is masked by slice44 and XORed with slice114 to set slice1, which is assigned
		// only here. The slice1/slice33/slice51 terms follow.
		state.slice100 = state.slice100 & state.slice44;
		state.slice100 = state.slice114 ^ state.slice100;
		state.slice1 = state.slice100 ^ state.slice1;
		state.slice100 = state.slice1 & ~state.slice33;
		state.slice114 = state.slice33 | state.slice1;
		// slice85 = slice1 XOR slice51. slice99 and slice94 both take slice33 OR slice85, and
		// slice94 then reduces to slice33 AND NOT slice85. Example: slice85 = 1100 and slice33 =
		// 1010 give 1110, then 0010.
		state.slice85 = state.slice1 ^ state.slice51;
		state.slice99 = state.slice33 | state.slice85;
		state.slice94 = state.slice33 | state.slice85;
		state.slice94 = state.slice85 ^ state.slice94;
		state.slice107 = state.slice85 ^ state.slice33;
		state.slice100 = state.slice85 ^ state.slice100;
		// slice85 is reused as slice51 AND NOT slice1, and slice153 = slice85 XOR (slice85 AND NOT
		// slice33) reduces to slice85 AND slice33. slice130 (slice51 AND NOT slice160, with
		// slice160 = slice1 AND slice51) also reduces to slice51 AND NOT slice1.
		state.slice85 = state.slice51 & ~state.slice1;
		state.slice153 = state.slice85 & ~state.slice33;
		state.slice153 = state.slice85 ^ state.slice153;
		state.slice77 = state.slice1 & ~state.slice51;
		state.slice82 = state.slice77 & ~state.slice33;
		state.slice160 = state.slice1 & state.slice51;
		state.slice130 = state.slice51 & ~state.slice160;
		state.slice145 = state.slice33 | state.slice130;
		state.slice145 = state.slice160 ^ state.slice145;
		state.slice156 = state.slice33 | state.slice130;
		state.slice156 = state.slice130 ^ state.slice156;
		state.slice58 = state.slice33 | state.slice130;
		state.slice58 = state.slice1 ^ state.slice58;
		state.slice101 = state.slice160 ^ state.slice33;
		state.slice167 = state.slice160 & ~state.slice33;
		state.slice162 = state.slice51 | state.slice1;
		state.slice28 = state.slice162 & ~state.slice33;
		state.slice28 = state.slice130 ^ state.slice28;
		state.slice130 = state.slice33 | state.slice162;
		state.slice130 = state.slice162 ^ state.slice130;
		state.slice72 = state.slice162 & ~state.slice33;
		state.slice72 = state.slice160 ^ state.slice72;
		state.slice169 = state.slice162 ^ state.slice169;
		// slice162 is slice51 OR slice1, so slice158 reduces to slice1 AND NOT slice51, the same
		// as slice77 a few steps back. slice77 and slice162 then each take slice1 AND NOT slice33
		// before their own XOR.
		state.slice158 = state.slice162 & ~state.slice51;
		state.slice123 = state.slice33 | state.slice158;
		state.slice123 = state.slice51 ^ state.slice123;
		state.slice158 = state.slice33 | state.slice158;
		state.slice158 = state.slice77 ^ state.slice158;
		state.slice99 = state.slice162 ^ state.slice99;
		state.slice77 = state.slice1 & ~state.slice33;
		state.slice77 = state.slice162 ^ state.slice77;
		state.slice162 = state.slice1 & ~state.slice33;
		state.slice162 = state.slice85 ^ state.slice162;
		// slice22 is assigned a second time here. Every earlier read of slice22 saw the value from
		// the slice36 cascade, and this later value is not read again in the round.
		state.slice157 = state.slice44 & state.slice157;
		state.slice157 = state.slice148 ^ state.slice157;
		state.slice22 = state.slice157 ^ state.slice22;
		state.slice81 = state.slice44 & ~state.slice81;
		state.slice81 = state.slice88 ^ state.slice81;
		// slice115 is assigned only here. slice88 and slice157 both become slice115 AND slice134,
		// and slice85 and slice70 both become slice134 OR slice115. Example: slice115 = 1100 and
		// slice134 = 1010 give slice81 = 0100, the AND 1000, slice148 = 0010 and the OR 1110.
		state.slice115 = state.slice81 ^ state.slice115;
		state.slice81 = state.slice115 & ~state.slice134;
		state.slice88 = state.slice115 & ~state.slice81;
		state.slice157 = state.slice115 & state.slice134;
		state.slice148 = state.slice134 & ~state.slice115;
		state.slice85 = state.slice148 | state.slice115;
		state.slice70 = state.slice134 | state.slice115;
		state.slice139 = state.slice89 & state.slice115;
		// slice96 is assigned only here, after every read of its entry value. It is masked by
		// slice15, slice41 and slice57 to set slice5.
		state.slice96 = state.slice15 & ~state.slice96;
		state.slice96 = state.slice133 ^ state.slice96;
		state.slice96 = state.slice41 & ~state.slice96;
		state.slice96 = state.slice98 ^ state.slice96;
		state.slice96 = state.slice57 & state.slice96;
		state.slice96 = state.slice68 ^ state.slice96;
		state.slice5 = state.slice96 ^ state.slice5;
		// slice5 gates the slice30/slice38 results, and with slice62, which is never assigned in
		// this method, they set slice121.
		state.slice71 = state.slice5 | state.slice71;
		state.slice71 = state.slice67 ^ state.slice71;
		state.slice66 = state.slice5 | state.slice66;
		state.slice66 = state.slice147 ^ state.slice66;
		state.slice128 = state.slice128 & ~state.slice5;
		state.slice128 = state.slice152 ^ state.slice128;
		state.slice128 = state.slice128 & state.slice62;
		state.slice43 = state.slice5 | state.slice43;
		state.slice43 = state.slice165 ^ state.slice43;
		state.slice128 = state.slice43 ^ state.slice128;
		state.slice121 = state.slice128 ^ state.slice121;
		// slice128 = slice5 AND NOT slice32, so slice32 OR slice128 reduces to slice32 OR slice5.
		// slice43 becomes slice5 XOR (slice8 AND (slice32 OR slice5)). slice8 and slice10 are
		// never assigned in this method.
		state.slice128 = state.slice5 & ~state.slice32;
		state.slice43 = state.slice32 | state.slice128;
		state.slice43 = state.slice8 & state.slice43;
		state.slice43 = state.slice5 ^ state.slice43;
		state.slice102 = state.slice43 ^ state.slice102;
		state.slice102 = state.slice11 & state.slice102;
		// slice165 and slice147 both take slice8 AND slice128, and slice147 then reduces to
		// slice128 AND NOT slice8, that is slice5 AND NOT slice32 AND NOT slice8.
		state.slice165 = state.slice8 & state.slice128;
		state.slice152 = state.slice10 & ~state.slice128;
		state.slice147 = state.slice8 & state.slice128;
		state.slice147 = state.slice128 ^ state.slice147;
		state.slice118 = state.slice118 & ~state.slice5;
		state.slice118 = state.slice164 ^ state.slice118;
		state.slice118 = state.slice62 & ~state.slice118;
		state.slice164 = state.slice5 | state.slice32;
		state.slice128 = state.slice8 & ~state.slice164;
		state.slice166 = state.slice128 ^ state.slice166;
		state.slice92 = state.slice166 ^ state.slice92;
		state.slice92 = state.slice62 & ~state.slice92;
		state.slice144 = state.slice164 ^ state.slice144;
		state.slice144 = state.slice10 & ~state.slice144;
		state.slice164 = state.slice164 ^ state.slice8;
		state.slice164 = state.slice10 & ~state.slice164;
		// slice166 = slice32 AND NOT slice5, so slice67 = slice32 AND NOT slice166 reduces to
		// slice32 AND slice5. Example: slice32 = 1100 and slice5 = 1010 give 0100, then 1000.
		state.slice166 = state.slice32 & ~state.slice5;
		state.slice67 = state.slice32 & ~state.slice166;
		state.slice86 = state.slice67 ^ state.slice86;
		state.slice96 = state.slice8 & state.slice166;
		state.slice166 = state.slice166 ^ state.slice8;
		state.slice68 = state.slice166 & ~state.slice10;
		state.slice68 = state.slice11 & ~state.slice68;
		state.slice152 = state.slice166 ^ state.slice152;
		state.slice166 = state.slice166 & ~state.slice10;
		state.slice166 = state.slice128 ^ state.slice166;
		state.slice166 = state.slice11 & state.slice166;
		// slice57 is replaced only now, after all reads of its entry value, and reduces to slice5
		// AND NOT slice8. slice133 ends as ((slice5 XOR slice32 XOR slice8) AND slice10) XOR
		// slice43. Each field returns with the value of its last assignment, and fields never
		// assigned keep their entry values.
		state.slice57 = state.slice8 & state.slice5;
		state.slice57 = state.slice5 ^ state.slice57;
		state.slice98 = state.slice5 ^ state.slice32;
		state.slice133 = state.slice98 ^ state.slice8;
		state.slice133 = state.slice133 & state.slice10;
		state.slice133 = state.slice43 ^ state.slice133;
	}

}
