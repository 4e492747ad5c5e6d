package ru.solberen.units;

public class RUMMYGIN {

    public static class TCardsGin {
        public String[] CaI;
        public byte[] CaJ;
        public byte[] CaK;
        public byte[] CaL;
        public byte KolC;
    }

    public static class TGinTouch {
        public boolean DoIt;
        public byte Pula;
        public String GSound = "";

    }

    public static boolean CanKnock;
    public static byte KolL;
    public static byte KolR;
    public static byte MaxDed;
    public static byte SellectN;
    public static byte SellectT;
    public static byte[][] cards_l;
    public static byte[] SellectC;
    public static boolean NadoClock;
    public static int LeftK_X;
    public static int RightK_X;
    public static int Knock_X;
    public static int Knock_Y;

    /**
     * Handles one touch; only Mode 1 acts. The result carries DoIt, false once some area took the
     * touch, and Pula unchanged.
     */
    public static final TGinTouch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
        TGinTouch Result = new TGinTouch();
        Result.GSound = "";
        if (Mode == 1) {
            if (CARDS.XX == 0 && DoIt && touchX > CARDS.xBtn7 && touchX < (CARDS.xBtn7 + CARDS.KnopL) && touchY > CARDS.yBtn7 && touchY < (CARDS.yBtn7 + CARDS.KnopH)) {
                // Clearing DoIt makes every later test in this call fail, so one touch triggers at
                // most one action.
                DoIt = false;
                CARDS.XX = CARDS.FHod;
                if (CARDS.XX == 1) {
                    NadoClock = true;
                }
            }
            if (CARDS.ZZ == 0 && DoIt && touchX > LeftK_X && touchX < (LeftK_X + WCard) && touchY > HKoloda(1, KolL) && touchY < (HKoloda(1, KolL) + HCard) && CARDS.XX == 2 && CARDS.YY == 1) {
                DoIt = false;
                CARDS.ZZ = 1;
            }
            if (CARDS.ZZ == 0 && DoIt && touchX > RightK_X && touchX < (RightK_X + WCard) && touchY > HKoloda(1, KolR) && touchY < (HKoloda(2, KolR) + HCard) && CARDS.XX == 2 && CARDS.YY == 1) {
                DoIt = false;
                CARDS.ZZ = 2;
            }
            // Selecting or deselecting a card in the player's hand
            if (!Move && DoIt && touchX > CARDS.Ka[2] && touchX < CARDS.Kc[2] && touchY > CARDS.Kb[2] && touchY < CARDS.Kd[2] && CARDS.XX == 2 && CARDS.YY == 2) {
                int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], CARDS.Kol_Cards[2]);
                // Reset first, so a touch on a gap or on a "##" slot leaves it 0 and changes no
                // selection.
                CARDS.Num_Click = 0;
                // Card i spans LKoIm[i] to LKoIm[i+1]-1, e.g. 100 and 130 give 100..129. LKoIm
                // needs at least Kol_Cards[2]+2 entries.
                for (int i = 1; i <= CARDS.Kol_Cards[2]; i++) {
                    if (touchX >= LKoIm[i] && touchX <= (LKoIm[i + 1] - 1) && !(CARDS.cards_i[2][i].equals("##"))) {
                        CARDS.Num_Click = (byte) i;
                    }
                }
                // The last card is not overlapped, so its area is a full WCard from its left edge.
                // This overrides the loop's result.
                if (touchX >= LKoIm[CARDS.Kol_Cards[2]] && touchX <= (LKoIm[CARDS.Kol_Cards[2]] + WCard - 1) && !(CARDS.cards_i[2][CARDS.Kol_Cards[2]].equals("##"))) {
                    CARDS.Num_Click = CARDS.Kol_Cards[2];
                }
                if (CARDS.Num_Click != 0) {
                    byte Log = 0;
                    if (Log != 0) {
                        Result.GSound = "S_Wrongs";
                        CARDS.GLog = Log;
                        DoIt = false;
                    }
                    if (Log == 0) {
                        DoIt = false;
                        // Only one card can be selected, kept in SellectC[1]. Touching any card
                        // while one is selected clears the selection instead of moving it.
                        if (SellectN == 1) {
                            Result.GSound = "S_DiN";
                            SellectN = 0;
                            SellectC[1] = 0;
                            if (SellectN == 1) {
                                SellectT = 1;
                            }
                        } else {
                            Result.GSound = "S_DiY";
                            SellectN = 1;
                            SellectC[1] = CARDS.Num_Click;
                        }
                    }
                }
            }
            if (SellectN == 1 && DoIt && touchX > LeftK_X && touchX < (LeftK_X + WCard) && touchY > HKoloda(1, KolL) && touchY < (HKoloda(1, KolL) + HCard) && CARDS.XX == 2 && CARDS.YY == 2 && CARDS.ZZ == 0) {
                DoIt = false;
                CARDS.ZZ = 2;
                // Taking from the left pile with a card selected also withdraws CanKnock.
                CanKnock = false;
            }
            // Knocking is allowed only if the deadwood without the selected card is within the limit
            if (SellectN == 1 && DoIt && touchX > Knock_X && touchX < (Knock_X + WCard) && touchY > Knock_Y && touchY < (Knock_Y + HCard) && CARDS.XX == 2 && CARDS.YY == 2 && CARDS.ZZ == 0) {
                if (DedwoodWithOutCard(CARDS.cards_i[2], CARDS.cards_j[2], CARDS.cards_k[2], cards_l[2], SellectC[1]) <= MaxDed) {
                    DoIt = false;
                    CARDS.ZZ = 1;
                } else {
                    Result.GSound = "S_Wrongs";
                }
            }
            // This check runs before the next one and sets XX to 0, so the same touch cannot also
            // pass the XX == 6 test below.
            if (CARDS.YY == 1 && DoIt && touchX > CARDS.xBtn7 && touchX < (CARDS.xBtn7 + CARDS.KnopL) && touchY > CARDS.yBtn7 && touchY < (CARDS.yBtn7 + CARDS.KnopH) && CARDS.XX == 6) {
                DoIt = false;
                CARDS.XX = 0;
                CARDS.YY = 2;
            }
            if (CARDS.YY == 2 && DoIt && touchX > CARDS.xBtn7 && touchX < (CARDS.xBtn7 + CARDS.KnopL) && touchY > CARDS.yBtn7 && touchY < (CARDS.yBtn7 + CARDS.KnopH) && CARDS.XX == 6) {
                DoIt = false;
                CARDS.XX = 7;
                CARDS.YY = 0;
            }

        }
        Result.DoIt = DoIt;
        Result.Pula = Pula;
        return Result;
    }

}
