package ru.solberen.units;

/**
 * Static helpers that arrange an eleven-card gin hand into melds and report which cards are
 * matched. Every hand array here is used at indices 1..11 only; index 0 is never read or written,
 * so each array passed in needs length at least 12.
 */
public class RUMMYGIN {

    /**
     * Result holder filled by PorydokJin: CaI holds the cards, CaJ the ranks, CaK the points and
     * CaL the matched flags, each in slots 1..11 in the order PorydokJin chose.
     */
    public static class TCardsGin {
        public String[] CaI;
        public byte[] CaJ;
        public byte[] CaK;
        public byte[] CaL;
        /**
         * PorydokJin always leaves this at 0.
         */
        public byte KolC;
    }

    /**
     * PorydokJin resets slots 1..6 of both lists to "##" each time it finds a better arrangement.
     * Both must be allocated with at least seven slots before the first call.
     */
    public static String[] ToDedwood1;
    public static String[] ToDedwood2;
    /**
     * Rows are read as CA3[row][1..3], CA4[row][1..4] and CA5[row][1..5]; column 0 is not read
     * here. Every value read must be a position 1..11, because it indexes the sorted hand
     * directly.
     */
    public static byte[][] CA3;
    public static byte[][] CA4;
    public static byte[][] CA5;
    /**
     * Set at the end of each PorydokJin call and overwritten by the next. It holds the shape of
     * the chosen arrangement as a string of group sizes, or "No" when no grouping lowered the
     * point sum.
     */
    public static String TestJin;

