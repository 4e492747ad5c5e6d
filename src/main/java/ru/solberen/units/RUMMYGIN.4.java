package ru.solberen.units;

/**
 * Cards are handled as two-character names: the first character is the rank and the second the
 * suit, with "##" marking an empty slot. The rank order the checks walk is Т 2 3 4 5 6 7 8 9 1 В Д
 * К, so "1" follows 9.
 */
public class RUMMYGIN {

    /**
     * Parallel arrays sized 12 and used at indexes 1..11; IntPuts copies CaI, CaJ, CaK and CaL
     * back into the caller's arrays slot by slot.
     */
    public static class TCardsGin {
        public String[] CaI;
        public byte[] CaJ;
        public byte[] CaK;
        public byte[] CaL;
        public byte KolC;
    }

    /**
     * Returns the 1-based slot of the chosen card, or 0 if none qualifies. All four card arrays
     * need at least 12 entries and knownCards at least 37, and every card name must be at least
     * two characters long or substring throws. The caller's four arrays are overwritten with the
     * order PorydokJin returns.
     */
    public static final byte IntPuts(String[] cardNames, byte[] cardRanks, byte[] cardPoints, byte[] cardFlags, String[] knownCards) {
        // Slot 0 of every local array is unused; loops run 1..11 for the hand and 1..36 for the
        // card lists.
        String[] hand = new String[37];
        String[] realCards = new String[37];
        boolean[] isGin = new boolean[12];
        // shared between cards and checks, never reset
        boolean inCB1 = false;
        boolean inCB2 = false;
        boolean[] has1 = new boolean[12];
        boolean[] has2 = new boolean[12];
        boolean[] has3 = new boolean[12];
        boolean[] has4 = new boolean[12];
        byte[] need1 = new byte[12];
        byte[] need2 = new byte[12];
        byte[] need3 = new byte[12];
        byte[] need4 = new byte[12];
        String sym0 = "";
        String sym1 = "";
        String symm1 = "";
        String symp1 = "";
        TCardsGin PH = new TCardsGin();
        PH.CaI = new String[12];
        PH.CaJ = new byte[12];
        PH.CaK = new byte[12];
        PH.CaL = new byte[12];
        PH.KolC = 0;

        // Everything after this line indexes the reordered arrays, so the returned slot refers to
        // the new order, not the one passed in.
        PH = PorydokJin(cardNames, cardRanks, cardPoints, cardFlags);
        for (int i = 1; i <= 11; i++) {
            cardNames[i] = PH.CaI[i];
            cardRanks[i] = PH.CaJ[i];
            cardPoints[i] = PH.CaK[i];
            cardFlags[i] = PH.CaL[i];
        }

        // Only a flag of exactly 1 counts; any other value leaves the card in the unflagged group.
        for (int i = 1; i <= 11; i++) {
            isGin[i] = false;
            if (cardFlags[i] == 1) isGin[i] = true;
        }
        // Filling with "##" keeps substring and equals valid on slots that hold no card.
        for (int i = 1; i <= 36; i++) {
            hand[i] = "##";
        }
        for (int i = 1; i <= 36; i++) {
            realCards[i] = "##";
        }
        // Slots keep their index, so hand and realCards are sparse: a card sits at the same i it
        // has in cardNames.
        for (int i = 1; i <= 11; i++) {
            if (!(cardNames[i].equals("##")) & isGin[i]) hand[i] = cardNames[i];
        }
        for (int i = 1; i <= 11; i++) {
            if (!(cardNames[i].equals("##")) & !(isGin[i])) realCards[i] = cardNames[i];
        }
        // For each unflagged card, four kinds of partial group are scored. hasN records that the
        // group exists, and needN records how much is still unresolved; 0 is the best score.
        for (int i = 1; i <= 11; i++) {
            if (!(cardNames[i].equals("##"))) {
                if (!(isGin[i])) {
                    String sym = cardNames[i].substring(0, 1);
                    String sym2 = cardNames[i].substring(1, 2);
                    // Same-rank group: KoInNabor must return exactly 2 for this rank over the
                    // unflagged cards.
                    has1[i] = KoInNabor(11, sym, realCards) == 2;
                    // For example, with one more card of this rank in hand and one in knownCards,
                    // 2 - 1 - 1 = 0. Larger counts make the byte negative.
                    if (has1[i]) need1[i] = (byte) (2 - KoInNabor(11, sym, hand) - KoInNabor(36, sym, knownCards));
                    else need1[i] = 0;
                    has2[i] = false;
                    // Adjacent-rank pairs in the same suit, where each card is scored by the two
                    // cards that would extend the pair at either end. A rank with both neighbours
                    // present is checked twice, and the later check's IsInCB results are the ones
                    // kept.
                    if (sym.equals("2")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("Т" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "2";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("Т" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("К" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("Д")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("К" + sym2, realCards, knownCards);
                        }
                    }
                    // need2 is the number of the two extending cards for which IsInCB returned
                    // false: both true gives 0, one gives 1, neither gives 2.
                    if (has2[i]) {
                        if (inCB1 & inCB2) need2[i] = 0;
                        if (!(inCB1) & inCB2) need2[i] = 1;
                        if (!(inCB2) & inCB1) need2[i] = 1;
                        if (!(inCB2) & !(inCB1)) need2[i] = 2;
                    }
                    // Pairs at the ends of the rank order (Д–К and Т–2) can be extended on one
                    // side only. Each branch sets just one of inCB1/inCB2, so the other keeps
                    // whatever an earlier check left in it.
                    has3[i] = false;
                    if (sym.equals("К")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has3[i] = true;
                            inCB1 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("Т")) {
                        sym1 = "2";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has3[i] = true;
                            inCB2 = IsInCB("3" + sym2, realCards, knownCards);
                        }
                    }
                    if (has3[i]) {
                        if (inCB1 & inCB2) need3[i] = 0;
                        if (!(inCB1) & inCB2) need3[i] = 1;
                        if (!(inCB2) & inCB1) need3[i] = 1;
                        if (!(inCB2) & !(inCB1)) need3[i] = 2;
                    }
                    // Same-suit pairs two ranks apart, scored only by the middle card that would
                    // join them. Т pairs with 3 through 2 and with Д through К, so this check
                    // wraps around the end of the order.
                    has4[i] = false;
                    if (sym.equals("Т")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("Т")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("К" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("2")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "Т";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "2";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "К";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("Д")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("К")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    // need4 is 0 when IsInCB reports the middle card and 1 otherwise.
                    if (has4[i]) {
                        if (inCB1) need4[i] = 0;
                        if (!(inCB1)) need4[i] = 1;
                    }
                }
            }
        }
        // Each pass below scans from slot 11 down and takes the first match, so among equal scores
        // the highest slot wins.
        byte Result = 0;
        for (int i = 11; i >= 1; i--) {
            if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                boolean have_cave = false;
                // A flag that is false imposes no condition, so an unflagged card with no partial
                // group at all passes this test and is picked first.
                boolean summ = (!has1[i] || need1[i] == 0)
                        & (!has2[i] || need2[i] == 0)
                        & (!has3[i] || need3[i] == 0)
                        & (!has4[i] || need4[i] == 0);
                if (summ) have_cave = true;
                if (have_cave) {
                    Result = (byte) i;
                    break;
                }
            }
        }
        if (Result == 0) {
            for (int i = 11; i >= 1; i--) {
                if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                    boolean have_cave = false;
                    // needN stays 0 whenever hasN is false, so this sum counts only the groups
                    // that were found.
                    int summ = need1[i] + need2[i] + need3[i] + need4[i];
                    if (summ == 1) have_cave = true;
                    if (have_cave) {
                        Result = (byte) i;
                        break;
                    }
                }
            }
        }
        if (Result == 0) {
            for (int i = 11; i >= 1; i--) {
                if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                    boolean have_cave = false;
                    int summ = need1[i] + need2[i] + need3[i] + need4[i];
                    if (summ == 2) have_cave = true;
                    if (have_cave) {
                        Result = (byte) i;
                        break;
                    }
                }
            }
        }
        // If every card left totals 3 or more, or has a negative need1, the earlier passes find
        // nothing and the highest-slot unflagged card is taken.
        if (Result == 0) {
            for (int i = 11; i >= 1; i--) {
                if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                    Result = (byte) i;
                    break;
                }
            }
        }
        // every card is melded: look for the start of a four-card set or run
        if (Result == 0) {
            // The check reads slots i..i+3, so i stops at 8 to keep i+3 within 11. It only finds
            // four matching cards when they sit in adjacent slots in this order.
            for (int i = 1; i <= 8; i++) {
                if (!(cardNames[i].equals("##"))) {
                    // Four equal first characters means four cards of one rank.
                    sym1 = hand[i].substring(0, 1);
                    sym0 = hand[i + 1].substring(0, 1);
                    symp1 = hand[i + 2].substring(0, 1);
                    symm1 = hand[i + 3].substring(0, 1);
                    if (sym1.equals(sym0) & sym1.equals(symp1) & sym1.equals(symm1)) {
                        Result = (byte) i;
                        break;
                    }
                    if (Result == 0) {
                        // Four equal second characters means one suit, and the rank test below
                        // then requires four consecutive ranks in ascending slot order, from
                        // Т-2-3-4 up to 1-В-Д-К.
                        sym1 = hand[i].substring(1, 2);
                        sym0 = hand[i + 1].substring(1, 2);
                        symp1 = hand[i + 2].substring(1, 2);
                        symm1 = hand[i + 3].substring(1, 2);
                        if (sym1.equals(sym0) & sym1.equals(symp1) & sym1.equals(symm1)) {
                            sym1 = hand[i].substring(0, 1);
                            sym0 = hand[i + 1].substring(0, 1);
                            symp1 = hand[i + 2].substring(0, 1);
                            symm1 = hand[i + 3].substring(0, 1);
                            if (sym1.equals("Т") & sym0.equals("2") & symp1.equals("3") & symm1.equals("4") | sym1.equals("2") & sym0.equals("3") & symp1.equals("4") & symm1.equals("5") | sym1.equals("3") & sym0.equals("4") & symp1.equals("5") & symm1.equals("6") | sym1.equals("4") & sym0.equals("5") & symp1.equals("6") & symm1.equals("7") | sym1.equals("5") & sym0.equals("6") & symp1.equals("7") & symm1.equals("8") | sym1.equals("6") & sym0.equals("7") & symp1.equals("8") & symm1.equals("9") | sym1.equals("7") & sym0.equals("8") & symp1.equals("9") & symm1.equals("1") | sym1.equals("8") & sym0.equals("9") & symp1.equals("1") & symm1.equals("В") | sym1.equals("9") & sym0.equals("1") & symp1.equals("В") & symm1.equals("Д") | sym1.equals("1") & sym0.equals("В") & symp1.equals("Д") & symm1.equals("К")) {
                                Result = (byte) i;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Stays 0 when no card was picked and no four-card group was found in consecutive slots.
        return Result;
    }
}
