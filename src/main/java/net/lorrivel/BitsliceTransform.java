/*
 * Updates a shared CipherState in place by running one long, fixed sequence of bitwise AND, OR,
 * XOR and NOT steps over its numbered word fields. The constructor stores a single state
 * reference, and every process call reads and overwrites fields on that object, so other holders
 * of the same state see the new values. The operators act on each bit position separately, so
 * every bit lane of the words goes through the same network independently of the others. Many
 * fields double as scratch words that are overwritten and later reused, so statement order is part
 * of the logic: each read expects the latest assignment above it.
 */
package net.lorrivel;

/**
 * Implements BlockTransform around one CipherState. The field is assigned only in the constructor,
 * so every process call on an instance works on that same object and continues from whatever the
 * previous call left in it.
 */
final class BitsliceTransform implements BlockTransform
{

    /* -- Private Data -- */

    private CipherState state;

    /* -- Construction -- */

    BitsliceTransform( CipherState state )
    {
        // The reference is stored as given, with no null check. A null state shows up as a
        // NullPointerException on the first process call, not here.
        this.state = state;
    }

    /* -- Transform Method -- */

    @Override
    public final void process( byte[] input, byte[] output )
    {
        // Updates the state words through a fixed network of bitwise operations; neither buffer is read or written.
        state.slice111 = state.slice49 & state.slice33;
        // slice91 keeps the lanes where slice33 is set and slice49 is clear, and the next
        // statement removes exactly those lanes from slice33, so slice68 works out to slice33 &
        // slice49, the same word the first statement stores in slice111. Lane trace: slice33=1,
        // slice49=0 gives slice91=1, slice68=0; slice33=1, slice49=1 gives slice91=0, slice68=1.
        state.slice91 = state.slice33 & ~state.slice49;
        state.slice68 = state.slice33 & ~state.slice91;
        state.slice82 = state.slice49 | state.slice33;
        // slice101 and slice93 are rebuilt from their own contents on entry, so values from before
        // the call feed in here. A second call starts from what the first call left behind and
        // generally produces different words.
        state.slice101 = state.slice101 ^ state.slice17;
        state.slice93 = state.slice101 ^ state.slice93;
        state.slice75 = state.slice93 ^ state.slice75;
        // Two steps rework slice75. The AND-NOT clears every lane where slice25 is 1, and then
        // slice65 is XOR-ed in. slice65 is read here before it is reassigned further down from
        // slice29 and slice1, so it still holds its entry value. Lane: slice93^slice75=1,
        // slice25=0, slice65=0 gives 1; with slice25=1 it gives 0.
        state.slice75 = state.slice75 & ~state.slice25;
        state.slice75 = state.slice65 ^ state.slice75;
        state.slice51 = state.slice75 ^ state.slice51;
        state.slice87 = state.slice101 ^ state.slice87;
        state.slice135 = state.slice87 ^ state.slice135;
        state.slice74 = state.slice135 ^ state.slice74;
        state.slice29 = state.slice74 ^ state.slice29;
        // slice74 has just been used to build slice29 and is now reused to hold slice29 &
        // ~slice53. Its earlier value is lost at this point. A later step XORs slice81 into this
        // new slice74, so that step depends on this assignment being above it.
        state.slice74 = state.slice29 & ~state.slice53;
        // slice78 = slice7 & ~slice78 reads slice78's value on entry, because nothing earlier in
        // this call writes it. Lane: slice7=1 with old slice78=0 gives 1, and old slice78=1 gives
        // 0.
        state.slice78 = state.slice7 & ~state.slice78;
        state.slice78 = state.slice92 ^ state.slice78;
        // A run of words is built in the same pattern: a field is masked by slice7 or its
        // complement, XOR-ed with another field, and sometimes gated by slice37. All of these
        // reads of slice7 see its entry value. They have to stay above the point where slice7 is
        // rebuilt from slice56 and slice81 as scratch.
        state.slice92 = state.slice138 & ~state.slice7;
        state.slice92 = state.slice81 ^ state.slice92;
        state.slice92 = state.slice37 & state.slice92;
        state.slice128 = state.slice7 & ~state.slice128;
        state.slice128 = state.slice133 ^ state.slice128;
        state.slice81 = state.slice7 & state.slice81;
        state.slice81 = state.slice77 ^ state.slice81;
        state.slice81 = state.slice37 & state.slice81;
        state.slice129 = state.slice7 & state.slice129;
        state.slice129 = state.slice83 ^ state.slice129;
        state.slice81 = state.slice129 ^ state.slice81;
        // slice129 receives slice59 | slice81 before slice81 is narrowed to slice59 & slice81.
        // Swapping the two statements would make the OR read the narrowed word. Lane: slice59=0,
        // slice81=1 gives slice129=1 and slice81=0.
        state.slice129 = state.slice59 | state.slice81;
        state.slice81 = state.slice59 & state.slice81;
        state.slice140 = state.slice7 & ~state.slice140;
        state.slice140 = state.slice139 ^ state.slice140;
        // This statement consumes slice140 as built just above, before the next statement rebuilds
        // slice140 from slice136, slice127 and slice37. The rebuilt slice140 is then reused for
        // slice78 and, much later, masked again by slice59.
        state.slice92 = state.slice140 ^ state.slice92;
        state.slice140 = state.slice7 & ~state.slice136;
        state.slice140 = state.slice127 ^ state.slice140;
        state.slice140 = state.slice37 & ~state.slice140;
        state.slice140 = state.slice78 ^ state.slice140;
        // slice52 absorbs the combined value by XOR. After that, slice78 is reused three times as
        // scratch: first slice52^slice25 (fed to slice88), then slice52|slice25, and further down
        // slice52 & ~slice25. Each form is read before the next assignment replaces it.
        state.slice78 = state.slice140 & ~state.slice59;
        state.slice78 = state.slice92 ^ state.slice78;
        state.slice52 = state.slice78 ^ state.slice52;
        state.slice78 = state.slice52 ^ state.slice25;
        state.slice88 = state.slice78 ^ state.slice88;
        state.slice78 = state.slice52 | state.slice25;
        state.slice127 = state.slice44 & ~state.slice78;
        state.slice127 = state.slice28 & ~state.slice127;
        state.slice127 = state.slice70 ^ state.slice127;
        state.slice139 = state.slice52 ^ state.slice44;
        state.slice83 = state.slice25 & ~state.slice52;
        state.slice77 = state.slice83 & ~state.slice28;
        state.slice77 = state.slice60 & state.slice77;
        state.slice72 = state.slice83 ^ state.slice72;
        // slice133 here and slice127 and slice83 a few statements down all receive slice44 &
        // slice83, because slice83 does not change between these reads. Lane: slice44=1, slice83=1
        // gives 1 in all three, and any 0 gives 0. Later steps XOR different terms into each copy,
        // so the copies then diverge.
        state.slice133 = state.slice44 & state.slice83;
        state.slice135 = state.slice44 & ~state.slice83;
        state.slice119 = state.slice135 ^ state.slice119;
        state.slice119 = state.slice60 & ~state.slice119;
        state.slice119 = state.slice127 ^ state.slice119;
        state.slice127 = state.slice44 & state.slice83;
        state.slice83 = state.slice44 & state.slice83;
        // slice135 is reset to the lanes where slice52 and slice25 are both 1. It then feeds
        // slice127 and slice87 and is narrowed by slice44 into itself. Each of those reads must
        // come before the reassignment that follows it, because the same word is overwritten in
        // place.
        state.slice135 = state.slice52 & state.slice25;
        state.slice127 = state.slice135 ^ state.slice127;
        state.slice127 = state.slice127 & ~state.slice28;
        state.slice87 = state.slice44 & state.slice135;
        state.slice87 = state.slice78 ^ state.slice87;
        state.slice87 = state.slice28 | state.slice87;
        state.slice87 = state.slice70 ^ state.slice87;
        state.slice135 = state.slice44 & state.slice135;
        state.slice135 = state.slice52 ^ state.slice135;
        state.slice135 = state.slice28 | state.slice135;
        state.slice135 = state.slice134 ^ state.slice135;
        state.slice135 = state.slice60 & ~state.slice135;
        state.slice108 = state.slice52 ^ state.slice108;
        state.slice134 = state.slice108 & ~state.slice28;
        state.slice134 = state.slice60 & state.slice134;
        state.slice70 = state.slice108 & ~state.slice28;
        // slice78 now takes its third form, slice52 & ~slice25, and slice101 becomes slice25 |
        // slice78. Because the two masks are disjoint in slice25, slice101 equals slice25 |
        // slice52. Lane: slice52=1, slice25=0 gives slice78=1 and slice101=1.
        state.slice78 = state.slice52 & ~state.slice25;
        state.slice101 = state.slice25 | state.slice78;
        state.slice133 = state.slice101 ^ state.slice133;
        state.slice70 = state.slice133 ^ state.slice70;
        state.slice70 = state.slice60 & state.slice70;
        state.slice70 = state.slice87 ^ state.slice70;
        state.slice87 = state.slice101 & ~state.slice28;
        state.slice87 = state.slice139 ^ state.slice87;
        state.slice135 = state.slice87 ^ state.slice135;
        state.slice79 = state.slice101 ^ state.slice79;
        state.slice79 = state.slice60 & ~state.slice79;
        state.slice79 = state.slice72 ^ state.slice79;
        state.slice79 = state.slice36 & ~state.slice79;
        // slice101 is narrowed twice, by slice44 and then slice28, and XOR-ed with slice139
        // (slice52^slice44). Its earlier value has already been read into slice133, slice87 and
        // slice79 above, so this overwrite has to stay after those reads.
        state.slice101 = state.slice44 & state.slice101;
        state.slice101 = state.slice28 & state.slice101;
        state.slice101 = state.slice139 ^ state.slice101;
        state.slice77 = state.slice101 ^ state.slice77;
        state.slice77 = state.slice36 & state.slice77;
        state.slice77 = state.slice119 ^ state.slice77;
        // slice1 absorbs the computed word by XOR into what it already held, so a lane where both
        // are 1 becomes 0. All of the masks built from slice1 below read this updated value, so
        // the fold must stay above them.
        state.slice1 = state.slice77 ^ state.slice1;
        // Masks from the pair slice51/slice1. slice77 is slice51 & ~slice1, and slice101 comes out
        // the same because slice119 & ~slice1 removes slice1's lanes from the OR. slice139 is
        // their XOR, slice72 their AND, and slice87 = slice1 & ~slice72 reduces to slice1 &
        // ~slice51. Lane slice51=1, slice1=0: slice77=1, slice119=1, slice101=1, slice139=1,
        // slice72=0, slice87=0.
        state.slice77 = state.slice51 & ~state.slice1;
        state.slice119 = state.slice1 | state.slice51;
        state.slice101 = state.slice119 & ~state.slice1;
        state.slice139 = state.slice51 ^ state.slice1;
        state.slice72 = state.slice51 & state.slice1;
        state.slice87 = state.slice1 & ~state.slice72;
        // slice133 and slice65 both become slice29 & ~slice1, and slice75 becomes slice1 |
        // slice29. slice75 and slice65 were read near the start to build slice51, so these
        // overwrites only work because those reads come first.
        state.slice133 = state.slice29 & ~state.slice1;
        state.slice75 = state.slice1 | state.slice29;
        state.slice65 = state.slice29 & ~state.slice1;
        state.slice93 = state.slice44 & ~state.slice78;
        state.slice127 = state.slice93 ^ state.slice127;
        state.slice94 = state.slice127 ^ state.slice94;
        state.slice94 = state.slice36 & ~state.slice94;
        state.slice94 = state.slice135 ^ state.slice94;
        // slice4 absorbs its computed word by XOR. The ORs with slice2 and slice6 further down
        // read the updated slice4.
        state.slice4 = state.slice94 ^ state.slice4;
        state.slice83 = state.slice78 ^ state.slice83;
        state.slice83 = state.slice28 & state.slice83;
        state.slice83 = state.slice108 ^ state.slice83;
        state.slice134 = state.slice83 ^ state.slice134;
        state.slice134 = state.slice36 & ~state.slice134;
        state.slice134 = state.slice70 ^ state.slice134;
        // slice15 absorbs its word by XOR. slice134 and slice70 then both take slice15 & ~slice35,
        // and slice83 takes slice15 & slice35. Lane slice15=1, slice35=0: slice134=slice70=1,
        // slice83=0.
        state.slice15 = state.slice134 ^ state.slice15;
        state.slice134 = state.slice15 & ~state.slice35;
        state.slice70 = state.slice15 & ~state.slice35;
        state.slice83 = state.slice15 & state.slice35;
        state.slice108 = state.slice44 & state.slice78;
        state.slice108 = state.slice78 ^ state.slice108;
        state.slice108 = state.slice28 & state.slice108;
        state.slice108 = state.slice60 & ~state.slice108;
        state.slice108 = state.slice88 ^ state.slice108;
        state.slice79 = state.slice108 ^ state.slice79;
        state.slice22 = state.slice79 ^ state.slice22;
        // slice140 is masked by the complement of slice59 as it stands now, which is before
        // slice59 absorbs its own XOR update further down. slice62 is then updated by XOR, and its
        // new value gates most of the next block.
        state.slice140 = state.slice59 & ~state.slice140;
        state.slice140 = state.slice92 ^ state.slice140;
        state.slice62 = state.slice140 ^ state.slice62;
        // slice92 = slice54 & ~slice62 keeps the lanes of slice54 outside slice62, and slice79
        // narrows that to slice38 and clears the lanes where slice30 is set. Lane slice54=1,
        // slice62=0, slice38=1, slice30=0 gives slice79=1.
        state.slice140 = state.slice38 & state.slice62;
        state.slice92 = state.slice54 & ~state.slice62;
        state.slice79 = state.slice38 & state.slice92;
        state.slice79 = state.slice79 & ~state.slice30;
        // slice137 and slice122 each mask their own entry value by slice62 (inverted for slice137)
        // and then XOR with slice80. The next statement overwrites slice80, so both must read it
        // first. Lane slice62=1, slice80=0: slice137 becomes 0 and slice122 keeps its entry value.
        state.slice137 = state.slice137 & ~state.slice62;
        state.slice137 = state.slice80 ^ state.slice137;
        state.slice122 = state.slice122 & state.slice62;
        state.slice122 = state.slice80 ^ state.slice122;
        // slice80 is rebuilt as slice54 ^ slice62. slice88, slice78 and slice94 all copy slice38 &
        // slice80 from it, and each copy then gets its own further terms. slice80 itself is later
        // replaced by slice54 ^ (slice38 & ~slice80).
        state.slice80 = state.slice54 ^ state.slice62;
        state.slice105 = state.slice80 ^ state.slice105;
        state.slice108 = state.slice30 & ~state.slice105;
        state.slice88 = state.slice38 & state.slice80;
        state.slice78 = state.slice38 & state.slice80;
        state.slice94 = state.slice38 & state.slice80;
        state.slice94 = state.slice92 ^ state.slice94;
        state.slice94 = state.slice94 & state.slice30;
        state.slice94 = state.slice98 ^ state.slice94;
        state.slice94 = state.slice5 & ~state.slice94;
        state.slice80 = state.slice38 & ~state.slice80;
        state.slice80 = state.slice54 ^ state.slice80;
        state.slice108 = state.slice80 ^ state.slice108;
        state.slice98 = state.slice38 & ~state.slice62;
        state.slice98 = state.slice62 ^ state.slice98;
        // slice84 and slice95 are rebuilt from their entry values masked by slice62: a lane
        // survives only where slice62 is 1 and the old bit is 0. slice95 is then gated by slice5
        // and folded into slice31 by XOR.
        state.slice84 = state.slice62 & ~state.slice84;
        state.slice84 = state.slice85 ^ state.slice84;
        state.slice95 = state.slice62 & ~state.slice95;
        state.slice95 = state.slice89 ^ state.slice95;
        state.slice95 = state.slice5 & state.slice95;
        state.slice95 = state.slice122 ^ state.slice95;
        state.slice31 = state.slice95 ^ state.slice31;
        // slice110 follows the pattern used for slice137 above: its entry value is kept only where
        // slice62 is 0, then XOR-ed with slice89 (read before slice89 is reassigned to slice62 |
        // slice54), gated by slice5, and folded into slice27.
        state.slice110 = state.slice110 & ~state.slice62;
        state.slice110 = state.slice89 ^ state.slice110;
        state.slice110 = state.slice5 & state.slice110;
        state.slice110 = state.slice137 ^ state.slice110;
        state.slice27 = state.slice110 ^ state.slice27;
        // The updated slice27 immediately feeds slice110 = slice27 | slice87 and slice137 =
        // slice27 | slice35. slice137's earlier value was consumed just above, so reusing it here
        // is only possible after that read.
        state.slice110 = state.slice27 | state.slice87;
        state.slice137 = state.slice27 | state.slice35;
        // slice89 becomes slice62 | slice54. slice103 absorbs it by XOR, and the result updates
        // slice86 and slice79. slice103 is then overwritten with slice38 & slice89 ^ slice92, so
        // those two reads must stay before it.
        state.slice89 = state.slice62 | state.slice54;
        state.slice103 = state.slice89 ^ state.slice103;
        state.slice86 = state.slice103 ^ state.slice86;
        state.slice79 = state.slice103 ^ state.slice79;
        state.slice79 = state.slice5 & state.slice79;
        state.slice103 = state.slice38 & state.slice89;
        state.slice103 = state.slice92 ^ state.slice103;
        state.slice95 = state.slice103 & state.slice30;
        state.slice88 = state.slice89 ^ state.slice88;
        state.slice88 = state.slice30 & ~state.slice88;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice88 = state.slice5 & ~state.slice88;
        state.slice88 = state.slice108 ^ state.slice88;
        state.slice88 = state.slice88 & ~state.slice46;
        // slice108 becomes slice89 & ~slice62, which reduces to slice54 & ~slice62. Lane
        // slice54=1, slice62=0 gives 1; slice62=1 gives 0. slice122 and slice85 both start from
        // slice38 & ~slice108.
        state.slice108 = state.slice89 & ~state.slice62;
        state.slice122 = state.slice38 & ~state.slice108;
        state.slice122 = state.slice30 & ~state.slice122;
        state.slice85 = state.slice38 & ~state.slice108;
        state.slice85 = state.slice92 ^ state.slice85;
        state.slice85 = state.slice85 & ~state.slice30;
        state.slice85 = state.slice103 ^ state.slice85;
        state.slice85 = state.slice5 & ~state.slice85;
        state.slice71 = state.slice108 ^ state.slice71;
        state.slice71 = state.slice30 | state.slice71;
        state.slice71 = state.slice105 ^ state.slice71;
        // slice105 is set to slice62 & ~slice54, and slice103 and slice105 take the same slice38 &
        // slice105 word. slice105 then collects further terms and slice71, is merged into slice88,
        // and slice88 is folded into slice59.
        state.slice105 = state.slice62 & ~state.slice54;
        state.slice103 = state.slice38 & state.slice105;
        state.slice105 = state.slice38 & state.slice105;
        state.slice105 = state.slice108 ^ state.slice105;
        state.slice105 = state.slice30 & ~state.slice105;
        state.slice105 = state.slice80 ^ state.slice105;
        state.slice105 = state.slice5 & state.slice105;
        state.slice105 = state.slice71 ^ state.slice105;
        state.slice88 = state.slice105 ^ state.slice88;
        state.slice59 = state.slice88 ^ state.slice59;
        // slice130 starts from its entry value masked by the complement of slice62 and finishes
        // with an XOR of slice7. slice7 still holds its entry value here because the rewrite of
        // slice7 comes later, so this read has to remain above it.
        state.slice130 = state.slice62 & ~state.slice130;
        state.slice130 = state.slice109 ^ state.slice130;
        state.slice130 = state.slice5 & ~state.slice130;
        state.slice130 = state.slice84 ^ state.slice130;
        state.slice130 = state.slice130 ^ state.slice7;
        // slice69 masks its own entry value by slice62 before the XOR with slice66. slice66 is
        // then reused as slice38 & slice62. The resulting word is folded into slice41, which
        // drives the long block of masks below.
        state.slice69 = state.slice69 & state.slice62;
        state.slice69 = state.slice66 ^ state.slice69;
        state.slice69 = state.slice5 & ~state.slice69;
        state.slice66 = state.slice38 & state.slice62;
        state.slice116 = state.slice62 & ~state.slice116;
        state.slice116 = state.slice114 ^ state.slice116;
        state.slice69 = state.slice116 ^ state.slice69;
        state.slice41 = state.slice69 ^ state.slice41;
        // A block of masks from the updated slice41 with slice33, slice49, slice76, slice91 and
        // slice132. For example, slice68 = slice49 ^ (slice41 | slice49) reduces to slice41 &
        // ~slice49, and slice108 = slice49 ^ (slice49 & ~slice41) reduces to slice49 & slice41.
        // Lane slice41=1, slice49=0: slice68=1, slice108=0.
        state.slice69 = state.slice41 | state.slice76;
        state.slice69 = state.slice49 ^ state.slice69;
        state.slice82 = state.slice41 | state.slice82;
        state.slice82 = state.slice132 ^ state.slice82;
        state.slice116 = state.slice33 & ~state.slice41;
        state.slice116 = state.slice111 ^ state.slice116;
        state.slice114 = state.slice41 | state.slice91;
        state.slice114 = state.slice132 ^ state.slice114;
        state.slice84 = state.slice132 & ~state.slice41;
        state.slice84 = state.slice68 ^ state.slice84;
        state.slice68 = state.slice41 | state.slice49;
        state.slice68 = state.slice49 ^ state.slice68;
        state.slice109 = state.slice76 & ~state.slice41;
        state.slice88 = state.slice132 ^ state.slice41;
        state.slice105 = state.slice49 & ~state.slice41;
        state.slice105 = state.slice111 ^ state.slice105;
        state.slice111 = state.slice91 & ~state.slice41;
        state.slice71 = state.slice33 & ~state.slice41;
        state.slice80 = state.slice41 | state.slice132;
        state.slice108 = state.slice49 & ~state.slice41;
        state.slice108 = state.slice49 ^ state.slice108;
        // slice76 is narrowed by ~slice41 into itself only after slice69 and slice109 have read
        // its older value, and slice132 is overwritten two statements later only after every OR
        // and XOR above has read it. Moving either assignment up would change those earlier
        // results.
        state.slice76 = state.slice76 & ~state.slice41;
        state.slice76 = state.slice132 ^ state.slice76;
        state.slice132 = state.slice33 & ~state.slice41;
        state.slice132 = state.slice49 ^ state.slice132;
        state.slice92 = state.slice49 & ~state.slice41;
        state.slice135 = state.slice41 | state.slice33;
        // slice127 = slice54 & slice62, and slice93 = slice62 & ~slice127 therefore equals slice62
        // & ~slice54. Lane slice62=1, slice54=1 gives slice127=1 and slice93=0. Both words feed
        // the slice126, slice103 and slice66 chains below.
        state.slice127 = state.slice54 & state.slice62;
        state.slice93 = state.slice62 & ~state.slice127;
        state.slice126 = state.slice93 ^ state.slice126;
        state.slice126 = state.slice30 & ~state.slice126;
        state.slice126 = state.slice140 ^ state.slice126;
        state.slice126 = state.slice5 & state.slice126;
        state.slice103 = state.slice93 ^ state.slice103;
        state.slice122 = state.slice103 ^ state.slice122;
        state.slice122 = state.slice5 & ~state.slice122;
        state.slice103 = state.slice127 & state.slice30;
        state.slice103 = state.slice78 ^ state.slice103;
        state.slice103 = state.slice5 & state.slice103;
        state.slice103 = state.slice86 ^ state.slice103;
        state.slice103 = state.slice46 | state.slice103;
        state.slice66 = state.slice127 ^ state.slice66;
        state.slice66 = state.slice30 | state.slice66;
        state.slice86 = state.slice127 ^ state.slice38;
        state.slice66 = state.slice86 ^ state.slice66;
        state.slice94 = state.slice66 ^ state.slice94;
        state.slice94 = state.slice46 | state.slice94;
        // slice86 absorbs slice30 by XOR and slice79 absorbs slice86. The combined slice103 is
        // folded into slice61, and slice103 is immediately reused as slice127 & ~slice30 for the
        // slice13 path.
        state.slice86 = state.slice86 ^ state.slice30;
        state.slice79 = state.slice86 ^ state.slice79;
        state.slice103 = state.slice79 ^ state.slice103;
        state.slice61 = state.slice103 ^ state.slice61;
        state.slice103 = state.slice127 & ~state.slice30;
        state.slice127 = state.slice38 & state.slice127;
        state.slice127 = state.slice89 ^ state.slice127;
        state.slice103 = state.slice127 ^ state.slice103;
        state.slice85 = state.slice103 ^ state.slice85;
        state.slice94 = state.slice85 ^ state.slice94;
        state.slice13 = state.slice94 ^ state.slice13;
        state.slice95 = state.slice127 ^ state.slice95;
        state.slice122 = state.slice95 ^ state.slice122;
        state.slice95 = state.slice30 & ~state.slice62;
        state.slice95 = state.slice98 ^ state.slice95;
        state.slice126 = state.slice95 ^ state.slice126;
        state.slice126 = state.slice126 & ~state.slice46;
        state.slice126 = state.slice122 ^ state.slice126;
        // slice2 absorbs its word by XOR. slice126 and slice95 both become slice4 | slice2, and
        // slice122 the lanes of slice2 outside slice4. Lane slice4=0, slice2=1:
        // slice126=slice95=1, slice122=1.
        state.slice2 = state.slice126 ^ state.slice2;
        state.slice126 = state.slice4 | state.slice2;
        state.slice122 = state.slice2 & ~state.slice4;
        state.slice95 = state.slice4 | state.slice2;
        // slice138 uses slice7 and its own entry value. These are the last reads of slice7's entry
        // value before slice7 is reused. slice81 is then folded into slice34, which gates the next
        // block together with slice21, slice56 and slice12.
        state.slice138 = state.slice7 & state.slice138;
        state.slice138 = state.slice136 ^ state.slice138;
        state.slice138 = state.slice37 & ~state.slice138;
        state.slice138 = state.slice128 ^ state.slice138;
        state.slice81 = state.slice138 ^ state.slice81;
        state.slice34 = state.slice81 ^ state.slice34;
        state.slice81 = state.slice34 ^ state.slice21;
        state.slice128 = state.slice56 & state.slice81;
        state.slice136 = state.slice81 | state.slice12;
        // slice7 is reused as scratch: slice81 ^ (slice56 & ~slice81) is slice81 | slice56, and
        // the AND-NOT then clears lanes where slice12 is set. Lane slice81=0, slice56=1, slice12=0
        // gives 1. Every earlier read of slice7 depends on coming before this.
        state.slice7 = state.slice56 & ~state.slice81;
        state.slice7 = state.slice81 ^ state.slice7;
        state.slice7 = state.slice7 & ~state.slice12;
        state.slice98 = state.slice56 & state.slice81;
        state.slice98 = state.slice21 ^ state.slice98;
        state.slice98 = state.slice98 & state.slice26;
        state.slice81 = state.slice81 ^ state.slice56;
        // slice127 = slice21 & ~slice34 is reused twice here and then reset to slice34 & ~slice21.
        // slice103, slice79 and a second copy in slice127 take slice56 & slice127 from that second
        // form, so the order of these statements decides which form each reader sees.
        state.slice127 = state.slice21 & ~state.slice34;
        state.slice94 = state.slice56 & state.slice127;
        state.slice94 = state.slice21 ^ state.slice94;
        state.slice94 = state.slice12 | state.slice94;
        state.slice85 = state.slice56 & state.slice127;
        state.slice85 = state.slice85 & ~state.slice12;
        state.slice128 = state.slice127 ^ state.slice128;
        state.slice128 = state.slice128 & ~state.slice12;
        state.slice127 = state.slice34 & ~state.slice21;
        state.slice103 = state.slice56 & state.slice127;
        state.slice89 = state.slice12 & state.slice103;
        state.slice89 = state.slice103 ^ state.slice89;
        state.slice89 = state.slice26 & ~state.slice89;
        state.slice85 = state.slice103 ^ state.slice85;
        state.slice85 = state.slice85 & state.slice26;
        state.slice79 = state.slice56 & state.slice127;
        state.slice127 = state.slice56 & state.slice127;
        state.slice86 = state.slice56 & ~state.slice34;
        state.slice66 = state.slice34 | state.slice21;
        state.slice78 = state.slice56 & state.slice66;
        state.slice94 = state.slice78 ^ state.slice94;
        state.slice78 = state.slice56 & ~state.slice66;
        state.slice93 = state.slice12 | state.slice78;
        state.slice93 = state.slice81 ^ state.slice93;
        state.slice85 = state.slice93 ^ state.slice85;
        state.slice93 = state.slice66 & ~state.slice21;
        state.slice79 = state.slice93 ^ state.slice79;
        state.slice128 = state.slice79 ^ state.slice128;
        state.slice128 = state.slice26 & ~state.slice128;
        state.slice128 = state.slice94 ^ state.slice128;
        state.slice86 = state.slice93 ^ state.slice86;
        state.slice86 = state.slice12 & ~state.slice86;
        // slice144 and slice142 are read with their entry values before slice23 absorbs the
        // result. The masks that follow combine the new slice23 with slice29 and slice1. slice144
        // and slice142 are then reused as scratch.
        state.slice144 = state.slice34 & state.slice144;
        state.slice144 = state.slice142 ^ state.slice144;
        state.slice23 = state.slice144 ^ state.slice23;
        state.slice144 = state.slice23 & ~state.slice29;
        state.slice142 = state.slice144 & ~state.slice1;
        state.slice144 = state.slice144 ^ state.slice1;
        state.slice94 = state.slice29 & state.slice23;
        // Several reductions hold here. slice79 = slice23 & ~(slice29 & slice23) is slice23 &
        // ~slice29. slice140 = slice94 ^ (slice94 & ~slice1) is slice94 & slice1. slice118 reduces
        // to slice23 & slice1. Lane slice23=1, slice29=0, slice1=1: slice79=1, slice94=0,
        // slice140=0, slice118=1.
        state.slice79 = state.slice23 & ~state.slice94;
        state.slice133 = state.slice79 ^ state.slice133;
        state.slice79 = state.slice94 ^ state.slice1;
        state.slice140 = state.slice94 & ~state.slice1;
        state.slice140 = state.slice94 ^ state.slice140;
        state.slice94 = state.slice1 | state.slice23;
        state.slice94 = state.slice29 ^ state.slice94;
        state.slice118 = state.slice29 & ~state.slice23;
        state.slice142 = state.slice118 ^ state.slice142;
        state.slice118 = state.slice23 & ~state.slice1;
        state.slice118 = state.slice23 ^ state.slice118;
        state.slice107 = state.slice29 ^ state.slice23;
        state.slice115 = state.slice107 & ~state.slice1;
        state.slice113 = state.slice23 | state.slice29;
        state.slice75 = state.slice113 ^ state.slice75;
        state.slice117 = state.slice113 & ~state.slice1;
        state.slice117 = state.slice23 ^ state.slice117;
        state.slice115 = state.slice113 ^ state.slice115;
        // slice113 and slice131 both take slice1 | slice23. slice131 then absorbs slice107
        // (slice29 ^ slice23), which gives (slice1 | slice23) ^ (slice29 ^ slice23). slice107 is
        // reused as scratch in the next statement.
        state.slice113 = state.slice1 | state.slice23;
        state.slice131 = state.slice1 | state.slice23;
        state.slice131 = state.slice107 ^ state.slice131;
        state.slice107 = state.slice56 & ~state.slice34;
        state.slice107 = state.slice34 ^ state.slice107;
        state.slice86 = state.slice107 ^ state.slice86;
        state.slice112 = state.slice12 & state.slice107;
        state.slice112 = state.slice107 ^ state.slice112;
        state.slice107 = state.slice107 | state.slice12;
        state.slice107 = state.slice78 ^ state.slice107;
        state.slice107 = state.slice26 & ~state.slice107;
        state.slice107 = state.slice86 ^ state.slice107;
        // slice0 is read here with its entry value, like the two gated reads further down and the
        // XOR into slice105 later. slice0 is itself overwritten once slice116 is built, so all of
        // these reads must stay above that point. slice16 then absorbs the result.
        state.slice107 = state.slice0 & state.slice107;
        state.slice107 = state.slice128 ^ state.slice107;
        state.slice16 = state.slice107 ^ state.slice16;
        state.slice95 = state.slice16 | state.slice95;
        state.slice67 = state.slice34 & ~state.slice67;
        state.slice67 = state.slice125 ^ state.slice67;
        // slice3 absorbs slice67 by XOR. slice125 = slice67 ^ (slice67 & ~slice53) then reduces to
        // slice67 & slice53, that is slice29 & slice3 & slice53. Lane slice29=1, slice3=1,
        // slice53=0 gives slice125=0.
        state.slice3 = state.slice67 ^ state.slice3;
        state.slice67 = state.slice29 & state.slice3;
        state.slice125 = state.slice67 & ~state.slice53;
        state.slice125 = state.slice67 ^ state.slice125;
        state.slice67 = state.slice61 & state.slice3;
        state.slice107 = state.slice53 | state.slice3;
        state.slice128 = state.slice53 | state.slice3;
        state.slice86 = state.slice29 & ~state.slice3;
        state.slice107 = state.slice86 ^ state.slice107;
        state.slice86 = state.slice29 & state.slice3;
        state.slice78 = state.slice3 & ~state.slice53;
        state.slice141 = state.slice56 & ~state.slice34;
        state.slice100 = state.slice12 & ~state.slice141;
        state.slice100 = state.slice34 ^ state.slice100;
        state.slice100 = state.slice26 & state.slice100;
        state.slice100 = state.slice112 ^ state.slice100;
        state.slice100 = state.slice0 & ~state.slice100;
        state.slice141 = state.slice141 & ~state.slice12;
        state.slice141 = state.slice103 ^ state.slice141;
        state.slice141 = state.slice26 & ~state.slice141;
        state.slice141 = state.slice7 ^ state.slice141;
        state.slice141 = state.slice0 & state.slice141;
        state.slice141 = state.slice85 ^ state.slice141;
        // slice39 absorbs slice141 by XOR, and the next block derives masks from slice39, slice3,
        // slice61 and slice148. slice151 = slice61 & slice151 is the same word as slice152 just
        // before it, because slice151 has not changed in between.
        state.slice39 = state.slice141 ^ state.slice39;
        state.slice141 = state.slice55 ^ state.slice39;
        state.slice85 = state.slice141 & ~state.slice63;
        state.slice7 = state.slice61 & state.slice39;
        state.slice103 = state.slice3 ^ state.slice39;
        state.slice112 = state.slice103 ^ state.slice61;
        state.slice99 = state.slice61 & ~state.slice103;
        state.slice99 = state.slice3 ^ state.slice99;
        state.slice120 = state.slice39 | state.slice55;
        state.slice145 = state.slice63 | state.slice39;
        state.slice143 = state.slice39 & ~state.slice3;
        state.slice7 = state.slice143 ^ state.slice7;
        state.slice102 = state.slice61 & state.slice143;
        state.slice102 = state.slice39 ^ state.slice102;
        state.slice106 = state.slice61 & ~state.slice143;
        state.slice106 = state.slice3 ^ state.slice106;
        state.slice106 = state.slice22 & state.slice106;
        state.slice146 = state.slice39 & ~state.slice143;
        state.slice147 = state.slice3 & state.slice39;
        state.slice147 = state.slice61 & state.slice147;
        state.slice148 = state.slice3 & ~state.slice39;
        state.slice149 = state.slice61 & ~state.slice148;
        state.slice149 = state.slice103 ^ state.slice149;
        state.slice150 = state.slice61 & ~state.slice148;
        state.slice151 = state.slice39 | state.slice148;
        state.slice152 = state.slice61 & state.slice151;
        state.slice151 = state.slice61 & state.slice151;
        state.slice151 = state.slice143 ^ state.slice151;
        state.slice151 = state.slice22 & state.slice151;
        state.slice153 = state.slice61 & state.slice148;
        state.slice153 = state.slice22 & ~state.slice153;
        state.slice154 = state.slice61 & state.slice148;
        // More reductions: slice154 = slice148 ^ (slice61 & slice148) is slice148 & ~slice61,
        // slice155 = slice148 ^ (slice61 & ~slice148) is slice148 | slice61, and slice146 later
        // reduces to slice39 & ~slice61. Lane slice148=1, slice61=0: slice154=1, slice155=1.
        state.slice154 = state.slice148 ^ state.slice154;
        state.slice154 = state.slice22 & ~state.slice154;
        state.slice155 = state.slice61 & ~state.slice148;
        state.slice155 = state.slice148 ^ state.slice155;
        state.slice156 = state.slice61 & state.slice148;
        state.slice156 = state.slice103 ^ state.slice156;
        state.slice103 = state.slice61 & state.slice148;
        state.slice103 = state.slice146 ^ state.slice103;
        state.slice146 = state.slice61 & state.slice39;
        state.slice146 = state.slice39 ^ state.slice146;
        state.slice146 = state.slice22 & state.slice146;
        state.slice157 = state.slice3 | state.slice39;
        state.slice150 = state.slice157 ^ state.slice150;
        state.slice157 = state.slice61 & ~state.slice157;
        state.slice157 = state.slice39 ^ state.slice157;
        // slice73 and slice96 are read at their entry values before slice57 absorbs the result.
        // slice57 then drives a long block gated by slice35, slice27 and slice15, and slice73 and
        // slice96 are reused as scratch.
        state.slice73 = state.slice73 & state.slice34;
        state.slice73 = state.slice96 ^ state.slice73;
        state.slice57 = state.slice73 ^ state.slice57;
        state.slice80 = state.slice57 | state.slice80;
        state.slice80 = state.slice76 ^ state.slice80;
        state.slice73 = state.slice57 & ~state.slice35;
        state.slice96 = state.slice73 & ~state.slice27;
        state.slice96 = state.slice73 ^ state.slice96;
        state.slice158 = state.slice96 | state.slice15;
        state.slice73 = state.slice27 | state.slice73;
        state.slice73 = state.slice57 ^ state.slice73;
        state.slice73 = state.slice15 & ~state.slice73;
        state.slice92 = state.slice57 & ~state.slice92;
        state.slice92 = state.slice69 ^ state.slice92;
        state.slice92 = state.slice15 & state.slice92;
        state.slice68 = state.slice57 & ~state.slice68;
        state.slice68 = state.slice76 ^ state.slice68;
        state.slice92 = state.slice68 ^ state.slice92;
        state.slice69 = state.slice57 & ~state.slice49;
        state.slice69 = state.slice114 ^ state.slice69;
        state.slice69 = state.slice69 ^ state.slice15;
        state.slice159 = state.slice135 & ~state.slice57;
        state.slice159 = state.slice88 ^ state.slice159;
        state.slice135 = state.slice57 & state.slice135;
        state.slice135 = state.slice109 ^ state.slice135;
        state.slice116 = state.slice116 & state.slice57;
        state.slice116 = state.slice91 ^ state.slice116;
        state.slice116 = state.slice15 | state.slice116;
        state.slice116 = state.slice159 ^ state.slice116;
        state.slice88 = state.slice57 & state.slice88;
        state.slice88 = state.slice111 ^ state.slice88;
        state.slice88 = state.slice88 & ~state.slice15;
        state.slice111 = state.slice57 | state.slice15;
        state.slice111 = state.slice96 ^ state.slice111;
        state.slice132 = state.slice132 & state.slice57;
        state.slice132 = state.slice15 | state.slice132;
        state.slice132 = state.slice135 ^ state.slice132;
        state.slice132 = state.slice16 | state.slice132;
        state.slice132 = state.slice92 ^ state.slice132;
        // slice36 absorbs slice132 by XOR. slice132 is immediately reused as slice35 & slice57,
        // and slice92, slice135, slice159 and slice96 each take slice132 & ~slice27 before their
        // own further terms.
        state.slice36 = state.slice132 ^ state.slice36;
        state.slice132 = state.slice35 & state.slice57;
        state.slice92 = state.slice132 & ~state.slice27;
        state.slice135 = state.slice132 & ~state.slice27;
        state.slice159 = state.slice132 & ~state.slice27;
        state.slice159 = state.slice159 & ~state.slice15;
        state.slice159 = state.slice96 ^ state.slice159;
        state.slice96 = state.slice132 & ~state.slice27;
        state.slice91 = state.slice57 ^ state.slice35;
        state.slice92 = state.slice91 ^ state.slice92;
        state.slice92 = state.slice15 & state.slice92;
        state.slice160 = state.slice91 & ~state.slice27;
        state.slice161 = state.slice91 ^ state.slice27;
        state.slice73 = state.slice161 ^ state.slice73;
        state.slice161 = state.slice108 & state.slice57;
        state.slice161 = state.slice109 ^ state.slice161;
        state.slice108 = state.slice108 & state.slice57;
        state.slice108 = state.slice82 ^ state.slice108;
        state.slice108 = state.slice108 | state.slice15;
        state.slice108 = state.slice161 ^ state.slice108;
        state.slice108 = state.slice108 & ~state.slice16;
        // slice161 = slice35 & ~slice57, and slice82 = slice35 & ~slice161 reduces to slice35 &
        // slice57. Lane slice35=1, slice57=0 gives slice161=1 and slice82=0. slice82 then feeds
        // slice137, slice135 and slice83.
        state.slice161 = state.slice35 & ~state.slice57;
        state.slice82 = state.slice35 & ~state.slice161;
        state.slice137 = state.slice82 ^ state.slice137;
        state.slice135 = state.slice82 ^ state.slice135;
        state.slice109 = state.slice15 & ~state.slice135;
        state.slice134 = state.slice135 ^ state.slice134;
        state.slice135 = state.slice27 | state.slice82;
        state.slice135 = state.slice91 ^ state.slice135;
        state.slice92 = state.slice135 ^ state.slice92;
        state.slice135 = state.slice27 | state.slice82;
        state.slice135 = state.slice35 ^ state.slice135;
        state.slice135 = state.slice15 & ~state.slice135;
        state.slice135 = state.slice137 ^ state.slice135;
        state.slice82 = state.slice27 | state.slice82;
        state.slice82 = state.slice132 ^ state.slice82;
        state.slice83 = state.slice82 ^ state.slice83;
        state.slice132 = state.slice161 & ~state.slice27;
        state.slice132 = state.slice35 ^ state.slice132;
        state.slice137 = state.slice15 | state.slice132;
        state.slice137 = state.slice35 ^ state.slice137;
        state.slice132 = state.slice15 & state.slice132;
        state.slice162 = state.slice161 ^ state.slice27;
        state.slice70 = state.slice162 ^ state.slice70;
        state.slice162 = state.slice27 | state.slice161;
        state.slice162 = state.slice91 ^ state.slice162;
        state.slice91 = state.slice15 & state.slice162;
        state.slice91 = state.slice13 | state.slice91;
        state.slice132 = state.slice162 ^ state.slice132;
        state.slice84 = state.slice57 | state.slice84;
        state.slice84 = state.slice114 ^ state.slice84;
        state.slice84 = state.slice84 & ~state.slice15;
        state.slice84 = state.slice68 ^ state.slice84;
        state.slice108 = state.slice84 ^ state.slice108;
        // slice5 absorbs slice108 by XOR. slice5 gated several terms above, so those reads used
        // its earlier value and the fold must stay after them.
        state.slice5 = state.slice108 ^ state.slice5;
        state.slice108 = state.slice27 | state.slice57;
        state.slice108 = state.slice161 ^ state.slice108;
        state.slice161 = state.slice57 | state.slice35;
        state.slice96 = state.slice161 ^ state.slice96;
        state.slice109 = state.slice96 ^ state.slice109;
        state.slice158 = state.slice161 ^ state.slice158;
        state.slice160 = state.slice161 ^ state.slice160;
        state.slice160 = state.slice15 & ~state.slice160;
        state.slice160 = state.slice82 ^ state.slice160;
        state.slice161 = state.slice15 & ~state.slice161;
        state.slice161 = state.slice108 ^ state.slice161;
        state.slice71 = state.slice71 & state.slice57;
        state.slice88 = state.slice71 ^ state.slice88;
        state.slice88 = state.slice16 | state.slice88;
        state.slice88 = state.slice69 ^ state.slice88;
        // slice17 absorbs slice88, and slice105 ends XOR-ed with slice0. That is the last read of
        // slice0's entry value before slice0 is overwritten as scratch below.
        state.slice17 = state.slice88 ^ state.slice17;
        state.slice105 = state.slice105 & ~state.slice57;
        state.slice105 = state.slice76 ^ state.slice105;
        state.slice105 = state.slice105 & ~state.slice15;
        state.slice105 = state.slice80 ^ state.slice105;
        state.slice105 = state.slice105 & ~state.slice16;
        state.slice105 = state.slice116 ^ state.slice105;
        state.slice105 = state.slice105 ^ state.slice0;
        // slice116 = slice21 & slice34. slice80 = slice21 & ~slice116 reduces to slice21 &
        // ~slice34, and slice0 is now reused, starting from slice56 & ~slice116. Lane slice21=1,
        // slice34=1: slice116=1, slice80=0.
        state.slice116 = state.slice21 & state.slice34;
        state.slice80 = state.slice21 & ~state.slice116;
        state.slice80 = state.slice56 & ~state.slice80;
        state.slice80 = state.slice93 ^ state.slice80;
        state.slice80 = state.slice12 & ~state.slice80;
        state.slice80 = state.slice26 & ~state.slice80;
        state.slice127 = state.slice116 ^ state.slice127;
        state.slice127 = state.slice12 | state.slice127;
        state.slice127 = state.slice34 ^ state.slice127;
        state.slice98 = state.slice127 ^ state.slice98;
        state.slice98 = state.slice0 & ~state.slice98;
        state.slice0 = state.slice56 & ~state.slice116;
        state.slice0 = state.slice12 & ~state.slice0;
        state.slice0 = state.slice81 ^ state.slice0;
        state.slice80 = state.slice0 ^ state.slice80;
        state.slice100 = state.slice80 ^ state.slice100;
        // slice45 absorbs slice100 by XOR. slice100 is reused as slice3 & ~slice45, and the block
        // below builds masks from slice3, slice45, slice29 and slice53.
        state.slice45 = state.slice100 ^ state.slice45;
        state.slice100 = state.slice3 & ~state.slice45;
        state.slice80 = state.slice29 & state.slice100;
        state.slice0 = state.slice29 & ~state.slice100;
        state.slice0 = state.slice0 & ~state.slice53;
        state.slice81 = state.slice29 & state.slice100;
        state.slice74 = state.slice81 ^ state.slice74;
        state.slice127 = state.slice3 & ~state.slice100;
        state.slice93 = state.slice29 & ~state.slice127;
        state.slice78 = state.slice127 ^ state.slice78;
        // slice76 = slice127 ^ (slice53 | slice127) reduces to slice53 & ~slice127. Lane
        // slice53=1, slice127=0 gives 1; slice127=1 gives 0. slice127 is reassigned several times
        // nearby, so each reader sees the latest form above it.
        state.slice76 = state.slice53 | state.slice127;
        state.slice76 = state.slice127 ^ state.slice76;
        state.slice88 = state.slice127 & ~state.slice53;
        state.slice127 = state.slice29 & ~state.slice127;
        state.slice69 = state.slice29 & ~state.slice100;
        state.slice86 = state.slice100 ^ state.slice86;
        state.slice71 = state.slice86 & ~state.slice53;
        state.slice108 = state.slice45 ^ state.slice3;
        state.slice127 = state.slice108 ^ state.slice127;
        state.slice88 = state.slice127 ^ state.slice88;
        state.slice127 = state.slice29 & ~state.slice108;
        state.slice82 = state.slice29 & state.slice45;
        state.slice82 = state.slice108 ^ state.slice82;
        state.slice82 = state.slice82 ^ state.slice53;
        state.slice96 = state.slice45 & state.slice3;
        state.slice84 = state.slice29 & state.slice96;
        state.slice93 = state.slice96 ^ state.slice93;
        state.slice93 = state.slice93 & ~state.slice53;
        state.slice93 = state.slice81 ^ state.slice93;
        state.slice96 = state.slice29 & state.slice96;
        state.slice81 = state.slice3 | state.slice45;
        state.slice80 = state.slice81 ^ state.slice80;
        state.slice84 = state.slice81 ^ state.slice84;
        state.slice84 = state.slice53 & ~state.slice84;
        state.slice84 = state.slice86 ^ state.slice84;
        state.slice86 = state.slice29 & ~state.slice81;
        state.slice68 = state.slice45 & ~state.slice3;
        state.slice114 = state.slice29 & state.slice68;
        state.slice114 = state.slice108 ^ state.slice114;
        state.slice0 = state.slice114 ^ state.slice0;
        state.slice114 = state.slice29 & state.slice68;
        state.slice114 = state.slice81 ^ state.slice114;
        state.slice114 = state.slice53 & ~state.slice114;
        state.slice81 = state.slice3 | state.slice68;
        state.slice127 = state.slice81 ^ state.slice127;
        state.slice71 = state.slice127 ^ state.slice71;
        state.slice86 = state.slice81 ^ state.slice86;
        state.slice127 = state.slice86 & ~state.slice53;
        state.slice127 = state.slice80 ^ state.slice127;
        state.slice114 = state.slice86 ^ state.slice114;
        state.slice69 = state.slice81 ^ state.slice69;
        state.slice69 = state.slice69 & ~state.slice53;
        state.slice69 = state.slice96 ^ state.slice69;
        state.slice68 = state.slice29 & ~state.slice68;
        state.slice68 = state.slice100 ^ state.slice68;
        state.slice128 = state.slice68 ^ state.slice128;
        state.slice116 = state.slice56 & ~state.slice116;
        state.slice116 = state.slice66 ^ state.slice116;
        state.slice136 = state.slice116 ^ state.slice136;
        state.slice89 = state.slice136 ^ state.slice89;
        state.slice98 = state.slice89 ^ state.slice98;
        // slice43 absorbs slice98 by XOR, and the block below masks slice43 against slice77,
        // slice119, slice1, slice72, slice139, slice101 and slice51, almost always followed by
        // gating with slice27 or slice35.
        state.slice43 = state.slice98 ^ state.slice43;
        state.slice98 = state.slice43 & state.slice77;
        state.slice98 = state.slice27 | state.slice98;
        state.slice89 = state.slice43 & state.slice77;
        state.slice89 = state.slice87 ^ state.slice89;
        state.slice136 = state.slice43 & ~state.slice119;
        state.slice136 = state.slice136 & ~state.slice27;
        state.slice116 = state.slice43 & state.slice1;
        state.slice116 = state.slice51 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice27;
        state.slice66 = state.slice43 & ~state.slice72;
        state.slice66 = state.slice1 ^ state.slice66;
        state.slice100 = state.slice43 & state.slice139;
        state.slice100 = state.slice100 & ~state.slice27;
        state.slice100 = state.slice89 ^ state.slice100;
        state.slice100 = state.slice100 | state.slice35;
        state.slice89 = state.slice43 & state.slice139;
        state.slice89 = state.slice87 ^ state.slice89;
        state.slice89 = state.slice27 & ~state.slice89;
        state.slice72 = state.slice43 & ~state.slice72;
        state.slice72 = state.slice77 ^ state.slice72;
        state.slice96 = state.slice43 & ~state.slice139;
        state.slice101 = state.slice43 & ~state.slice101;
        state.slice101 = state.slice1 ^ state.slice101;
        state.slice101 = state.slice27 | state.slice101;
        state.slice101 = state.slice51 ^ state.slice101;
        state.slice101 = state.slice101 & ~state.slice35;
        state.slice81 = state.slice43 & state.slice1;
        state.slice81 = state.slice119 ^ state.slice81;
        state.slice86 = state.slice27 & ~state.slice81;
        state.slice81 = state.slice27 & state.slice81;
        state.slice87 = state.slice87 ^ state.slice43;
        state.slice81 = state.slice87 ^ state.slice81;
        state.slice80 = state.slice87 & ~state.slice27;
        state.slice108 = state.slice27 | state.slice87;
        state.slice108 = state.slice66 ^ state.slice108;
        state.slice66 = state.slice43 & state.slice119;
        state.slice162 = state.slice66 & ~state.slice27;
        state.slice162 = state.slice96 ^ state.slice162;
        state.slice162 = state.slice59 | state.slice162;
        state.slice66 = state.slice66 & ~state.slice27;
        state.slice66 = state.slice51 ^ state.slice66;
        state.slice66 = state.slice66 & ~state.slice35;
        state.slice119 = state.slice43 & state.slice119;
        state.slice119 = state.slice77 ^ state.slice119;
        state.slice77 = state.slice119 & ~state.slice27;
        state.slice77 = state.slice87 ^ state.slice77;
        state.slice66 = state.slice77 ^ state.slice66;
        state.slice98 = state.slice119 ^ state.slice98;
        state.slice100 = state.slice98 ^ state.slice100;
        state.slice162 = state.slice100 ^ state.slice162;
        // slice20 absorbs slice162 by XOR. slice162 and slice98 then both take slice36 & ~slice20,
        // and slice100 takes slice36 & slice20. Lane slice36=1, slice20=0: slice162=slice98=1,
        // slice100=0.
        state.slice20 = state.slice162 ^ state.slice20;
        state.slice162 = state.slice36 & ~state.slice20;
        state.slice100 = state.slice36 & state.slice20;
        state.slice98 = state.slice36 & ~state.slice20;
        state.slice89 = state.slice119 ^ state.slice89;
        state.slice89 = state.slice35 | state.slice89;
        state.slice89 = state.slice81 ^ state.slice89;
        state.slice81 = state.slice43 & state.slice51;
        state.slice81 = state.slice1 ^ state.slice81;
        state.slice110 = state.slice81 ^ state.slice110;
        state.slice101 = state.slice110 ^ state.slice101;
        state.slice110 = state.slice139 ^ state.slice43;
        state.slice86 = state.slice110 ^ state.slice86;
        state.slice86 = state.slice86 & ~state.slice35;
        state.slice86 = state.slice136 ^ state.slice86;
        state.slice86 = state.slice86 | state.slice59;
        state.slice86 = state.slice66 ^ state.slice86;
        state.slice86 = state.slice86 ^ state.slice56;
        state.slice116 = state.slice110 ^ state.slice116;
        state.slice116 = state.slice116 | state.slice35;
        state.slice116 = state.slice108 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice59;
        state.slice116 = state.slice89 ^ state.slice116;
        // slice25 absorbs slice116 by XOR. Later steps read the new slice25, while the earlier
        // masks with slice52 used its previous value.
        state.slice25 = state.slice116 ^ state.slice25;
        state.slice116 = state.slice43 & ~state.slice1;
        state.slice116 = state.slice139 ^ state.slice116;
        state.slice80 = state.slice116 ^ state.slice80;
        state.slice80 = state.slice80 | state.slice35;
        state.slice80 = state.slice72 ^ state.slice80;
        state.slice80 = state.slice80 | state.slice59;
        state.slice80 = state.slice101 ^ state.slice80;
        // slice46 absorbs slice80 by XOR. Several earlier steps were gated by slice46's previous
        // value, so this fold has to stay below them.
        state.slice46 = state.slice80 ^ state.slice46;
        // slice121 is read at its entry value before slice47 absorbs the result. slice129 then
        // absorbs slice138 and is folded into slice48, and the next block mixes slice48 with
        // slice40, slice32, slice12, slice11 and slice56.
        state.slice121 = state.slice34 & ~state.slice121;
        state.slice121 = state.slice123 ^ state.slice121;
        state.slice47 = state.slice121 ^ state.slice47;
        state.slice129 = state.slice138 ^ state.slice129;
        state.slice48 = state.slice129 ^ state.slice48;
        state.slice129 = state.slice40 ^ state.slice48;
        state.slice138 = state.slice32 & state.slice129;
        state.slice138 = state.slice12 & state.slice138;
        state.slice138 = state.slice90 ^ state.slice138;
        state.slice121 = state.slice32 & state.slice129;
        state.slice123 = state.slice129 ^ state.slice32;
        state.slice64 = state.slice123 ^ state.slice64;
        state.slice123 = state.slice12 & ~state.slice123;
        state.slice123 = state.slice97 ^ state.slice123;
        state.slice123 = state.slice123 & ~state.slice11;
        state.slice123 = state.slice48 ^ state.slice123;
        state.slice123 = state.slice123 & ~state.slice56;
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice80 = state.slice12 & ~state.slice124;
        state.slice80 = state.slice90 ^ state.slice80;
        state.slice80 = state.slice80 & ~state.slice11;
        state.slice124 = state.slice12 & state.slice124;
        state.slice90 = state.slice32 & ~state.slice48;
        state.slice101 = state.slice40 | state.slice48;
        state.slice72 = state.slice32 & ~state.slice101;
        state.slice72 = state.slice48 ^ state.slice72;
        state.slice90 = state.slice101 ^ state.slice90;
        state.slice90 = state.slice12 & ~state.slice90;
        state.slice101 = state.slice32 & ~state.slice101;
        state.slice101 = state.slice129 ^ state.slice101;
        state.slice101 = state.slice101 & ~state.slice12;
        state.slice116 = state.slice48 & ~state.slice40;
        // slice139 = slice48 & ~slice116 with slice116 = slice48 & ~slice40 reduces to slice48 &
        // slice40. Lane slice48=1, slice40=0 gives slice116=1, slice139=0.
        state.slice139 = state.slice48 & ~state.slice116;
        state.slice89 = state.slice32 & ~state.slice116;
        state.slice89 = state.slice40 ^ state.slice89;
        state.slice89 = state.slice12 & ~state.slice89;
        state.slice89 = state.slice72 ^ state.slice89;
        state.slice89 = state.slice89 & ~state.slice11;
        state.slice72 = state.slice32 & state.slice116;
        state.slice72 = state.slice116 ^ state.slice72;
        state.slice124 = state.slice72 ^ state.slice124;
        state.slice124 = state.slice11 | state.slice124;
        state.slice104 = state.slice116 ^ state.slice104;
        state.slice90 = state.slice104 ^ state.slice90;
        state.slice90 = state.slice90 & ~state.slice11;
        state.slice90 = state.slice138 ^ state.slice90;
        state.slice90 = state.slice90 & ~state.slice56;
        state.slice116 = state.slice32 & ~state.slice116;
        state.slice116 = state.slice129 ^ state.slice116;
        state.slice129 = state.slice12 & ~state.slice116;
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 = state.slice11 & ~state.slice129;
        state.slice116 = state.slice12 & state.slice116;
        state.slice97 = state.slice40 & ~state.slice48;
        state.slice138 = state.slice12 & state.slice97;
        state.slice138 = state.slice97 ^ state.slice138;
        state.slice138 = state.slice138 & ~state.slice11;
        state.slice104 = state.slice48 | state.slice97;
        state.slice72 = state.slice32 & state.slice104;
        state.slice72 = state.slice97 ^ state.slice72;
        state.slice72 = state.slice72 & ~state.slice12;
        state.slice72 = state.slice11 | state.slice72;
        state.slice72 = state.slice64 ^ state.slice72;
        state.slice90 = state.slice72 ^ state.slice90;
        // slice9 absorbs slice90 by XOR. The statements below gate slice135, slice137, slice92,
        // slice83, slice134, slice161 and slice111 with the new slice9 and then with slice13, and
        // fold them into slice44, slice11, slice42 and slice38.
        state.slice9 = state.slice90 ^ state.slice9;
        state.slice135 = state.slice135 & ~state.slice9;
        state.slice135 = state.slice73 ^ state.slice135;
        state.slice91 = state.slice135 ^ state.slice91;
        state.slice44 = state.slice91 ^ state.slice44;
        state.slice137 = state.slice9 | state.slice137;
        state.slice137 = state.slice132 ^ state.slice137;
        state.slice92 = state.slice92 & ~state.slice9;
        state.slice92 = state.slice109 ^ state.slice92;
        state.slice83 = state.slice9 | state.slice83;
        state.slice83 = state.slice70 ^ state.slice83;
        state.slice134 = state.slice134 & ~state.slice9;
        state.slice134 = state.slice160 ^ state.slice134;
        state.slice134 = state.slice13 | state.slice134;
        state.slice134 = state.slice137 ^ state.slice134;
        state.slice11 = state.slice134 ^ state.slice11;
        state.slice161 = state.slice9 | state.slice161;
        state.slice161 = state.slice158 ^ state.slice161;
        state.slice161 = state.slice161 & ~state.slice13;
        state.slice161 = state.slice83 ^ state.slice161;
        state.slice42 = state.slice161 ^ state.slice42;
        state.slice111 = state.slice9 | state.slice111;
        state.slice111 = state.slice159 ^ state.slice111;
        state.slice111 = state.slice111 & ~state.slice13;
        state.slice111 = state.slice92 ^ state.slice111;
        state.slice38 = state.slice111 ^ state.slice38;
        // slice111, slice92 and slice159 all start as slice25 & slice38, and slice159 then becomes
        // slice38 ^ that, which is slice38 & ~slice25. Lane slice38=1, slice25=0 gives slice159=1.
        state.slice111 = state.slice25 & state.slice38;
        state.slice92 = state.slice25 & state.slice38;
        state.slice159 = state.slice25 & state.slice38;
        state.slice159 = state.slice38 ^ state.slice159;
        state.slice161 = state.slice17 | state.slice38;
        state.slice83 = state.slice38 ^ state.slice25;
        state.slice83 = state.slice83 ^ state.slice17;
        state.slice158 = state.slice32 & state.slice104;
        state.slice158 = state.slice40 ^ state.slice158;
        state.slice101 = state.slice158 ^ state.slice101;
        state.slice124 = state.slice101 ^ state.slice124;
        state.slice116 = state.slice158 ^ state.slice116;
        state.slice89 = state.slice116 ^ state.slice89;
        state.slice129 = state.slice116 ^ state.slice129;
        state.slice123 = state.slice129 ^ state.slice123;
        // slice18 absorbs slice123 by XOR. The steps below use slice18 and slice22 to update the
        // masks built from slice39, slice3 and slice61, gate them with slice31, and fold them into
        // slice28, slice32, slice54 and slice50.
        state.slice18 = state.slice123 ^ state.slice18;
        state.slice7 = state.slice18 & state.slice7;
        state.slice7 = state.slice143 ^ state.slice7;
        state.slice7 = state.slice22 & ~state.slice7;
        state.slice102 = state.slice102 | state.slice18;
        state.slice102 = state.slice155 ^ state.slice102;
        state.slice143 = state.slice39 | state.slice18;
        state.slice143 = state.slice155 ^ state.slice143;
        state.slice143 = state.slice22 & ~state.slice143;
        state.slice143 = state.slice102 ^ state.slice143;
        state.slice143 = state.slice31 & state.slice143;
        state.slice102 = state.slice18 & ~state.slice103;
        state.slice102 = state.slice152 ^ state.slice102;
        state.slice146 = state.slice102 ^ state.slice146;
        state.slice146 = state.slice31 & state.slice146;
        state.slice102 = state.slice18 & ~state.slice67;
        state.slice102 = state.slice112 ^ state.slice102;
        state.slice67 = state.slice18 & state.slice67;
        state.slice67 = state.slice61 ^ state.slice67;
        state.slice67 = state.slice22 & state.slice67;
        state.slice67 = state.slice102 ^ state.slice67;
        state.slice103 = state.slice18 & state.slice103;
        state.slice103 = state.slice149 ^ state.slice103;
        state.slice153 = state.slice103 ^ state.slice153;
        state.slice146 = state.slice153 ^ state.slice146;
        state.slice28 = state.slice146 ^ state.slice28;
        // The updated slice28 is combined with slice20 and slice36. slice123 = slice28 ^ (slice36
        // & ~slice28) reduces to slice28 | slice36, because the two parts never share a lane. Lane
        // slice28=0, slice36=1 gives 1.
        state.slice146 = state.slice28 | state.slice20;
        state.slice153 = state.slice36 & ~state.slice146;
        state.slice103 = state.slice36 & ~state.slice146;
        state.slice103 = state.slice20 ^ state.slice103;
        state.slice149 = state.slice36 & ~state.slice28;
        state.slice102 = state.slice36 & ~state.slice28;
        state.slice112 = state.slice28 & ~state.slice44;
        state.slice152 = state.slice36 & state.slice28;
        state.slice123 = state.slice28 & state.slice20;
        state.slice162 = state.slice123 ^ state.slice162;
        state.slice123 = state.slice36 & ~state.slice28;
        state.slice123 = state.slice28 ^ state.slice123;
        state.slice129 = state.slice123 & ~state.slice44;
        state.slice116 = state.slice20 & ~state.slice28;
        state.slice158 = state.slice36 & ~state.slice116;
        state.slice158 = state.slice146 ^ state.slice158;
        state.slice146 = state.slice116 ^ state.slice36;
        state.slice116 = state.slice20 & ~state.slice116;
        state.slice116 = state.slice36 & ~state.slice116;
        state.slice101 = state.slice28 ^ state.slice20;
        state.slice100 = state.slice101 ^ state.slice100;
        state.slice116 = state.slice101 ^ state.slice116;
        state.slice101 = state.slice36 & ~state.slice101;
        state.slice101 = state.slice20 ^ state.slice101;
        state.slice134 = state.slice28 & ~state.slice20;
        state.slice137 = state.slice36 & state.slice134;
        state.slice137 = state.slice28 ^ state.slice137;
        state.slice160 = state.slice20 | state.slice134;
        state.slice153 = state.slice160 ^ state.slice153;
        state.slice134 = state.slice36 & state.slice134;
        state.slice134 = state.slice20 ^ state.slice134;
        state.slice98 = state.slice28 ^ state.slice98;
        state.slice155 = state.slice18 & ~state.slice155;
        state.slice154 = state.slice155 ^ state.slice154;
        state.slice154 = state.slice31 & ~state.slice154;
        state.slice154 = state.slice67 ^ state.slice154;
        state.slice32 = state.slice154 ^ state.slice32;
        state.slice147 = state.slice18 & ~state.slice147;
        state.slice147 = state.slice157 ^ state.slice147;
        state.slice151 = state.slice147 ^ state.slice151;
        state.slice148 = state.slice18 & ~state.slice148;
        state.slice148 = state.slice156 ^ state.slice148;
        state.slice7 = state.slice148 ^ state.slice7;
        state.slice143 = state.slice7 ^ state.slice143;
        state.slice54 = state.slice143 ^ state.slice54;
        state.slice143 = state.slice54 & ~state.slice5;
        state.slice99 = state.slice18 & state.slice99;
        state.slice99 = state.slice150 ^ state.slice99;
        state.slice106 = state.slice99 ^ state.slice106;
        state.slice106 = state.slice31 & ~state.slice106;
        state.slice106 = state.slice151 ^ state.slice106;
        state.slice50 = state.slice106 ^ state.slice50;
        state.slice121 = state.slice104 ^ state.slice121;
        state.slice121 = state.slice12 & state.slice121;
        state.slice121 = state.slice139 ^ state.slice121;
        state.slice138 = state.slice121 ^ state.slice138;
        state.slice138 = state.slice56 | state.slice138;
        state.slice138 = state.slice89 ^ state.slice138;
        // slice6 absorbs slice138 by XOR. The final block masks slice6 against slice55, slice39,
        // slice2, slice4, slice63, slice47, slice16 and slice33. slice138 is reused at once as
        // slice55 & ~slice6.
        state.slice6 = state.slice138 ^ state.slice6;
        state.slice138 = state.slice55 & ~state.slice6;
        state.slice89 = state.slice138 ^ state.slice39;
        state.slice121 = state.slice138 & ~state.slice39;
        state.slice106 = state.slice2 ^ state.slice6;
        state.slice151 = state.slice4 | state.slice106;
        state.slice126 = state.slice106 ^ state.slice126;
        state.slice126 = state.slice16 & state.slice126;
        // slice99 = slice106 ^ (slice106 & ~slice4) reduces to slice106 & slice4. Lane slice106=1,
        // slice4=1 gives 1; slice4=0 gives 0.
        state.slice99 = state.slice106 & ~state.slice4;
        state.slice99 = state.slice106 ^ state.slice99;
        state.slice95 = state.slice99 ^ state.slice95;
        state.slice95 = state.slice63 & ~state.slice95;
        state.slice99 = state.slice99 & state.slice16;
        state.slice150 = state.slice106 ^ state.slice4;
        state.slice120 = state.slice6 ^ state.slice120;
        state.slice85 = state.slice120 ^ state.slice85;
        state.slice120 = state.slice2 & state.slice6;
        state.slice99 = state.slice120 ^ state.slice99;
        state.slice99 = state.slice63 & state.slice99;
        state.slice7 = state.slice120 ^ state.slice4;
        state.slice7 = state.slice16 | state.slice7;
        state.slice122 = state.slice120 ^ state.slice122;
        state.slice148 = state.slice122 & ~state.slice16;
        state.slice148 = state.slice148 & state.slice63;
        state.slice122 = state.slice16 & ~state.slice122;
        state.slice156 = state.slice6 & ~state.slice120;
        state.slice147 = state.slice120 & ~state.slice4;
        state.slice147 = state.slice2 ^ state.slice147;
        state.slice157 = state.slice39 | state.slice6;
        state.slice157 = state.slice138 ^ state.slice157;
        state.slice157 = state.slice63 & ~state.slice157;
        state.slice154 = state.slice6 | state.slice55;
        state.slice67 = state.slice39 | state.slice154;
        state.slice67 = state.slice55 ^ state.slice67;
        state.slice155 = state.slice154 & ~state.slice39;
        state.slice155 = state.slice138 ^ state.slice155;
        state.slice121 = state.slice154 ^ state.slice121;
        state.slice138 = state.slice154 & ~state.slice39;
        state.slice160 = state.slice154 & ~state.slice55;
        state.slice70 = state.slice63 | state.slice160;
        state.slice109 = state.slice39 | state.slice160;
        state.slice109 = state.slice63 & ~state.slice109;
        state.slice132 = state.slice6 & ~state.slice39;
        state.slice109 = state.slice132 ^ state.slice109;
        state.slice91 = state.slice6 & ~state.slice55;
        state.slice135 = state.slice91 & ~state.slice39;
        state.slice135 = state.slice160 ^ state.slice135;
        state.slice73 = state.slice63 | state.slice135;
        state.slice145 = state.slice135 ^ state.slice145;
        state.slice145 = state.slice145 & ~state.slice47;
        state.slice135 = state.slice91 & ~state.slice39;
        state.slice90 = state.slice4 | state.slice6;
        state.slice72 = state.slice39 | state.slice6;
        state.slice64 = state.slice72 & ~state.slice63;
        state.slice64 = state.slice132 ^ state.slice64;
        state.slice64 = state.slice47 | state.slice64;
        state.slice72 = state.slice63 | state.slice72;
        state.slice72 = state.slice121 ^ state.slice72;
        state.slice72 = state.slice47 | state.slice72;
        state.slice72 = state.slice85 ^ state.slice72;
        state.slice85 = state.slice6 & ~state.slice2;
        state.slice151 = state.slice85 ^ state.slice151;
        state.slice151 = state.slice16 & ~state.slice151;
        state.slice121 = state.slice6 & ~state.slice4;
        state.slice121 = state.slice85 ^ state.slice121;
        state.slice121 = state.slice121 & state.slice16;
        state.slice121 = state.slice120 ^ state.slice121;
        state.slice99 = state.slice121 ^ state.slice99;
        state.slice99 = state.slice33 & ~state.slice99;
        state.slice85 = state.slice6 & ~state.slice39;
        state.slice85 = state.slice160 ^ state.slice85;
        state.slice85 = state.slice63 | state.slice85;
        state.slice85 = state.slice67 ^ state.slice85;
        state.slice85 = state.slice85 & ~state.slice47;
        // slice67 and slice160 both take slice4 | slice6, the same word slice90 received above.
        // slice160 then absorbs slice106, and slice7 ends as slice160 ^ slice7 ^ slice63.
        state.slice67 = state.slice4 | state.slice6;
        state.slice160 = state.slice4 | state.slice6;
        state.slice160 = state.slice106 ^ state.slice160;
        state.slice151 = state.slice160 ^ state.slice151;
        state.slice151 = state.slice151 & ~state.slice63;
        state.slice151 = state.slice121 ^ state.slice151;
        state.slice151 = state.slice33 & ~state.slice151;
        state.slice7 = state.slice160 ^ state.slice7;
        state.slice7 = state.slice7 ^ state.slice63;
        state.slice160 = state.slice6 & ~state.slice4;
        state.slice121 = state.slice2 | state.slice6;
        state.slice90 = state.slice121 ^ state.slice90;
        state.slice90 = state.slice90 & ~state.slice16;
        state.slice90 = state.slice120 ^ state.slice90;
        state.slice90 = state.slice63 & ~state.slice90;
        // slice120 = (slice2 | slice6) & ~slice6 reduces to slice2 & ~slice6. This is the last
        // write, and it stays in the shared state together with every other scratch word's last
        // value after process returns.
        state.slice120 = state.slice121 & ~state.slice6;
    }
}