    /**
     * Finds the split of the eleven cards into melds that leaves the smallest sum of unmatched
     * points. A meld is a run (one suit, ranks rising by one) or a group of equal rank. It tries
     * every group of 5, 4 or 3 positions listed in CA5, CA4 and CA3. On return Cards, Ranks,
     * Points and Flags are overwritten in place: unmatched cards first with flag 0, then melded
     * cards with flag 1. Each entry of Cards needs at least two characters, the first giving the
     * rank and the second the suit.
     */
    public static final TCardsGin PorydokJin(String[] Cards, byte[] Ranks, byte[] Points, byte[] Flags) {
        // Size 12 so that positions 1..11 can be used directly as indices, matching the caller's
        // arrays.
        String[] BestRound = new String[12];
        String[] TempCards = new String[12];
        byte[] BestRanks = new byte[12];
        byte[] TempRanks = new byte[12];
        byte[] BestPoints = new byte[12];
        byte[] TempPoints = new byte[12];
        // Output order as positions into the sorted copy: BestVar[1..11] names which sorted card
        // ends up in each output slot.
        byte[] BestVar = new byte[12];
        // Comb[i] is true when output slot i belongs to a meld; it becomes Flags[i].
        boolean[] Comb = new boolean[12];
        int i;

        // Rank and points come from the first character only. One letter gives rank 1 worth 1
        // point, and the digits 2..9 give their own rank and points. "1" gives rank 10, and three
        // more letters give ranks 11 to 13, all worth 10 points. A first character not listed
        // leaves the caller's Ranks and Points entries unchanged.
        for (i = 1; i <= 11; i++) {
            if (Cards[i].substring(0, 1).equals("Т")) {
                Ranks[i] = 1;
                Points[i] = 1;
            }
            if (Cards[i].substring(0, 1).equals("2")) {
                Ranks[i] = 2;
                Points[i] = 2;
            }
            if (Cards[i].substring(0, 1).equals("3")) {
                Ranks[i] = 3;
                Points[i] = 3;
            }
            if (Cards[i].substring(0, 1).equals("4")) {
                Ranks[i] = 4;
                Points[i] = 4;
            }
            if (Cards[i].substring(0, 1).equals("5")) {
                Ranks[i] = 5;
                Points[i] = 5;
            }
            if (Cards[i].substring(0, 1).equals("6")) {
                Ranks[i] = 6;
                Points[i] = 6;
            }
            if (Cards[i].substring(0, 1).equals("7")) {
                Ranks[i] = 7;
                Points[i] = 7;
            }
            if (Cards[i].substring(0, 1).equals("8")) {
                Ranks[i] = 8;
                Points[i] = 8;
            }
            if (Cards[i].substring(0, 1).equals("9")) {
                Ranks[i] = 9;
                Points[i] = 9;
            }
            if (Cards[i].substring(0, 1).equals("1")) {
                Ranks[i] = 10;
                Points[i] = 10;
            }
            if (Cards[i].substring(0, 1).equals("В")) {
                Ranks[i] = 11;
                Points[i] = 10;
            }
            if (Cards[i].substring(0, 1).equals("Д")) {
                Ranks[i] = 12;
                Points[i] = 10;
            }
            if (Cards[i].substring(0, 1).equals("К")) {
                Ranks[i] = 13;
                Points[i] = 10;
            }
        }
        // Every slot starts as "##" with rank and points 99. Slots the sort below leaves unfilled
        // therefore stay recognisable, and "##" is excluded from the point sum and from the
        // unmatched list.
        for (i = 1; i <= 11; i++) {
            BestRound[i] = "##";
            BestRanks[i] = 99;
            BestPoints[i] = 99;
        }

        // order the cards by rank, and within one rank by suit
        int m = 1;
        // A card is copied only if its rank is 1..13 and its second character is one of the four
        // suit letters tested; any other card is dropped and its slot stays "##". Because the
        // position loop sits inside the rank loop, cards of equal rank come out in input order.
        // Each card matches at most one suit test, so it is copied at most once and m never passes
        // 12.
        for (int rank = 1; rank <= 13; rank++) {
            for (int j = 1; j <= 11; j++) {
                // The single & evaluates substring(1, 2) even when the rank does not match, so
                // every entry of Cards needs at least two characters.
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("ч")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("б")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("к")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("п")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
            }
        }

        // Identity order with no flags: if no grouping beats the plain sum, the hand comes back in
        // sorted order with every flag 0.
        for (i = 1; i <= 11; i++) {
            BestVar[i] = (byte) i;
        }
        for (i = 1; i <= 11; i++) {
            Comb[i] = false;
        }

        // Example: cards worth 1, 5, 10, 10 and seven cards worth 3 give Sum = 26 + 21 = 47.
        int Sum = 0;
        for (i = 1; i <= 11; i++) {
            if (!BestRound[i].equals("##")) {
                Sum = Sum + BestPoints[i];
            }
        }
        // Every later comparison is a strict less-than. Among arrangements leaving equal points,
        // the first one found is kept, so the search order decides ties: five-card groups first,
        // then four, then three.
        int BestSum = Sum;
        // Survives into TestJin only when no grouping lowered the sum.
        String Test = "No";
        int n = 11;
        int k = 5;
        // n is the number of positions and k the group size. The search reads CA5 rows 0..Cnt5-1.
        int Cnt5 = C(n, k);
        int Step;
        int start;

        // For each Step, MakeBlock5 is called repeatedly with the value it returned last time
        // until that value drops to 1 or below. These loops run before the search that reads the
        // CA tables.
        for (Step = 1; Step <= k; Step++) {
            start = Cnt5 + 1;
            while (start > 1) {
                start = MakeBlock5(start, Step, n, k);
            }
        }

        n = 11;
        k = 4;
        int Cnt4 = C(n, k);

        for (Step = 1; Step <= k; Step++) {
            start = Cnt4 + 1;
            while (start > 1) {
                start = MakeBlock4(start, Step, n, k);
            }
        }

        n = 11;
        k = 3;
        int Cnt3 = C(n, k);

        for (Step = 1; Step <= k; Step++) {
            start = Cnt3 + 1;
            while (start > 1) {
                start = MakeBlock3(start, Step, n, k);
            }
        }

        // search the melds that leave the lowest sum of unmatched points, starting with a run of five
        for (int i5 = 1; i5 <= Cnt5; i5++) {
            // A five-card group is accepted only as a run: rank rises by exactly one along the
            // listed positions, and every card shares the first card's suit. Example: ranks 3, 4,
            // 5, 6, 7 in one suit pass; 3, 4, 5, 7, 8 fails at the step from 5 to 7. Rank 1 is
            // never one above 13, so a run cannot wrap from 13 back to 1.
            boolean run1 = (BestRanks[CA5[i5 - 1][1]] == BestRanks[CA5[i5 - 1][2]] - 1);
            // The single & still runs every substring call after a failed test, so each listed
            // slot must hold at least two characters; "##" meets this.
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][2]].substring(1, 2));
            run1 = run1 & (BestRanks[CA5[i5 - 1][2]] == BestRanks[CA5[i5 - 1][3]] - 1);
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][3]].substring(1, 2));
            run1 = run1 & (BestRanks[CA5[i5 - 1][3]] == BestRanks[CA5[i5 - 1][4]] - 1);
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][4]].substring(1, 2));
            run1 = run1 & (BestRanks[CA5[i5 - 1][4]] == BestRanks[CA5[i5 - 1][5]] - 1);
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][5]].substring(1, 2));

            // Both orders of a pair of runs are visited. The second gives the same Left and is
            // rejected by the strict comparison.
            if (run1) {
                for (int j5 = 1; j5 <= Cnt5; j5++) {
                    // The two groups must share no position, so one card is never counted in two
                    // melds; all 25 pairs of slots are compared.
                    boolean apart12 = (CA5[i5 - 1][1] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][5]);

                    if (apart12) {
                        // The second five-card group also has to be a run; five cards of one rank
                        // cannot occur with four suit letters.
                        boolean run2 = (BestRanks[CA5[j5 - 1][1]] == BestRanks[CA5[j5 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA5[j5 - 1][2]] == BestRanks[CA5[j5 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][3]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA5[j5 - 1][3]] == BestRanks[CA5[j5 - 1][4]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][4]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA5[j5 - 1][4]] == BestRanks[CA5[j5 - 1][5]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][5]].substring(1, 2));
                        if (run2) {
                            // Points of every card outside both groups. Example: Sum 47 with runs
                            // worth 15 and 30 leaves 2 for the one leftover card.
                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA5[j5 - 1][1]] - BestPoints[CA5[j5 - 1][2]] - BestPoints[CA5[j5 - 1][3]] - BestPoints[CA5[j5 - 1][4]] - BestPoints[CA5[j5 - 1][5]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                // k is reused as the write cursor into BestVar. Unmatched
                                // positions go first with Comb false, then the group positions
                                // with Comb true, group by group in listed order.
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA5[i5 - 1][1]);
                                    free = free & (j != CA5[i5 - 1][2]);
                                    free = free & (j != CA5[i5 - 1][3]);
                                    free = free & (j != CA5[i5 - 1][4]);
                                    free = free & (j != CA5[i5 - 1][5]);
                                    free = free & (j != CA5[j5 - 1][1]);
                                    free = free & (j != CA5[j5 - 1][2]);
                                    free = free & (j != CA5[j5 - 1][3]);
                                    free = free & (j != CA5[j5 - 1][4]);
                                    free = free & (j != CA5[j5 - 1][5]);

                                    // "##" slots are skipped so that empty positions are never
                                    // listed as unmatched cards.
                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                // Melded positions start right after the last unmatched one. With
                                // all eleven slots filled, the ten run cards occupy
                                // BestVar[2..11].
                                BestVar[k] = CA5[i5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][5];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][5];
                                Comb[k] = true;

                                // Test lists group sizes in order, and the digits sum to the
                                // eleven cards. "551" means two five-card runs and one leftover
                                // card.
                                Test = "551";
                                // Both lists are cleared before the MakeToDed calls, so entries
                                // from an earlier, worse arrangement do not remain.
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                // The first argument steps by two per group (1, 3, 5). Five- and
                                // four-card groups pass only their first card; three-card groups
                                // pass all three cards.
                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                MakeToDed5((byte) 3, BestRound[CA5[j5 - 1][1]]);
                            }
                        }
                    }
                }

                // A five-card run plus a disjoint four-card group. The four-card group may be a
                // run, or four cards of equal rank.
                for (int i4 = 1; i4 <= Cnt4; i4++) {
                    boolean apart12 = (CA5[i5 - 1][1] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][4]);

                    if (apart12) {
                        // The equal-rank test compares ranks only and ignores suit.
                        boolean set2 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]]);
                        set2 = set2 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][3]]);
                        set2 = set2 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][4]]);
                        boolean run2 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[i4 - 1][2]] == BestRanks[CA4[i4 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][3]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[i4 - 1][3]] == BestRanks[CA4[i4 - 1][4]] - 1);
                        run2 = run2 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][4]].substring(1, 2));
                        if (run2 | set2) {
                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA5[i5 - 1][1]);
                                    free = free & (j != CA5[i5 - 1][2]);
                                    free = free & (j != CA5[i5 - 1][3]);
                                    free = free & (j != CA5[i5 - 1][4]);
                                    free = free & (j != CA5[i5 - 1][5]);
                                    free = free & (j != CA4[i4 - 1][1]);
                                    free = free & (j != CA4[i4 - 1][2]);
                                    free = free & (j != CA4[i4 - 1][3]);
                                    free = free & (j != CA4[i4 - 1][4]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA5[i5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][5];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][4];
                                Comb[k] = true;

                                // One five, one four and two leftovers: 5 + 4 + 1 + 1 = 11.
                                Test = "5411";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                MakeToDed4((byte) 3, BestRound[CA4[i4 - 1][1]]);
                            }
                        }
                    }
                }

                // A five-card run with a three-card group, with or without a second three-card
                // group. Both shapes are compared for every accepted first three-card group.
                for (int i3 = 1; i3 <= Cnt3; i3++) {
                    boolean apart12 = (CA5[i5 - 1][1] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA3[i3 - 1][3]);
                    if (apart12) {
                        boolean set2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
                        set2 = set2 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
                        boolean run2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
                        if (run2 | set2) {
                            // The second three-card group must avoid the five-card run (apart13)
                            // and the first three-card group (apart23).
                            for (int j3 = 1; j3 <= Cnt3; j3++) {
                                boolean apart13 = (CA5[i5 - 1][1] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][1] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][1] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][2] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][2] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][2] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][3] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][3] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][3] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][4] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][4] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][4] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][5] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][5] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][5] != CA3[j3 - 1][3]);
                                if (apart13) {
                                    boolean apart23 = (CA3[i3 - 1][1] != CA3[j3 - 1][1]);
                                    apart23 = apart23 & (CA3[i3 - 1][1] != CA3[j3 - 1][2]);
                                    apart23 = apart23 & (CA3[i3 - 1][1] != CA3[j3 - 1][3]);
                                    apart23 = apart23 & (CA3[i3 - 1][2] != CA3[j3 - 1][1]);
                                    apart23 = apart23 & (CA3[i3 - 1][2] != CA3[j3 - 1][2]);
                                    apart23 = apart23 & (CA3[i3 - 1][2] != CA3[j3 - 1][3]);
                                    apart23 = apart23 & (CA3[i3 - 1][3] != CA3[j3 - 1][1]);
                                    apart23 = apart23 & (CA3[i3 - 1][3] != CA3[j3 - 1][2]);
                                    apart23 = apart23 & (CA3[i3 - 1][3] != CA3[j3 - 1][3]);
                                    if (apart23) {
                                        boolean set3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[j3 - 1][2]] == BestRanks[CA3[j3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            // 5 + 3 + 3 covers all eleven positions, so with every
                                            // slot filled this Left is 0.
                                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA5[i5 - 1][1]);
                                                    free = free & (j != CA5[i5 - 1][2]);
                                                    free = free & (j != CA5[i5 - 1][3]);
                                                    free = free & (j != CA5[i5 - 1][4]);
                                                    free = free & (j != CA5[i5 - 1][5]);
                                                    free = free & (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);
                                                    free = free & (j != CA3[j3 - 1][1]);
                                                    free = free & (j != CA3[j3 - 1][2]);
                                                    free = free & (j != CA3[j3 - 1][3]);

                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA5[i5 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][5];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][3];
                                                Comb[k] = true;

                                                // All eleven cards are melded: 5 + 3 + 3.
                                                Test = "533";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // Evaluated after the second-group loop whether or not that loop found
                            // anything. The five plus three arrangement replaces the current best
                            // only if it is strictly lower.
                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA5[i5 - 1][1]);
                                    free = free & (j != CA5[i5 - 1][2]);
                                    free = free & (j != CA5[i5 - 1][3]);
                                    free = free & (j != CA5[i5 - 1][4]);
                                    free = free & (j != CA5[i5 - 1][5]);
                                    free = free & (j != CA3[i3 - 1][1]);
                                    free = free & (j != CA3[i3 - 1][2]);
                                    free = free & (j != CA3[i3 - 1][3]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA5[i5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][5];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][3];
                                Comb[k] = true;

                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                            }
                        }
                    }
                }
                // The run alone, leaving six cards unmatched. It is tried after its combinations
                // with other groups, which remove more points, so it wins only when none of them
                // improved on the current best.
                int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]];
                if (Left < BestSum) {
                    BestSum = Left;
                    k = 1;
                    for (int j = 1; j <= 11; j++) {
                        boolean free = (j != CA5[i5 - 1][1]);
                        free = free & (j != CA5[i5 - 1][2]);
                        free = free & (j != CA5[i5 - 1][3]);
                        free = free & (j != CA5[i5 - 1][4]);
                        free = free & (j != CA5[i5 - 1][5]);
                        if (!BestRound[j].equals("##") & free) {
                            BestVar[k] = (byte) j;
                            Comb[k] = false;
                            k++;
                        }
                    }
                    BestVar[k] = CA5[i5 - 1][1];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][2];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][3];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][4];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][5];
                    Comb[k] = true;

                    // One five and six leftovers: 5 + 6 × 1 = 11.
                    Test = "5111111";
                    for (k = 1; k <= 6; k++) {
                        ToDedwood1[k] = "##";
                    }
                    for (k = 1; k <= 6; k++) {
                        ToDedwood2[k] = "##";
                    }
                    MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                }
            }
        }

        // melds starting with a block of four: a run or four of one rank
        for (int i4 = 1; i4 <= Cnt4; i4++) {
            // Four-card groups are accepted either as runs under the same rules as above, or as
            // four cards of equal rank in any suits.
            boolean set1 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]]);
            set1 = set1 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][3]]);
            set1 = set1 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][4]]);
            boolean run1 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]] - 1);
            run1 = run1 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][2]].substring(1, 2));
            run1 = run1 & (BestRanks[CA4[i4 - 1][2]] == BestRanks[CA4[i4 - 1][3]] - 1);
            run1 = run1 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][3]].substring(1, 2));
            run1 = run1 & (BestRanks[CA4[i4 - 1][3]] == BestRanks[CA4[i4 - 1][4]] - 1);
            run1 = run1 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][4]].substring(1, 2));

            if (run1 | set1) {
                // Pairs two disjoint four-card groups, then optionally adds a three-card group
                // disjoint from both.
                for (int j4 = 1; j4 <= Cnt4; j4++) {
                    boolean apart12 = (CA4[i4 - 1][1] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA4[j4 - 1][4]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][4]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][4]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][4]);

                    if (apart12) {
                        boolean set2 = (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][2]]);
                        set2 = set2 & (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][3]]);
                        set2 = set2 & (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][4]]);
                        boolean run2 = (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA4[j4 - 1][1]].substring(1, 2).equals(BestRound[CA4[j4 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[j4 - 1][2]] == BestRanks[CA4[j4 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA4[j4 - 1][1]].substring(1, 2).equals(BestRound[CA4[j4 - 1][3]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[j4 - 1][3]] == BestRanks[CA4[j4 - 1][4]] - 1);
                        run2 = run2 & BestRound[CA4[j4 - 1][1]].substring(1, 2).equals(BestRound[CA4[j4 - 1][4]].substring(1, 2));
                        if (run2 | set2) {
                            for (int i3 = 1; i3 <= Cnt3; i3++) {
                                // apart23 checks the three-card group against the second four-card
                                // group; apart13 checks it against the first.
                                boolean apart23 = (CA3[i3 - 1][1] != CA4[j4 - 1][1]);
                                apart23 = apart23 & (CA3[i3 - 1][1] != CA4[j4 - 1][2]);
                                apart23 = apart23 & (CA3[i3 - 1][1] != CA4[j4 - 1][3]);
                                apart23 = apart23 & (CA3[i3 - 1][1] != CA4[j4 - 1][4]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][1]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][2]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][3]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][4]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][1]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][2]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][3]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][4]);
                                if (apart23) {
                                    boolean apart13 = (CA3[i3 - 1][1] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[i3 - 1][1] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[i3 - 1][1] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[i3 - 1][1] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][4]);
                                    if (apart13) {
                                        boolean set3 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            // 4 + 4 + 3 covers all eleven positions, so with every
                                            // slot filled Left is 0.
                                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA4[j4 - 1][1]] - BestPoints[CA4[j4 - 1][2]] - BestPoints[CA4[j4 - 1][3]] - BestPoints[CA4[j4 - 1][4]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA4[i4 - 1][1]);
                                                    free = free & (j != CA4[i4 - 1][2]);
                                                    free = free & (j != CA4[i4 - 1][3]);
                                                    free = free & (j != CA4[i4 - 1][4]);
                                                    free = free & (j != CA4[j4 - 1][1]);
                                                    free = free & (j != CA4[j4 - 1][2]);
                                                    free = free & (j != CA4[j4 - 1][3]);
                                                    free = free & (j != CA4[j4 - 1][4]);
                                                    free = free & (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);

                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA4[i4 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;

                                                // Two fours and a three: 4 + 4 + 3 = 11.
                                                Test = "443";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                                MakeToDed4((byte) 3, BestRound[CA4[j4 - 1][1]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // The two four-card groups alone, leaving three cards: "44111".
                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA4[j4 - 1][1]] - BestPoints[CA4[j4 - 1][2]] - BestPoints[CA4[j4 - 1][3]] - BestPoints[CA4[j4 - 1][4]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA4[i4 - 1][1]);
                                    free = free & (j != CA4[i4 - 1][2]);
                                    free = free & (j != CA4[i4 - 1][3]);
                                    free = free & (j != CA4[i4 - 1][4]);
                                    free = free & (j != CA4[j4 - 1][1]);
                                    free = free & (j != CA4[j4 - 1][2]);
                                    free = free & (j != CA4[j4 - 1][3]);
                                    free = free & (j != CA4[j4 - 1][4]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA4[i4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][4];
                                Comb[k] = true;

                                Test = "44111";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                MakeToDed4((byte) 3, BestRound[CA4[j4 - 1][1]]);
                            }
                        }
                    }
                }

                // A four-card group with one or two disjoint three-card groups, giving "4331" or
                // "431111".
                for (int i3 = 1; i3 <= Cnt3; i3++) {
                    boolean apart12 = (CA4[i4 - 1][1] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA3[i3 - 1][3]);
                    if (apart12) {
                        boolean set2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
                        set2 = set2 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
                        boolean run2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
                        if (run2 | set2) {
                            for (int j3 = 1; j3 <= Cnt3; j3++) {
                                boolean apart23 = (CA3[j3 - 1][1] != CA3[i3 - 1][1]);
                                apart23 = apart23 & (CA3[j3 - 1][1] != CA3[i3 - 1][2]);
                                apart23 = apart23 & (CA3[j3 - 1][1] != CA3[i3 - 1][3]);
                                apart23 = apart23 & (CA3[j3 - 1][2] != CA3[i3 - 1][1]);
                                apart23 = apart23 & (CA3[j3 - 1][2] != CA3[i3 - 1][2]);
                                apart23 = apart23 & (CA3[j3 - 1][2] != CA3[i3 - 1][3]);
                                apart23 = apart23 & (CA3[j3 - 1][3] != CA3[i3 - 1][1]);
                                apart23 = apart23 & (CA3[j3 - 1][3] != CA3[i3 - 1][2]);
                                apart23 = apart23 & (CA3[j3 - 1][3] != CA3[i3 - 1][3]);
                                if (apart23) {
                                    boolean apart13 = (CA3[j3 - 1][1] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[j3 - 1][1] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[j3 - 1][1] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[j3 - 1][1] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][4]);
                                    if (apart13) {
                                        boolean set3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[j3 - 1][2]] == BestRanks[CA3[j3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA4[i4 - 1][1]);
                                                    free = free & (j != CA4[i4 - 1][2]);
                                                    free = free & (j != CA4[i4 - 1][3]);
                                                    free = free & (j != CA4[i4 - 1][4]);
                                                    free = free & (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);
                                                    free = free & (j != CA3[j3 - 1][1]);
                                                    free = free & (j != CA3[j3 - 1][2]);
                                                    free = free & (j != CA3[j3 - 1][3]);

                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA4[i4 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][3];
                                                Comb[k] = true;

                                                Test = "4331";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // The four plus one three arrangement, evaluated after the loop over
                            // second three-card groups. It replaces the current best only if
                            // strictly lower.
                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA4[i4 - 1][1]);
                                    free = free & (j != CA4[i4 - 1][2]);
                                    free = free & (j != CA4[i4 - 1][3]);
                                    free = free & (j != CA4[i4 - 1][4]);
                                    free = free & (j != CA3[i3 - 1][1]);
                                    free = free & (j != CA3[i3 - 1][2]);
                                    free = free & (j != CA3[i3 - 1][3]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA4[i4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][3];
                                Comb[k] = true;

                                Test = "431111";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                            }
                        }
                    }
                }
                // The four-card group alone: "41111111" is 4 + 7 × 1 = 11.
                int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]];
                if (Left < BestSum) {
                    BestSum = Left;
                    k = 1;
                    for (int j = 1; j <= 11; j++) {
                        boolean free = (j != CA4[i4 - 1][1]);
                        free = free & (j != CA4[i4 - 1][2]);
                        free = free & (j != CA4[i4 - 1][3]);
                        free = free & (j != CA4[i4 - 1][4]);

                        if (!BestRound[j].equals("##") & free) {
                            BestVar[k] = (byte) j;
                            Comb[k] = false;
                            k++;
                        }
                    }
                    BestVar[k] = CA4[i4 - 1][1];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA4[i4 - 1][2];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA4[i4 - 1][3];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA4[i4 - 1][4];
                    Comb[k] = true;

                    Test = "41111111";
                    for (k = 1; k <= 6; k++) {
                        ToDedwood1[k] = "##";
                    }
                    for (k = 1; k <= 6; k++) {
                        ToDedwood2[k] = "##";
                    }
                    MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                }
            }
        }

        // melds made only of blocks of three
        for (int i3 = 1; i3 <= Cnt3; i3++) {
            // Example: three cards of rank 7 in any suits pass the equal-rank test. Ranks 7, 8, 9
            // pass the run test only if all three share the first card's suit and are listed in
            // that order.
            boolean set1 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
            set1 = set1 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
            boolean run1 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
            run1 = run1 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
            run1 = run1 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
            run1 = run1 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
            if (run1 | set1) {
                for (int j3 = 1; j3 <= Cnt3; j3++) {
                    boolean apart12 = (CA3[i3 - 1][1] != CA3[j3 - 1][1]);
                    apart12 = apart12 & (CA3[i3 - 1][1] != CA3[j3 - 1][2]);
                    apart12 = apart12 & (CA3[i3 - 1][1] != CA3[j3 - 1][3]);
                    apart12 = apart12 & (CA3[i3 - 1][2] != CA3[j3 - 1][1]);
                    apart12 = apart12 & (CA3[i3 - 1][2] != CA3[j3 - 1][2]);
                    apart12 = apart12 & (CA3[i3 - 1][2] != CA3[j3 - 1][3]);
                    apart12 = apart12 & (CA3[i3 - 1][3] != CA3[j3 - 1][1]);
                    apart12 = apart12 & (CA3[i3 - 1][3] != CA3[j3 - 1][2]);
                    apart12 = apart12 & (CA3[i3 - 1][3] != CA3[j3 - 1][3]);
                    if (apart12) {
                        boolean set2 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]]);
                        set2 = set2 & (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][3]]);
                        boolean run2 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA3[j3 - 1][2]] == BestRanks[CA3[j3 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][3]].substring(1, 2));
                        if (run2 | set2) {
                            // Three pairwise disjoint three-card groups leave two cards: "33311".
                            for (int k3 = 1; k3 <= Cnt3; k3++) {
                                boolean apart23 = (CA3[k3 - 1][1] != CA3[j3 - 1][1]);
                                apart23 = apart23 & (CA3[k3 - 1][1] != CA3[j3 - 1][2]);
                                apart23 = apart23 & (CA3[k3 - 1][1] != CA3[j3 - 1][3]);
                                apart23 = apart23 & (CA3[k3 - 1][2] != CA3[j3 - 1][1]);
                                apart23 = apart23 & (CA3[k3 - 1][2] != CA3[j3 - 1][2]);
                                apart23 = apart23 & (CA3[k3 - 1][2] != CA3[j3 - 1][3]);
                                apart23 = apart23 & (CA3[k3 - 1][3] != CA3[j3 - 1][1]);
                                apart23 = apart23 & (CA3[k3 - 1][3] != CA3[j3 - 1][2]);
                                apart23 = apart23 & (CA3[k3 - 1][3] != CA3[j3 - 1][3]);
                                if (apart23) {
                                    boolean apart13 = (CA3[k3 - 1][1] != CA3[i3 - 1][1]);
                                    apart13 = apart13 & (CA3[k3 - 1][1] != CA3[i3 - 1][2]);
                                    apart13 = apart13 & (CA3[k3 - 1][1] != CA3[i3 - 1][3]);
                                    apart13 = apart13 & (CA3[k3 - 1][2] != CA3[i3 - 1][1]);
                                    apart13 = apart13 & (CA3[k3 - 1][2] != CA3[i3 - 1][2]);
                                    apart13 = apart13 & (CA3[k3 - 1][2] != CA3[i3 - 1][3]);
                                    apart13 = apart13 & (CA3[k3 - 1][3] != CA3[i3 - 1][1]);
                                    apart13 = apart13 & (CA3[k3 - 1][3] != CA3[i3 - 1][2]);
                                    apart13 = apart13 & (CA3[k3 - 1][3] != CA3[i3 - 1][3]);
                                    if (apart13) {
                                        boolean set3 = (BestRanks[CA3[k3 - 1][1]] == BestRanks[CA3[k3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[k3 - 1][1]] == BestRanks[CA3[k3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[k3 - 1][1]] == BestRanks[CA3[k3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[k3 - 1][1]].substring(1, 2).equals(BestRound[CA3[k3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[k3 - 1][2]] == BestRanks[CA3[k3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[k3 - 1][1]].substring(1, 2).equals(BestRound[CA3[k3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            // Example: Sum 47 with groups worth 6, 9 and 24 leaves
                                            // 8 for the two leftover cards.
                                            int Left = Sum - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]] - BestPoints[CA3[k3 - 1][1]] - BestPoints[CA3[k3 - 1][2]] - BestPoints[CA3[k3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);
                                                    free = free & (j != CA3[j3 - 1][1]);
                                                    free = free & (j != CA3[j3 - 1][2]);
                                                    free = free & (j != CA3[j3 - 1][3]);
                                                    free = free & (j != CA3[k3 - 1][1]);
                                                    free = free & (j != CA3[k3 - 1][2]);
                                                    free = free & (j != CA3[k3 - 1][3]);
                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[k3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[k3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[k3 - 1][3];
                                                Comb[k] = true;

                                                Test = "33311";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed3((byte) 1, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                                MakeToDed3((byte) 3, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[k3 - 1][1]], BestRound[CA3[k3 - 1][2]], BestRound[CA3[k3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // Two three-card groups alone, leaving five cards: "3311111".
                            int Left = Sum - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA3[i3 - 1][1]);
                                    free = free & (j != CA3[i3 - 1][2]);
                                    free = free & (j != CA3[i3 - 1][3]);
                                    free = free & (j != CA3[j3 - 1][1]);
                                    free = free & (j != CA3[j3 - 1][2]);
                                    free = free & (j != CA3[j3 - 1][3]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA3[i3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[j3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[j3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[j3 - 1][3];
                                Comb[k] = true;

                                Test = "3311111";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed3((byte) 1, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                MakeToDed3((byte) 3, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                            }
                        }
                    }
                }
                // One three-card group alone, leaving eight cards: "311111111".
                int Left = Sum - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                if (Left < BestSum) {
                    BestSum = Left;
                    k = 1;
                    for (int j = 1; j <= 11; j++) {
                        boolean free = (j != CA3[i3 - 1][1]);
                        free = free & (j != CA3[i3 - 1][2]);
                        free = free & (j != CA3[i3 - 1][3]);

                        if (!BestRound[j].equals("##") & free) {
                            BestVar[k] = (byte) j;
                            Comb[k] = false;
                            k++;
                        }
                    }
                    BestVar[k] = CA3[i3 - 1][1];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA3[i3 - 1][2];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA3[i3 - 1][3];
                    Comb[k] = true;

                    Test = "311111111";
                    for (k = 1; k <= 6; k++) {
                        ToDedwood1[k] = "##";
                    }
                    for (k = 1; k <= 6; k++) {
                        ToDedwood2[k] = "##";
                    }
                    MakeToDed3((byte) 1, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                }
            }
        }

        // Gathered through BestVar from the sorted copy, because BestVar holds positions in the
        // sorted order, not in the caller's original order.
        for (i = 1; i <= 11; i++) {
            TempCards[i] = BestRound[BestVar[i]];
            TempRanks[i] = BestRanks[BestVar[i]];
            TempPoints[i] = BestPoints[BestVar[i]];
        }

        // The caller's four arrays are overwritten in place with the chosen order. Flags gets 1
        // for melded cards and 0 for the rest.
        for (i = 1; i <= 11; i++) {
            Cards[i] = TempCards[i];
            Ranks[i] = TempRanks[i];
            Points[i] = TempPoints[i];
            if (Comb[i]) {
                Flags[i] = 1;
            } else {
                Flags[i] = 0;
            }
        }

        // The result gets its own arrays, so later writes to the caller's arrays do not change it.
        TCardsGin result = new TCardsGin();
        result.CaI = new String[12];
        result.CaJ = new byte[12];
        result.CaK = new byte[12];
        result.CaL = new byte[12];
        result.KolC = 0;
        for (i = 1; i <= 11; i++) {
            result.CaI[i] = Cards[i];
            result.CaJ[i] = Ranks[i];
            result.CaK[i] = Points[i];
            result.CaL[i] = Flags[i];
        }
        // A static field shared by every caller and replaced on each call, like ToDedwood1,
        // ToDedwood2 and the CA tables.
        TestJin = Test;
        return result;
    }

    /**
     * Decides whether NewCard is worth taking. Returns 1 when placing it in slot 11 and rerunning
     * PorydokJin raises the number of melded cards, otherwise 2. The caller's arrays are copied
     * first and left as they were.
     */
    public static final byte IntTake(String[] Cards, byte[] Ranks, byte[] Points, byte[] Flags, String NewCard) {
        byte Result = 2;
        byte i, Level;
        int k = 0;
        byte Ch;
        boolean flag;
        // Level counts slots that hold a card other than "#" and are flagged 1 in the current
        // hand.
        for (i = 1; i <= 11; i++) {
            flag = (!Cards[i].equals("#"));
            flag = flag & (Flags[i] == 1);
            if (flag) {
                k++;
            }
        }
        Level = (byte) k;
        String[] TempCards = new String[12];
        byte[] TempRanks = new byte[12];
        byte[] TempPoints = new byte[12];
        byte[] TempFlags = new byte[12];

        // PorydokJin writes its reordering back into the arrays it receives. These copies keep the
        // caller's hand from being changed.
        for (i = 1; i <= 11; i++) {
            TempCards[i] = Cards[i];
            TempRanks[i] = Ranks[i];
            TempPoints[i] = Points[i];
            TempFlags[i] = Flags[i];
        }

        // The candidate replaces whatever card was in slot 11. That slot's rank and points still
        // belong to the old card until PorydokJin recomputes them from the new card's first
        // character.
        TempCards[11] = NewCard;

        TCardsGin result = new TCardsGin();
        result.CaI = new String[12];
        result.CaJ = new byte[12];
        result.CaK = new byte[12];
        result.CaL = new byte[12];
        result.KolC = 0;
        // PorydokJin's own result replaces the object built just above.
        result = PorydokJin(TempCards, TempRanks, TempPoints, TempFlags);

        for (i = 1; i <= 11; i++) {
            TempCards[i] = result.CaI[i];
            TempRanks[i] = result.CaJ[i];
            TempPoints[i] = result.CaK[i];
            TempFlags[i] = result.CaL[i];
        }
        // Recounted on the rearranged hand, using the same rule as Level.
        k = 0;
        for (i = 1; i <= 11; i++) {
            flag = (!TempCards[i].equals("#"));
            flag = flag & (TempFlags[i] == 1);
            if (flag) {
                k++;
            }
        }

        Ch = (byte) k;
        // Strictly more melded cards is required; an equal count returns 2. Example: 6 melded
        // before and 9 after returns 1.
        if (Ch > Level) {
            Result = 1;
        }
        return Result;
    }

}
