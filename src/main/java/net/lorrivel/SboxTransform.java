/*
 * Applies a fixed, straight-line sequence of bitwise AND, OR, XOR and AND-NOT steps to the integer
 * fields of a CipherState that the constructor receives and keeps. It plugs into the
 * BlockTransform interface, but process ignores both of its array arguments: all input is read
 * from, and all output is written back into, the fields of that one state object. Because every
 * operator works bit by bit, each bit position of the fields is an independent lane, and the same
 * circuit runs in every lane at once. Fields are read, overwritten as scratch and read again in a
 * strict order, so each step depends on the exact values left by the steps above it.
 */
package net.lorrivel;

/**
 * A fixed boolean circuit of AND, OR, NOT and XOR steps that updates the shared state in place.
 */
final class SboxTransform implements BlockTransform {
	/**
	 * The state that this transform reads and updates.
	 */
	private CipherState state;

	/**
	 * Constructor.
	 * 
	 * @param s The state to work on.
	 */
	SboxTransform(final CipherState s) {
		// Keeps the reference, not a copy, so process updates the very object the caller passed
		// and the caller sees the results directly. A null here is only noticed when process first
		// reads a field and throws NullPointerException.
		state = s;
	}

	/**
	 * Runs the circuit once over the shared state.
	 * 
	 * @param data Not used.
	 * @param key Not used.
	 */
	@Override
	public final void process(final byte[] data, final byte[] key) {
		// Neither array is read, so null arguments are accepted. Each operator is bitwise, so bit
		// k of every result depends only on bit k of its operands, and all bit lanes are computed
		// side by side. Here and in the next step w160 becomes w160 ^ w120 ^ w16, and that value
		// is then XORed into w148.
		state.w160 = state.w120 ^ state.w160;
		state.w160 = state.w160 ^ state.w16;
		state.w148 = state.w160 ^ state.w148;
		// Reads the old w150 before w150 is replaced two steps below; swapping those steps would
		// feed the new w150 = w6 ^ w55 into w121 and change the result.
		state.w121 = state.w16 & state.w121;
		state.w121 = state.w150 ^ state.w121;
		state.w150 = state.w6 ^ state.w55;
		state.w160 = state.w150 ^ state.w39;
		// An OR followed by an XOR with one of its operands yields AND-NOT: w150 ^ (w39 | w150)
		// equals w39 & ~w150. With w39 = 0b1100 and w150 = 0b1010 the OR is 0b1110 and the XOR
		// gives 0b0100, which is then XORed into w73.
		state.w120 = state.w39 | state.w150;
		state.w120 = state.w150 ^ state.w120;
		state.w73 = state.w120 ^ state.w73;
		// w39 | w150 is computed again because w120, which held it, has just been overwritten; w39
		// and w150 have not changed since, so the value is the same as before.
		state.w120 = state.w39 | state.w150;
		state.w120 = state.w120 & ~state.w63;
		state.w120 = state.w155 ^ state.w120;
		state.w145 = state.w120 ^ state.w145;
		// A new chain in w120 mixes w6, w39, w55, w63, w138, w47 and the updated w73. The last
		// step of the chain reads w73, so it must run before the next step reuses w73 as scratch.
		state.w120 = state.w6 & ~state.w39;
		state.w120 = state.w55 ^ state.w120;
		state.w120 = state.w63 | state.w120;
		state.w120 = state.w138 ^ state.w120;
		state.w120 = state.w47 | state.w120;
		state.w120 = state.w73 ^ state.w120;
		// w73 is free for reuse once the previous step has read it; from here it is scratch for a
		// chain that ends by being XORed into w99.
		state.w73 = state.w6 ^ state.w4;
		state.w73 = state.w73 & state.w16;
		state.w73 = state.w147 ^ state.w73;
		state.w73 = state.w63 & ~state.w73;
		state.w73 = state.w121 ^ state.w73;
		// Steps of the form x = t ^ x fold a computed term t into a field while keeping its
		// previous contents: each bit where t is 1 flips, every other bit stays. w99 is folded
		// here and then passed on into w26.
		state.w99 = state.w73 ^ state.w99;
		// Later steps read the updated w26, so this fold has to come before the two masks below
		// it: w99 becomes w26 & ~w42 and w73 becomes w42 | w26, both on the new w26.
		state.w26 = state.w99 ^ state.w26;
		state.w99 = state.w26 & ~state.w42;
		state.w73 = state.w42 | state.w26;
		// w147 = w55 & w6 is a shared subterm for the w138, w135 and w70 chains that follow, and
		// w147 is rebuilt further down once they no longer need it.
		state.w147 = state.w55 & state.w6;
		state.w138 = state.w147 & state.w63;
		state.w138 = state.w141 ^ state.w138;
		state.w138 = state.w138 & ~state.w47;
		// w135 is folded with w147 and that folded value goes straight into w70; w135 is reused as
		// scratch only after this read.
		state.w135 = state.w147 ^ state.w135;
		state.w70 = state.w135 ^ state.w70;
		state.w70 = state.w47 | state.w70;
		state.w135 = state.w147 & ~state.w39;
		state.w135 = state.w150 ^ state.w135;
		state.w135 = state.w63 | state.w135;
		state.w135 = state.w160 ^ state.w135;
		state.w85 = state.w135 ^ state.w85;
		state.w85 = state.w85 | state.w31;
		state.w85 = state.w72 ^ state.w85;
		// Folds the w85 chain into w58, then uses the new w58 at once to build w42 & ~w58 and w26
		// & ~w58, which overwrite w85 and w72.
		state.w58 = state.w85 ^ state.w58;
		state.w85 = state.w42 & ~state.w58;
		state.w72 = state.w26 & ~state.w58;
		state.w135 = state.w39 | state.w147;
		state.w135 = state.w91 ^ state.w135;
		// w147 & ~w39 XORed with w147 leaves w147 & w39. With w147 = 0b0110 and w39 = 0b0011 the
		// mask is 0b0100 and the XOR gives 0b0010. w91 keeps this value until it is folded into
		// w157 below.
		state.w91 = state.w147 & ~state.w39;
		state.w91 = state.w147 ^ state.w91;
		state.w150 = state.w91 & ~state.w63;
		state.w150 = state.w89 ^ state.w150;
		state.w138 = state.w150 ^ state.w138;
		state.w138 = state.w138 | state.w31;
		state.w138 = state.w120 ^ state.w138;
		// Folds the w138 chain into w60; the block after it builds many combinations of the new
		// w60 with w25, w38 and w17, so w60 must be updated first.
		state.w60 = state.w138 ^ state.w60;
		state.w138 = state.w25 & state.w60;
		state.w120 = state.w25 & ~state.w60;
		state.w120 = state.w120 & state.w17;
		state.w120 = state.w60 ^ state.w120;
		state.w111 = state.w60 ^ state.w111;
		state.w150 = state.w60 & ~state.w38;
		// w89 and w150 get the same value, w25 & w60 & ~w38. w89 is held until it is ORed with w30
		// further down, while w150 is used straight away.
		state.w89 = state.w25 & state.w150;
		state.w150 = state.w25 & state.w150;
		state.w150 = state.w60 ^ state.w150;
		state.w161 = state.w150 ^ state.w161;
		state.w150 = state.w150 & ~state.w17;
		state.w150 = state.w60 ^ state.w150;
		// w141 is scratch here. w38 & ~w60 first builds w155, then w141 is narrowed by w25, masked
		// through w17 and XORed with w111, which still holds its fold with w60 from above.
		state.w141 = state.w38 & ~state.w60;
		state.w155 = state.w25 & state.w141;
		state.w155 = state.w141 ^ state.w155;
		state.w155 = state.w155 & ~state.w17;
		state.w141 = state.w25 & state.w141;
		state.w141 = state.w17 & ~state.w141;
		state.w141 = state.w111 ^ state.w141;
		// w111 switches to w38 | w60; the earlier folded value of w111 has been read only by the
		// w141 step just above.
		state.w111 = state.w38 | state.w60;
		state.w106 = state.w25 & ~state.w111;
		state.w138 = state.w111 ^ state.w138;
		state.w138 = state.w17 & ~state.w138;
		state.w132 = state.w111 & ~state.w60;
		state.w132 = state.w25 & ~state.w132;
		state.w132 = state.w111 ^ state.w132;
		// w111 is overwritten again, now with w38 & w60. Several chains below read this value, and
		// it is masked by w30 and w24 much later.
		state.w111 = state.w38 & state.w60;
		state.w97 = state.w111 ^ state.w25;
		state.w97 = state.w17 | state.w97;
		state.w108 = state.w60 & ~state.w111;
		state.w110 = state.w25 & ~state.w108;
		state.w66 = state.w110 & state.w17;
		state.w110 = state.w17 | state.w110;
		state.w110 = state.w159 ^ state.w110;
		state.w108 = state.w25 & ~state.w108;
		state.w108 = state.w111 ^ state.w108;
		state.w97 = state.w108 ^ state.w97;
		state.w92 = state.w111 ^ state.w92;
		state.w92 = state.w17 & state.w92;
		state.w92 = state.w159 ^ state.w92;
		// w159 starts as w38 ^ w60 and is folded with w25 two steps later; w136 reads the plain
		// XOR first, so their order matters.
		state.w159 = state.w38 ^ state.w60;
		state.w136 = state.w25 & ~state.w159;
		state.w136 = state.w111 ^ state.w136;
		state.w138 = state.w136 ^ state.w138;
		state.w159 = state.w159 ^ state.w25;
		state.w66 = state.w159 ^ state.w66;
		// w157 picks up w91 = w147 & w39 from above, then w47, w109, w31 and w145, and the result
		// is folded into w21.
		state.w157 = state.w91 ^ state.w157;
		state.w157 = state.w47 | state.w157;
		state.w157 = state.w109 ^ state.w157;
		state.w157 = state.w157 & ~state.w31;
		state.w157 = state.w145 ^ state.w157;
		state.w21 = state.w157 ^ state.w21;
		// w147 is rebuilt here: w55 & ~(w55 & w6) equals w55 & ~w6, which is then ORed with w39
		// and XORed with w154 before it feeds two branches through w63.
		state.w147 = state.w55 & ~state.w147;
		state.w147 = state.w39 | state.w147;
		state.w147 = state.w154 ^ state.w147;
		state.w154 = state.w63 & ~state.w147;
		state.w154 = state.w160 ^ state.w154;
		state.w64 = state.w154 ^ state.w64;
		state.w147 = state.w147 & ~state.w63;
		state.w147 = state.w135 ^ state.w147;
		state.w70 = state.w147 ^ state.w70;
		state.w70 = state.w70 & ~state.w31;
		state.w70 = state.w64 ^ state.w70;
		// w10 is folded here, and the steps right after it form the two-input combinations of the
		// new w10 and w32 that later chains use.
		state.w10 = state.w70 ^ state.w10;
		// w70 and w145 take w10 & ~w32, while w64, w154 and w157 take w10 & w32. Each copy is then
		// changed on its own later, so they only start equal.
		state.w70 = state.w10 & ~state.w32;
		state.w64 = state.w10 & state.w32;
		// w147 and w135 both begin as w64 & ~w11 and take different paths further down.
		state.w147 = state.w64 & ~state.w11;
		state.w135 = state.w64 & ~state.w11;
		state.w154 = state.w10 & state.w32;
		// XORing w32 back in gives w10 | w32: where w32 is 1 the result is 1, elsewhere it is w10.
		// For w10 = 0b0110 and w32 = 0b0011 the mask is 0b0100 and the XOR gives 0b0111.
		state.w160 = state.w10 & ~state.w32;
		state.w160 = state.w32 ^ state.w160;
		state.w157 = state.w10 & state.w32;
		state.w145 = state.w10 & ~state.w32;
		// w109 = w2 & ~w6 is read twice, here through w126 and again when w67 is folded with it,
		// before w109 is rebuilt from w4 and w6.
		state.w109 = state.w2 & ~state.w6;
		state.w126 = state.w109 ^ state.w126;
		state.w126 = state.w126 & ~state.w63;
		state.w126 = state.w121 ^ state.w126;
		state.w151 = state.w126 ^ state.w151;
		// w30 is folded here. The large block that follows combines the new w30 with w5 and w54,
		// and also masks earlier partial results (w89, w132, w155, w111, w138, w161, w110 and
		// w150) by it.
		state.w30 = state.w151 ^ state.w30;
		state.w89 = state.w30 | state.w89;
		state.w89 = state.w120 ^ state.w89;
		state.w132 = state.w30 | state.w132;
		state.w132 = state.w108 ^ state.w132;
		state.w155 = state.w30 | state.w155;
		state.w155 = state.w97 ^ state.w155;
		state.w143 = state.w30 ^ state.w143;
		// w97 = w5 | w30 and w108 = w97 & ~w30 reduce to w5 & ~w30. With w5 = 0b1010 and w30 =
		// 0b0110 the OR is 0b1110 and w108 is 0b1000.
		state.w97 = state.w5 | state.w30;
		state.w108 = state.w97 & ~state.w30;
		state.w120 = state.w54 & ~state.w108;
		state.w120 = state.w5 ^ state.w120;
		state.w151 = state.w54 & ~state.w97;
		state.w151 = state.w97 ^ state.w151;
		state.w126 = state.w54 & ~state.w97;
		state.w121 = state.w5 & state.w30;
		// w91, w159 and w136 begin equal to w54 & w5 & w30, just as w119, w87, w96, w163 and w81
		// below begin equal to w54 & w5 & ~w30; later steps change each one differently.
		state.w91 = state.w54 & state.w121;
		state.w91 = state.w5 ^ state.w91;
		state.w159 = state.w54 & state.w121;
		state.w136 = state.w54 & state.w121;
		state.w136 = state.w30 ^ state.w136;
		state.w81 = state.w5 & ~state.w30;
		state.w126 = state.w81 ^ state.w126;
		state.w119 = state.w54 & state.w81;
		state.w77 = state.w81 ^ state.w54;
		state.w87 = state.w54 & state.w81;
		state.w87 = state.w30 ^ state.w87;
		state.w96 = state.w54 & state.w81;
		state.w163 = state.w54 & state.w81;
		state.w163 = state.w121 ^ state.w163;
		// w81 is replaced by its own product with w54 only after every other step that needed w5 &
		// ~w30 has read it.
		state.w81 = state.w54 & state.w81;
		state.w111 = state.w111 & ~state.w30;
		state.w111 = state.w106 ^ state.w111;
		state.w106 = state.w54 & state.w30;
		state.w106 = state.w121 ^ state.w106;
		state.w164 = state.w30 & ~state.w5;
		state.w119 = state.w164 ^ state.w119;
		state.w164 = state.w54 & state.w164;
		state.w138 = state.w30 | state.w138;
		state.w138 = state.w141 ^ state.w138;
		state.w141 = state.w54 & state.w30;
		state.w141 = state.w5 ^ state.w141;
		state.w161 = state.w161 & ~state.w30;
		state.w161 = state.w92 ^ state.w161;
		state.w110 = state.w110 & ~state.w30;
		state.w110 = state.w66 ^ state.w110;
		// w66 was read one step above as the result of the prior chain and is now reused for w5 ^
		// w30; w92, w164 and w96 take that XOR before w66 becomes w5 ^ (w54 & ~(w5 ^ w30)).
		state.w66 = state.w5 ^ state.w30;
		state.w92 = state.w54 & ~state.w66;
		state.w164 = state.w66 ^ state.w164;
		state.w96 = state.w66 ^ state.w96;
		state.w66 = state.w54 & ~state.w66;
		state.w66 = state.w5 ^ state.w66;
		state.w150 = state.w150 & ~state.w30;
		state.w150 = state.w83 ^ state.w150;
		// A chain from w67 through w122 and w95, gated by w33 and offset by w7, ends in a fold
		// into w40. It reads w7 before w7 is replaced by w11 & ~w40.
		state.w67 = state.w109 ^ state.w67;
		state.w122 = state.w67 ^ state.w122;
		state.w95 = state.w122 ^ state.w95;
		state.w95 = state.w33 & ~state.w95;
		state.w95 = state.w7 ^ state.w95;
		state.w40 = state.w95 ^ state.w40;
		// w95 and w7 both take w11 & ~w40, and w122 and w67 both take w40 | w11; these copies are
		// changed separately later on.
		state.w95 = state.w11 & ~state.w40;
		state.w7 = state.w11 & ~state.w40;
		state.w122 = state.w40 | state.w11;
		state.w67 = state.w40 | state.w11;
		// w6 ^ (w4 | w6) leaves w4 & ~w6, which is masked by w16 and offset by w156; the chain
		// ends in a fold into w14.
		state.w109 = state.w4 | state.w6;
		state.w109 = state.w6 ^ state.w109;
		state.w109 = state.w109 & state.w16;
		state.w109 = state.w156 ^ state.w109;
		state.w90 = state.w109 ^ state.w90;
		state.w90 = state.w33 & ~state.w90;
		state.w90 = state.w148 ^ state.w90;
		state.w14 = state.w90 ^ state.w14;
		// A separate chain from w104 and w12 ends in a fold into w37. It reads the old w12, which
		// is folded itself much later, so it must stay ahead of that fold.
		state.w104 = state.w104 & ~state.w12;
		state.w104 = state.w139 ^ state.w104;
		state.w80 = state.w104 ^ state.w80;
		state.w80 = state.w56 | state.w80;
		state.w80 = state.w124 ^ state.w80;
		state.w37 = state.w80 ^ state.w37;
		// Many steps in this region mask a field by w37, or w37 by a field's complement, and XOR
		// in another field. Where w37 is 0 the AND gives 0 and the XOR passes the other operand
		// through unchanged.
		state.w68 = state.w37 & state.w68;
		state.w68 = state.w0 ^ state.w68;
		state.w68 = state.w68 | state.w61;
		// w0 is read one step above and only then replaced. w75 is read here and again below
		// before it is replaced by its own masked form.
		state.w0 = state.w37 & state.w75;
		state.w0 = state.w65 ^ state.w0;
		state.w0 = state.w130 | state.w0;
		state.w140 = state.w37 & state.w140;
		state.w140 = state.w94 ^ state.w140;
		state.w78 = state.w37 & ~state.w78;
		state.w78 = state.w128 ^ state.w78;
		state.w74 = state.w37 & state.w74;
		state.w74 = state.w76 ^ state.w74;
		state.w74 = state.w74 | state.w61;
		// w76 reads w118 here before w118 is itself rewritten as w37 & ~w118 further down.
		state.w76 = state.w37 & ~state.w118;
		state.w76 = state.w79 ^ state.w76;
		state.w0 = state.w76 ^ state.w0;
		state.w75 = state.w37 & state.w75;
		state.w75 = state.w144 ^ state.w75;
		state.w75 = state.w130 | state.w75;
		state.w125 = state.w37 & state.w125;
		state.w125 = state.w71 ^ state.w125;
		state.w125 = state.w125 & ~state.w61;
		state.w84 = state.w37 & ~state.w84;
		state.w84 = state.w69 ^ state.w84;
		// w68 absorbs the w84 chain and is folded into w8. From here w8 joins w10 and w32 in a new
		// set of combinations, gated by w11 and w5.
		state.w68 = state.w84 ^ state.w68;
		state.w8 = state.w68 ^ state.w8;
		state.w68 = state.w32 & state.w8;
		state.w157 = state.w68 ^ state.w157;
		state.w157 = state.w11 | state.w157;
		state.w84 = state.w32 & ~state.w68;
		state.w84 = state.w10 & ~state.w84;
		state.w84 = state.w68 ^ state.w84;
		state.w69 = state.w10 & state.w68;
		state.w71 = state.w10 & state.w8;
		state.w144 = state.w71 & ~state.w11;
		state.w144 = state.w160 ^ state.w144;
		state.w71 = state.w11 | state.w71;
		// w32 & ~w8 XORed with w10; this w76 is read twice, by w135 right after and by w145
		// further down.
		state.w76 = state.w32 & ~state.w8;
		state.w76 = state.w76 ^ state.w10;
		state.w135 = state.w76 ^ state.w135;
		state.w135 = state.w135 & ~state.w5;
		// w79 = w8 & ~w32 feeds w128, w154 and w144 before it is ORed with w11 and reused as
		// scratch; the value it ends with in this block is later masked by w62.
		state.w79 = state.w8 & ~state.w32;
		state.w128 = state.w10 & state.w79;
		state.w128 = state.w68 ^ state.w128;
		state.w128 = state.w11 | state.w128;
		state.w128 = state.w84 ^ state.w128;
		state.w154 = state.w79 ^ state.w154;
		state.w84 = state.w154 & ~state.w11;
		state.w84 = state.w70 ^ state.w84;
		state.w84 = state.w84 & ~state.w5;
		state.w84 = state.w144 ^ state.w84;
		state.w154 = state.w11 & ~state.w154;
		state.w154 = state.w70 ^ state.w154;
		state.w154 = state.w5 | state.w154;
		state.w144 = state.w79 & ~state.w5;
		state.w79 = state.w79 | state.w11;
		// (w8 | w32) & ~w32 gives w8 & ~w32 in w94, the same value w79 started with above.
		state.w68 = state.w8 | state.w32;
		state.w94 = state.w68 ^ state.w10;
		state.w157 = state.w94 ^ state.w157;
		state.w94 = state.w68 & ~state.w32;
		state.w145 = state.w94 ^ state.w145;
		state.w65 = state.w145 | state.w11;
		state.w65 = state.w64 ^ state.w65;
		state.w65 = state.w65 & ~state.w5;
		state.w145 = state.w145 | state.w11;
		state.w145 = state.w76 ^ state.w145;
		state.w154 = state.w145 ^ state.w154;
		state.w145 = state.w10 & ~state.w68;
		state.w145 = state.w68 ^ state.w145;
		state.w145 = state.w11 & ~state.w145;
		state.w145 = state.w160 ^ state.w145;
		state.w144 = state.w145 ^ state.w144;
		// w145 takes w8 ^ w32 only after w144 has read its previous value; the XOR is then
		// combined into w160, w71, w147 and w69.
		state.w145 = state.w8 ^ state.w32;
		state.w160 = state.w10 & state.w145;
		state.w160 = state.w94 ^ state.w160;
		state.w79 = state.w160 ^ state.w79;
		state.w79 = state.w79 & ~state.w5;
		state.w79 = state.w128 ^ state.w79;
		state.w71 = state.w145 ^ state.w71;
		state.w135 = state.w71 ^ state.w135;
		state.w147 = state.w145 ^ state.w147;
		state.w147 = state.w5 | state.w147;
		state.w147 = state.w157 ^ state.w147;
		state.w69 = state.w145 ^ state.w69;
		state.w69 = state.w11 & state.w69;
		state.w69 = state.w70 ^ state.w69;
		state.w65 = state.w69 ^ state.w65;
		// Returns to the w37-gated pattern. These chains read w115, w118, w107 and w117 before
		// those fields are rewritten in their own later blocks.
		state.w115 = state.w37 & state.w115;
		state.w115 = state.w131 ^ state.w115;
		state.w75 = state.w115 ^ state.w75;
		state.w118 = state.w37 & ~state.w118;
		state.w118 = state.w133 ^ state.w118;
		state.w118 = state.w118 | state.w130;
		state.w107 = state.w37 & ~state.w107;
		state.w107 = state.w114 ^ state.w107;
		state.w107 = state.w107 & ~state.w61;
		state.w107 = state.w78 ^ state.w107;
		// w24 is folded here and used right away to mask w111, w89, w132 and w161, whose chains
		// are folded into w29, w33, w51 and w55 in turn.
		state.w24 = state.w107 ^ state.w24;
		state.w111 = state.w24 & ~state.w111;
		state.w111 = state.w110 ^ state.w111;
		state.w29 = state.w111 ^ state.w29;
		state.w89 = state.w89 & state.w24;
		state.w89 = state.w150 ^ state.w89;
		state.w33 = state.w89 ^ state.w33;
		state.w132 = state.w24 & ~state.w132;
		state.w132 = state.w138 ^ state.w132;
		state.w51 = state.w132 ^ state.w51;
		state.w161 = state.w24 & ~state.w161;
		state.w161 = state.w155 ^ state.w161;
		state.w55 = state.w161 ^ state.w55;
		state.w117 = state.w37 & ~state.w117;
		state.w117 = state.w142 ^ state.w117;
		state.w118 = state.w117 ^ state.w118;
		state.w117 = state.w59 & state.w118;
		state.w117 = state.w75 ^ state.w117;
		// w62 is folded here. The long block below gates many partial results by w62, then by w38
		// and w46, and folds them into w13, w31, w2, w27, w41 and w61.
		state.w62 = state.w117 ^ state.w62;
		state.w117 = state.w163 & ~state.w62;
		state.w117 = state.w66 ^ state.w117;
		state.w117 = state.w38 & ~state.w117;
		state.w66 = state.w120 & ~state.w62;
		state.w66 = state.w136 ^ state.w66;
		state.w97 = state.w97 & ~state.w62;
		state.w97 = state.w91 ^ state.w97;
		state.w97 = state.w38 & ~state.w97;
		state.w87 = state.w87 & ~state.w62;
		state.w87 = state.w120 ^ state.w87;
		state.w91 = state.w62 & ~state.w119;
		state.w91 = state.w121 ^ state.w91;
		state.w151 = state.w151 & ~state.w62;
		state.w151 = state.w30 ^ state.w151;
		state.w97 = state.w151 ^ state.w97;
		state.w97 = state.w46 | state.w97;
		state.w151 = state.w120 & ~state.w62;
		state.w151 = state.w163 ^ state.w151;
		state.w151 = state.w38 & state.w151;
		state.w141 = state.w62 | state.w141;
		state.w141 = state.w77 ^ state.w141;
		state.w151 = state.w141 ^ state.w151;
		state.w97 = state.w151 ^ state.w97;
		state.w13 = state.w97 ^ state.w13;
		state.w65 = state.w65 & ~state.w62;
		state.w65 = state.w154 ^ state.w65;
		state.w31 = state.w65 ^ state.w31;
		// Builds the combinations of the new w31 with w55: w65 is the OR, w97 and w77 both equal
		// w31 & ~w55, w151 is the AND, w136 the XOR, and w141 = w55 & ~(w55 & w31) equals w142 =
		// w55 & ~w31.
		state.w65 = state.w31 | state.w55;
		state.w97 = state.w65 & ~state.w55;
		state.w151 = state.w55 & state.w31;
		state.w141 = state.w55 & ~state.w151;
		state.w77 = state.w31 & ~state.w55;
		state.w136 = state.w31 ^ state.w55;
		state.w142 = state.w55 & ~state.w31;
		state.w96 = state.w96 & ~state.w62;
		state.w96 = state.w108 ^ state.w96;
		state.w108 = state.w62 | state.w164;
		state.w108 = state.w126 ^ state.w108;
		state.w108 = state.w38 & ~state.w108;
		state.w108 = state.w87 ^ state.w108;
		state.w84 = state.w62 | state.w84;
		state.w84 = state.w135 ^ state.w84;
		// This XOR reads w130 before w130 is rewritten from w113 further down; moving that rewrite
		// above here would change w84.
		state.w84 = state.w84 ^ state.w130;
		state.w135 = state.w62 & ~state.w5;
		state.w135 = state.w163 ^ state.w135;
		state.w135 = state.w38 & state.w135;
		state.w135 = state.w91 ^ state.w135;
		state.w135 = state.w46 | state.w135;
		state.w135 = state.w108 ^ state.w135;
		state.w2 = state.w135 ^ state.w2;
		state.w159 = state.w159 & ~state.w62;
		state.w159 = state.w81 ^ state.w159;
		state.w159 = state.w38 & ~state.w159;
		state.w159 = state.w66 ^ state.w159;
		state.w106 = state.w62 | state.w106;
		state.w106 = state.w119 ^ state.w106;
		state.w117 = state.w106 ^ state.w117;
		state.w79 = state.w62 & ~state.w79;
		state.w79 = state.w154 ^ state.w79;
		state.w27 = state.w79 ^ state.w27;
		state.w79 = state.w5 & ~state.w62;
		state.w79 = state.w143 ^ state.w79;
		state.w79 = state.w38 & ~state.w79;
		state.w144 = state.w144 & ~state.w62;
		state.w144 = state.w147 ^ state.w144;
		state.w41 = state.w144 ^ state.w41;
		// w144, w147, w154, w119 and w66 all start as w33 & w41, and w143 as w33 & ~w41. w106 =
		// (w33 & ~w41) ^ w41 equals w33 | w41.
		state.w144 = state.w33 & state.w41;
		state.w147 = state.w33 & state.w41;
		state.w143 = state.w33 & ~state.w41;
		state.w154 = state.w33 & state.w41;
		state.w106 = state.w33 & ~state.w41;
		state.w106 = state.w41 ^ state.w106;
		state.w119 = state.w33 & state.w41;
		state.w66 = state.w33 & state.w41;
		state.w120 = state.w62 | state.w120;
		state.w120 = state.w92 ^ state.w120;
		state.w79 = state.w120 ^ state.w79;
		state.w79 = state.w79 & ~state.w46;
		state.w79 = state.w159 ^ state.w79;
		// w61 is folded here; w79 then takes w61 ^ w31 and is masked by ~w22 once w22 has been
		// folded below.
		state.w61 = state.w79 ^ state.w61;
		state.w79 = state.w61 ^ state.w31;
		state.w121 = state.w62 | state.w121;
		state.w121 = state.w164 ^ state.w121;
		state.w121 = state.w38 & ~state.w121;
		state.w121 = state.w96 ^ state.w121;
		state.w121 = state.w46 | state.w121;
		state.w121 = state.w117 ^ state.w121;
		// w121 keeps this value, offset by w59, and is read as a mask throughout the w43 block
		// near the end.
		state.w121 = state.w121 ^ state.w59;
		state.w118 = state.w118 | state.w59;
		state.w118 = state.w75 ^ state.w118;
		// w52 is folded here. The block after it builds combinations of w52, w28, w36 and w44,
		// gated by w25 and w60, whose results are folded into w15, w1, w22 and w4.
		state.w52 = state.w118 ^ state.w52;
		state.w118 = state.w28 | state.w52;
		state.w118 = state.w36 & ~state.w118;
		state.w118 = state.w52 ^ state.w118;
		// w75 = w52 & ~w28, and w117 = w52 & ~w75 reduces to w52 & w28. For w52 = 0b1100 and w28 =
		// 0b1010 they are 0b0100 and 0b1000.
		state.w75 = state.w52 & ~state.w28;
		state.w117 = state.w52 & ~state.w75;
		state.w96 = state.w44 | state.w117;
		state.w164 = state.w36 & state.w75;
		state.w164 = state.w75 ^ state.w164;
		state.w152 = state.w75 ^ state.w152;
		state.w152 = state.w152 & ~state.w44;
		state.w152 = state.w123 ^ state.w152;
		state.w152 = state.w25 & state.w152;
		state.w159 = state.w36 & state.w75;
		state.w129 = state.w75 ^ state.w129;
		state.w152 = state.w129 ^ state.w152;
		state.w152 = state.w152 & ~state.w60;
		state.w129 = state.w36 & ~state.w52;
		state.w102 = state.w52 ^ state.w102;
		state.w102 = state.w102 & ~state.w44;
		state.w102 = state.w52 ^ state.w102;
		state.w102 = state.w25 & state.w102;
		state.w102 = state.w118 ^ state.w102;
		state.w102 = state.w60 | state.w102;
		state.w118 = state.w52 & ~state.w44;
		state.w118 = state.w164 ^ state.w118;
		state.w118 = state.w25 & state.w118;
		state.w118 = state.w112 ^ state.w118;
		state.w118 = state.w60 | state.w118;
		state.w112 = state.w28 & ~state.w52;
		state.w120 = state.w36 & ~state.w112;
		state.w120 = state.w52 ^ state.w120;
		state.w120 = state.w44 | state.w120;
		state.w120 = state.w159 ^ state.w120;
		state.w120 = state.w25 & state.w120;
		state.w159 = state.w36 & ~state.w112;
		state.w159 = state.w159 & ~state.w44;
		state.w92 = state.w112 & ~state.w44;
		state.w112 = state.w36 & state.w112;
		state.w112 = state.w28 ^ state.w112;
		state.w112 = state.w112 & state.w44;
		state.w112 = state.w25 & ~state.w112;
		state.w81 = state.w28 & state.w52;
		state.w135 = state.w36 & state.w81;
		state.w135 = state.w52 ^ state.w135;
		state.w135 = state.w135 & ~state.w44;
		state.w135 = state.w164 ^ state.w135;
		state.w135 = state.w25 & ~state.w135;
		state.w81 = state.w81 ^ state.w36;
		state.w81 = state.w81 & state.w44;
		state.w81 = state.w123 ^ state.w81;
		state.w81 = state.w25 & state.w81;
		state.w123 = state.w28 ^ state.w52;
		state.w164 = state.w36 & ~state.w123;
		state.w164 = state.w117 ^ state.w164;
		state.w96 = state.w164 ^ state.w96;
		state.w81 = state.w96 ^ state.w81;
		state.w96 = state.w123 ^ state.w36;
		state.w164 = state.w96 ^ state.w44;
		state.w112 = state.w164 ^ state.w112;
		state.w102 = state.w112 ^ state.w102;
		// w15 is folded here, and at once w106 is masked by ~w15 and w102 becomes w15 & w33.
		state.w15 = state.w102 ^ state.w15;
		state.w106 = state.w106 & ~state.w15;
		state.w102 = state.w15 & state.w33;
		state.w129 = state.w123 ^ state.w129;
		state.w159 = state.w129 ^ state.w159;
		state.w135 = state.w159 ^ state.w135;
		state.w118 = state.w135 ^ state.w118;
		// w1 is folded here, and its combinations with w51 follow: w118 the XOR, w135 the OR, w159
		// and w129 both w1 & ~w51, w112 the AND, and w164 = w51 & ~w1.
		state.w1 = state.w118 ^ state.w1;
		state.w118 = state.w1 ^ state.w51;
		state.w135 = state.w1 | state.w51;
		state.w159 = state.w135 & ~state.w51;
		state.w129 = state.w1 & ~state.w51;
		state.w112 = state.w51 & state.w1;
		state.w164 = state.w51 & ~state.w112;
		state.w117 = state.w36 & state.w123;
		state.w117 = state.w75 ^ state.w117;
		state.w92 = state.w117 ^ state.w92;
		state.w117 = state.w25 & state.w92;
		state.w117 = state.w92 ^ state.w117;
		state.w117 = state.w60 | state.w117;
		state.w117 = state.w81 ^ state.w117;
		// w22 is folded here and then masks w79, so each lane where w22 is 1 clears w79.
		state.w22 = state.w117 ^ state.w22;
		state.w79 = state.w79 & ~state.w22;
		state.w117 = state.w36 & ~state.w123;
		state.w117 = state.w123 ^ state.w117;
		state.w117 = state.w44 | state.w117;
		state.w117 = state.w96 ^ state.w117;
		state.w120 = state.w117 ^ state.w120;
		state.w152 = state.w120 ^ state.w152;
		state.w4 = state.w152 ^ state.w4;
		state.w127 = state.w37 & ~state.w127;
		state.w127 = state.w82 ^ state.w127;
		state.w125 = state.w127 ^ state.w125;
		// w19 is folded here. The steps after it combine the new w19 with w26, w42, w58 and w14
		// and fold the results into w63, w53, w35 and w49.
		state.w19 = state.w125 ^ state.w19;
		state.w149 = state.w19 | state.w149;
		state.w149 = state.w153 ^ state.w149;
		state.w149 = state.w14 & ~state.w149;
		// w153 = w26 & w19 and w125 = w19 & ~w153, which is w19 & ~w26. For w19 = 0b0110 and w26 =
		// 0b0011 these are 0b0010 and 0b0100.
		state.w153 = state.w26 & state.w19;
		state.w125 = state.w19 & ~state.w153;
		state.w127 = state.w42 | state.w125;
		state.w127 = state.w153 ^ state.w127;
		state.w82 = state.w58 | state.w127;
		state.w152 = state.w58 | state.w125;
		state.w73 = state.w125 ^ state.w73;
		state.w125 = state.w125 ^ state.w42;
		state.w120 = state.w42 | state.w153;
		state.w120 = state.w19 ^ state.w120;
		state.w99 = state.w153 ^ state.w99;
		state.w99 = state.w58 | state.w99;
		state.w99 = state.w120 ^ state.w99;
		// w42 | w153 is computed three times because w120, which takes the first two, is changed
		// right after each; w42 and w153 do not change between them.
		state.w120 = state.w42 | state.w153;
		state.w120 = state.w153 ^ state.w120;
		state.w120 = state.w58 | state.w120;
		state.w117 = state.w42 | state.w153;
		state.w96 = state.w101 & state.w19;
		state.w96 = state.w158 ^ state.w96;
		state.w96 = state.w14 & ~state.w96;
		state.w123 = state.w19 & ~state.w42;
		state.w81 = state.w58 | state.w123;
		state.w81 = state.w125 ^ state.w81;
		state.w101 = state.w101 & ~state.w19;
		state.w101 = state.w137 ^ state.w101;
		state.w149 = state.w101 ^ state.w149;
		state.w158 = state.w19 | state.w158;
		state.w158 = state.w116 ^ state.w158;
		state.w116 = state.w26 & ~state.w19;
		state.w103 = state.w19 | state.w103;
		state.w103 = state.w146 ^ state.w103;
		state.w96 = state.w103 ^ state.w96;
		state.w134 = state.w134 & state.w19;
		state.w134 = state.w137 ^ state.w134;
		state.w137 = state.w26 ^ state.w19;
		state.w117 = state.w137 ^ state.w117;
		state.w117 = state.w117 & ~state.w58;
		state.w103 = state.w137 & ~state.w42;
		state.w101 = state.w42 | state.w137;
		state.w101 = state.w116 ^ state.w101;
		state.w72 = state.w101 ^ state.w72;
		state.w101 = state.w137 & ~state.w42;
		state.w101 = state.w26 ^ state.w101;
		state.w98 = state.w98 & ~state.w19;
		state.w98 = state.w146 ^ state.w98;
		state.w98 = state.w14 & state.w98;
		state.w98 = state.w158 ^ state.w98;
		state.w158 = state.w58 & ~state.w98;
		state.w158 = state.w149 ^ state.w158;
		state.w63 = state.w158 ^ state.w63;
		state.w98 = state.w98 & ~state.w58;
		state.w98 = state.w149 ^ state.w98;
		state.w53 = state.w98 ^ state.w53;
		// w98, w149 and w158 all start as w53 | w29; w158 then becomes w53 & ~w29, and w146 takes
		// w29 ^ w53.
		state.w98 = state.w53 | state.w29;
		state.w149 = state.w53 | state.w29;
		state.w158 = state.w53 | state.w29;
		state.w158 = state.w29 ^ state.w158;
		state.w146 = state.w29 ^ state.w53;
		state.w100 = state.w100 & ~state.w19;
		state.w100 = state.w162 ^ state.w100;
		state.w100 = state.w14 & state.w100;
		state.w100 = state.w134 ^ state.w100;
		state.w134 = state.w58 | state.w100;
		state.w134 = state.w96 ^ state.w134;
		state.w35 = state.w134 ^ state.w35;
		// Combinations of the folded w35 with w15 and w13: w162 = w15 & ~(w15 & ~w35) reduces to
		// w15 & w35, and w92 = w15 | (w35 & ~w15) to w15 | w35.
		state.w134 = state.w15 & ~state.w35;
		state.w162 = state.w15 & ~state.w134;
		state.w116 = state.w35 & state.w15;
		state.w125 = state.w35 & ~state.w15;
		state.w92 = state.w15 | state.w125;
		state.w75 = state.w125 & state.w13;
		state.w108 = state.w125 & state.w13;
		state.w91 = state.w35 ^ state.w15;
		state.w163 = state.w35 | state.w15;
		state.w87 = state.w13 & ~state.w163;
		state.w126 = state.w13 & ~state.w163;
		state.w161 = state.w163 & state.w13;
		state.w100 = state.w100 & state.w58;
		state.w100 = state.w96 ^ state.w100;
		state.w49 = state.w100 ^ state.w49;
		state.w100 = state.w19 & ~state.w42;
		state.w100 = state.w137 ^ state.w100;
		state.w120 = state.w100 ^ state.w120;
		state.w100 = state.w19 & ~state.w26;
		state.w96 = state.w100 & ~state.w42;
		state.w96 = state.w153 ^ state.w96;
		state.w155 = state.w100 & ~state.w42;
		state.w155 = state.w100 ^ state.w155;
		state.w117 = state.w155 ^ state.w117;
		state.w100 = state.w100 & ~state.w42;
		state.w100 = state.w137 ^ state.w100;
		state.w82 = state.w100 ^ state.w82;
		state.w100 = state.w19 & ~state.w42;
		state.w100 = state.w153 ^ state.w100;
		state.w100 = state.w100 & ~state.w58;
		// w153 is reassigned to w19 | w26 only after its last read as w26 & w19; every step from
		// here that names w153 sees the OR.
		state.w153 = state.w19 | state.w26;
		state.w100 = state.w153 ^ state.w100;
		state.w137 = state.w153 & ~state.w42;
		state.w137 = state.w153 ^ state.w137;
		state.w137 = state.w58 & state.w137;
		state.w137 = state.w123 ^ state.w137;
		state.w123 = state.w42 | state.w153;
		state.w123 = state.w153 ^ state.w123;
		state.w155 = state.w58 | state.w123;
		state.w155 = state.w127 ^ state.w155;
		state.w152 = state.w123 ^ state.w152;
		state.w127 = state.w123 & state.w58;
		state.w132 = state.w153 & ~state.w19;
		state.w85 = state.w132 ^ state.w85;
		state.w127 = state.w132 ^ state.w127;
		state.w132 = state.w58 | state.w132;
		state.w132 = state.w123 ^ state.w132;
		state.w103 = state.w153 ^ state.w103;
		state.w103 = state.w58 | state.w103;
		state.w103 = state.w73 ^ state.w103;
		state.w93 = state.w37 & ~state.w93;
		state.w93 = state.w88 ^ state.w93;
		state.w74 = state.w93 ^ state.w74;
		// w12 is folded here, and combinations of the new w12 with w40, w11 and w32 follow; w74 =
		// w12 ^ (w26 & ~w12) is w12 | w26.
		state.w12 = state.w74 ^ state.w12;
		state.w74 = state.w26 & ~state.w12;
		state.w74 = state.w12 ^ state.w74;
		state.w93 = state.w12 & ~state.w40;
		state.w88 = state.w12 ^ state.w40;
		state.w73 = state.w12 & ~state.w11;
		state.w153 = state.w73 & ~state.w40;
		state.w122 = state.w73 ^ state.w122;
		state.w122 = state.w32 & ~state.w122;
		state.w73 = state.w12 & ~state.w21;
		state.w123 = state.w40 | state.w12;
		// w138 = w11 & w12 is the base of w89, w153, w123, w150, w107 and w115; w150 = w12 & ~w138
		// reduces to w12 & ~w11.
		state.w138 = state.w11 & state.w12;
		state.w89 = state.w138 & ~state.w40;
		state.w153 = state.w138 ^ state.w153;
		state.w153 = state.w32 | state.w153;
		state.w123 = state.w138 ^ state.w123;
		state.w123 = state.w123 ^ state.w32;
		state.w150 = state.w12 & ~state.w138;
		state.w111 = state.w40 | state.w150;
		state.w110 = state.w111 & ~state.w32;
		state.w111 = state.w111 | state.w32;
		state.w93 = state.w150 ^ state.w93;
		state.w107 = state.w138 & ~state.w32;
		state.w78 = state.w12 & ~state.w32;
		state.w114 = state.w11 & ~state.w12;
		state.w115 = state.w114 & ~state.w40;
		state.w131 = state.w114 & ~state.w40;
		state.w131 = state.w12 ^ state.w131;
		state.w131 = state.w32 & state.w131;
		state.w131 = state.w150 ^ state.w131;
		state.w95 = state.w114 ^ state.w95;
		state.w95 = state.w95 & ~state.w32;
		state.w114 = state.w11 | state.w12;
		state.w115 = state.w114 ^ state.w115;
		state.w78 = state.w115 ^ state.w78;
		state.w115 = state.w40 | state.w114;
		state.w115 = state.w138 ^ state.w115;
		state.w115 = state.w115 | state.w32;
		state.w115 = state.w114 ^ state.w115;
		state.w114 = state.w40 | state.w114;
		state.w122 = state.w114 ^ state.w122;
		state.w107 = state.w114 ^ state.w107;
		state.w114 = state.w114 | state.w32;
		state.w138 = state.w12 & ~state.w40;
		state.w69 = state.w138 & ~state.w32;
		state.w69 = state.w88 ^ state.w69;
		state.w88 = state.w11 ^ state.w12;
		state.w70 = state.w40 | state.w88;
		state.w70 = state.w70 | state.w32;
		state.w145 = state.w40 | state.w88;
		state.w145 = state.w12 ^ state.w145;
		state.w70 = state.w145 ^ state.w70;
		state.w7 = state.w88 ^ state.w7;
		state.w114 = state.w7 ^ state.w114;
		state.w7 = state.w88 & ~state.w40;
		state.w7 = state.w32 & state.w7;
		state.w7 = state.w138 ^ state.w7;
		state.w67 = state.w88 ^ state.w67;
		state.w95 = state.w67 ^ state.w95;
		state.w89 = state.w88 ^ state.w89;
		state.w153 = state.w89 ^ state.w153;
		state.w88 = state.w88 ^ state.w40;
		state.w110 = state.w88 ^ state.w110;
		// Here the complement is on w37 itself: lanes where w37 is 1 leave w113 zero before w133
		// is XORed in. w130 then takes its new value, after every earlier read of the old one.
		state.w113 = state.w113 & ~state.w37;
		state.w113 = state.w133 ^ state.w113;
		state.w130 = state.w113 & ~state.w130;
		state.w130 = state.w140 ^ state.w130;
		state.w140 = state.w59 & state.w130;
		state.w140 = state.w0 ^ state.w140;
		// w34 is folded here. The block after it combines the new w34 with w12, w26, w21, w50, w86
		// and w105 and folds the results into w47, w23 and w39.
		state.w34 = state.w140 ^ state.w34;
		state.w103 = state.w34 | state.w103;
		state.w103 = state.w85 ^ state.w103;
		state.w132 = state.w132 & ~state.w34;
		state.w132 = state.w127 ^ state.w132;
		state.w132 = state.w50 & ~state.w132;
		state.w127 = state.w26 & state.w34;
		state.w85 = state.w127 & ~state.w21;
		state.w140 = state.w34 | state.w12;
		state.w113 = state.w140 | state.w21;
		state.w133 = state.w140 & ~state.w12;
		state.w88 = state.w26 & ~state.w133;
		state.w89 = state.w26 & ~state.w133;
		state.w133 = state.w26 & ~state.w133;
		state.w133 = state.w12 ^ state.w133;
		state.w133 = state.w133 & ~state.w21;
		state.w67 = state.w26 & ~state.w140;
		state.w67 = state.w21 | state.w67;
		state.w138 = state.w12 & state.w34;
		state.w89 = state.w138 ^ state.w89;
		state.w145 = state.w89 & ~state.w21;
		state.w157 = state.w12 & ~state.w138;
		state.w71 = state.w26 & state.w138;
		state.w71 = state.w138 ^ state.w71;
		state.w113 = state.w71 ^ state.w113;
		state.w152 = state.w152 & ~state.w34;
		state.w152 = state.w81 ^ state.w152;
		state.w152 = state.w50 & ~state.w152;
		state.w152 = state.w103 ^ state.w152;
		// w47 is folded here; w152 is reused at once for w47 & w65, and the new w47 gates several
		// chains in the w39 block below.
		state.w47 = state.w152 ^ state.w47;
		state.w152 = state.w47 & state.w65;
		state.w101 = state.w101 & ~state.w34;
		state.w101 = state.w137 ^ state.w101;
		state.w101 = state.w50 & ~state.w101;
		state.w137 = state.w34 & ~state.w12;
		state.w103 = state.w26 & state.w137;
		state.w103 = state.w138 ^ state.w103;
		state.w85 = state.w103 ^ state.w85;
		state.w85 = state.w86 & state.w85;
		state.w85 = state.w113 ^ state.w85;
		state.w85 = state.w85 & ~state.w105;
		state.w103 = state.w86 & state.w103;
		state.w113 = state.w26 & state.w137;
		state.w113 = state.w140 ^ state.w113;
		state.w113 = state.w113 | state.w21;
		state.w113 = state.w74 ^ state.w113;
		state.w113 = state.w86 & ~state.w113;
		state.w96 = state.w34 | state.w96;
		state.w96 = state.w120 ^ state.w96;
		state.w101 = state.w96 ^ state.w101;
		state.w23 = state.w101 ^ state.w23;
		// w96 and w101 both take w29 & ~(w1 ^ w23); w120 then becomes w1 ^ (w23 & ~w1), which is
		// w1 | w23.
		state.w101 = state.w1 ^ state.w23;
		state.w96 = state.w29 & ~state.w101;
		state.w101 = state.w29 & ~state.w101;
		state.w120 = state.w23 & ~state.w1;
		state.w120 = state.w1 ^ state.w120;
		state.w74 = state.w26 & ~state.w34;
		state.w74 = state.w138 ^ state.w74;
		state.w145 = state.w74 ^ state.w145;
		state.w145 = state.w86 & ~state.w145;
		state.w74 = state.w26 & ~state.w34;
		state.w74 = state.w12 ^ state.w74;
		state.w74 = state.w74 & ~state.w21;
		state.w74 = state.w89 ^ state.w74;
		state.w74 = state.w86 & state.w74;
		state.w89 = state.w12 & ~state.w34;
		state.w138 = state.w26 & state.w89;
		state.w138 = state.w34 ^ state.w138;
		state.w138 = state.w138 | state.w21;
		state.w140 = state.w89 ^ state.w26;
		state.w81 = state.w21 & state.w140;
		state.w81 = state.w127 ^ state.w81;
		state.w81 = state.w86 & state.w81;
		state.w127 = state.w140 & ~state.w21;
		state.w73 = state.w140 ^ state.w73;
		state.w74 = state.w73 ^ state.w74;
		state.w74 = state.w74 & ~state.w105;
		state.w89 = state.w26 & state.w89;
		state.w138 = state.w89 ^ state.w138;
		state.w138 = state.w86 & state.w138;
		state.w89 = state.w34 ^ state.w12;
		state.w73 = state.w26 & ~state.w89;
		state.w73 = state.w137 ^ state.w73;
		state.w73 = state.w21 & state.w73;
		state.w73 = state.w71 ^ state.w73;
		state.w73 = state.w86 & ~state.w73;
		state.w127 = state.w89 ^ state.w127;
		state.w81 = state.w127 ^ state.w81;
		state.w81 = state.w81 | state.w105;
		state.w127 = state.w89 ^ state.w21;
		state.w145 = state.w127 ^ state.w145;
		state.w74 = state.w145 ^ state.w74;
		// w39 is folded here, and the steps after it combine the new w39 with w31, w47, w61, w63
		// and w22; w128 = w61 ^ (w61 & ~w39) reduces to w61 & w39.
		state.w39 = state.w74 ^ state.w39;
		state.w74 = state.w39 | state.w31;
		state.w74 = state.w74 & ~state.w47;
		state.w145 = state.w31 & ~state.w39;
		state.w152 = state.w145 ^ state.w152;
		state.w152 = state.w63 & ~state.w152;
		state.w145 = state.w39 | state.w31;
		state.w145 = state.w65 ^ state.w145;
		state.w127 = state.w145 & state.w47;
		state.w145 = state.w145 & state.w47;
		state.w71 = state.w39 | state.w31;
		state.w71 = state.w151 ^ state.w71;
		state.w137 = state.w47 & ~state.w71;
		state.w136 = state.w39 | state.w136;
		state.w136 = state.w31 ^ state.w136;
		state.w128 = state.w61 & ~state.w39;
		state.w128 = state.w61 ^ state.w128;
		state.w160 = state.w128 & ~state.w31;
		state.w94 = state.w128 & ~state.w22;
		state.w68 = state.w65 & ~state.w39;
		state.w68 = state.w97 ^ state.w68;
		state.w145 = state.w68 ^ state.w145;
		state.w145 = state.w63 & ~state.w145;
		// w61 ^ (w39 | w61) gives w39 & ~w61, and both w76 and w68 then take that value masked by
		// w31.
		state.w68 = state.w39 | state.w61;
		state.w68 = state.w61 ^ state.w68;
		state.w76 = state.w68 & state.w31;
		state.w68 = state.w68 & state.w31;
		state.w64 = state.w39 | state.w141;
		state.w80 = state.w47 | state.w64;
		state.w80 = state.w71 ^ state.w80;
		state.w152 = state.w80 ^ state.w152;
		state.w127 = state.w64 ^ state.w127;
		state.w127 = state.w63 & ~state.w127;
		state.w141 = state.w39 | state.w141;
		state.w141 = state.w65 ^ state.w141;
		state.w137 = state.w141 ^ state.w137;
		state.w64 = state.w31 & ~state.w39;
		state.w64 = state.w142 ^ state.w64;
		state.w64 = state.w64 & ~state.w47;
		state.w64 = state.w141 ^ state.w64;
		state.w64 = state.w63 & state.w64;
		state.w80 = state.w77 & ~state.w39;
		state.w80 = state.w55 ^ state.w80;
		state.w74 = state.w80 ^ state.w74;
		state.w145 = state.w74 ^ state.w145;
		state.w74 = state.w77 & ~state.w39;
		state.w71 = state.w39 | state.w61;
		state.w71 = state.w31 & ~state.w71;
		state.w71 = state.w22 | state.w71;
		state.w124 = state.w39 | state.w65;
		state.w56 = state.w39 | state.w97;
		state.w56 = state.w151 ^ state.w56;
		state.w56 = state.w47 & ~state.w56;
		state.w56 = state.w124 ^ state.w56;
		state.w64 = state.w56 ^ state.w64;
		state.w65 = state.w65 ^ state.w39;
		state.w65 = state.w65 & state.w47;
		state.w56 = state.w39 | state.w97;
		state.w56 = state.w97 ^ state.w56;
		state.w65 = state.w56 ^ state.w65;
		state.w65 = state.w63 & state.w65;
		state.w124 = state.w56 & ~state.w47;
		state.w124 = state.w141 ^ state.w124;
		state.w127 = state.w124 ^ state.w127;
		state.w77 = state.w77 & ~state.w39;
		state.w77 = state.w151 ^ state.w77;
		state.w151 = state.w47 & ~state.w77;
		state.w151 = state.w136 ^ state.w151;
		state.w136 = state.w39 | state.w55;
		state.w136 = state.w47 & ~state.w136;
		state.w136 = state.w80 ^ state.w136;
		state.w65 = state.w136 ^ state.w65;
		state.w136 = state.w39 | state.w61;
		state.w80 = state.w47 & ~state.w39;
		state.w80 = state.w74 ^ state.w80;
		state.w80 = state.w63 & ~state.w80;
		state.w80 = state.w151 ^ state.w80;
		state.w151 = state.w61 ^ state.w39;
		state.w160 = state.w151 ^ state.w160;
		state.w160 = state.w22 | state.w160;
		state.w97 = state.w97 ^ state.w39;
		state.w97 = state.w97 & state.w47;
		state.w97 = state.w56 ^ state.w97;
		state.w97 = state.w63 & ~state.w97;
		state.w97 = state.w137 ^ state.w97;
		state.w137 = state.w142 ^ state.w39;
		state.w137 = state.w47 & ~state.w137;
		state.w137 = state.w77 ^ state.w137;
		state.w137 = state.w63 & state.w137;
		state.w142 = state.w142 & ~state.w39;
		state.w142 = state.w31 ^ state.w142;
		state.w142 = state.w47 & ~state.w142;
		state.w137 = state.w142 ^ state.w137;
		state.w142 = state.w61 & ~state.w39;
		state.w142 = state.w31 | state.w142;
		state.w142 = state.w151 ^ state.w142;
		state.w142 = state.w22 | state.w142;
		state.w88 = state.w89 ^ state.w88;
		state.w67 = state.w88 ^ state.w67;
		state.w113 = state.w67 ^ state.w113;
		state.w67 = state.w21 & state.w89;
		state.w67 = state.w140 ^ state.w67;
		state.w138 = state.w67 ^ state.w138;
		state.w81 = state.w138 ^ state.w81;
		// w43 is folded here. Its combinations with w1, w51, w112, w118, w129, w135, w159 and
		// w164, gated by w121, w35 and w27, are folded into w46, w25 and w20.
		state.w43 = state.w81 ^ state.w43;
		state.w81 = state.w135 & ~state.w43;
		state.w138 = state.w135 & ~state.w43;
		state.w138 = state.w159 ^ state.w138;
		state.w67 = state.w121 & state.w138;
		state.w140 = state.w112 & ~state.w43;
		state.w140 = state.w121 & state.w140;
		state.w88 = state.w129 & ~state.w43;
		state.w88 = state.w164 ^ state.w88;
		state.w88 = state.w35 & ~state.w88;
		state.w77 = state.w43 | state.w1;
		state.w77 = state.w51 ^ state.w77;
		state.w77 = state.w121 & state.w77;
		state.w56 = state.w1 & ~state.w43;
		state.w56 = state.w51 ^ state.w56;
		state.w74 = state.w1 & ~state.w43;
		state.w74 = state.w135 ^ state.w74;
		state.w74 = state.w121 & state.w74;
		state.w124 = state.w1 & ~state.w43;
		state.w124 = state.w159 ^ state.w124;
		state.w74 = state.w124 ^ state.w74;
		state.w74 = state.w35 & ~state.w74;
		state.w124 = state.w43 | state.w112;
		state.w141 = state.w121 & ~state.w124;
		state.w104 = state.w129 ^ state.w43;
		state.w140 = state.w104 ^ state.w140;
		state.w104 = state.w135 & ~state.w43;
		state.w104 = state.w1 ^ state.w104;
		state.w104 = state.w104 | state.w121;
		state.w104 = state.w56 ^ state.w104;
		state.w139 = state.w118 ^ state.w43;
		state.w139 = state.w121 & state.w139;
		state.w139 = state.w81 ^ state.w139;
		state.w139 = state.w35 & ~state.w139;
		state.w139 = state.w104 ^ state.w139;
		state.w104 = state.w43 | state.w118;
		state.w104 = state.w121 & state.w104;
		state.w104 = state.w138 ^ state.w104;
		state.w88 = state.w104 ^ state.w88;
		state.w104 = state.w1 & ~state.w43;
		state.w104 = state.w118 ^ state.w104;
		state.w104 = state.w121 & ~state.w104;
		state.w129 = state.w129 & ~state.w43;
		state.w129 = state.w135 ^ state.w129;
		state.w135 = state.w43 | state.w1;
		state.w135 = state.w112 ^ state.w135;
		state.w135 = state.w135 | state.w121;
		state.w135 = state.w124 ^ state.w135;
		state.w135 = state.w35 & state.w135;
		state.w135 = state.w140 ^ state.w135;
		state.w135 = state.w27 & ~state.w135;
		state.w159 = state.w43 | state.w159;
		state.w159 = state.w112 ^ state.w159;
		state.w67 = state.w159 ^ state.w67;
		state.w159 = state.w164 ^ state.w43;
		state.w140 = state.w121 & state.w159;
		state.w140 = state.w56 ^ state.w140;
		state.w56 = state.w159 ^ state.w121;
		state.w74 = state.w56 ^ state.w74;
		state.w135 = state.w74 ^ state.w135;
		state.w135 = state.w135 ^ state.w86;
		state.w159 = state.w121 & ~state.w159;
		state.w159 = state.w129 ^ state.w159;
		state.w159 = state.w35 & state.w159;
		state.w159 = state.w164 ^ state.w159;
		state.w159 = state.w27 & ~state.w159;
		// w1 ^ (w1 & ~w43) reduces to w1 & w43. For w1 = 0b0110 and w43 = 0b0011 the mask gives
		// 0b0100 and the XOR 0b0010.
		state.w164 = state.w1 & ~state.w43;
		state.w164 = state.w1 ^ state.w164;
		state.w104 = state.w164 ^ state.w104;
		state.w104 = state.w35 & ~state.w104;
		state.w104 = state.w67 ^ state.w104;
		state.w159 = state.w104 ^ state.w159;
		state.w46 = state.w159 ^ state.w46;
		state.w159 = state.w43 | state.w51;
		state.w159 = state.w112 ^ state.w159;
		state.w77 = state.w159 ^ state.w77;
		state.w77 = state.w35 & ~state.w77;
		state.w77 = state.w140 ^ state.w77;
		state.w77 = state.w77 & state.w27;
		state.w77 = state.w139 ^ state.w77;
		state.w25 = state.w77 ^ state.w25;
		state.w77 = state.w43 | state.w1;
		state.w141 = state.w77 ^ state.w141;
		state.w118 = state.w118 & ~state.w43;
		state.w118 = state.w35 & state.w118;
		state.w118 = state.w141 ^ state.w118;
		state.w118 = state.w27 & state.w118;
		state.w118 = state.w88 ^ state.w118;
		state.w20 = state.w118 ^ state.w20;
		// w89 still holds w34 ^ w12 from above; masked by w26 and offset by w157, it joins w103
		// and w113, gated by w105, in the chain folded into w45.
		state.w89 = state.w26 & state.w89;
		state.w89 = state.w157 ^ state.w89;
		state.w103 = state.w89 ^ state.w103;
		state.w103 = state.w105 | state.w103;
		state.w103 = state.w113 ^ state.w103;
		// w45 is folded here, and the last steps leave w103 = w45 | w29, w113 = (w53 | w45) &
		// ~w29, w89 = w53 & ~w45 and w157 = w45 & ~w53.
		state.w45 = state.w103 ^ state.w45;
		state.w103 = state.w45 | state.w29;
		state.w113 = state.w53 | state.w103;
		state.w113 = state.w29 ^ state.w113;
		state.w89 = state.w53 | state.w45;
		state.w89 = state.w45 ^ state.w89;
		state.w157 = state.w45 & ~state.w53;
	}
}
