package ru.solberen.units;

// Members used here but declared in other parts of this class:
//   public static final TCardsGin PorydokJin(String[] C1, byte[] D1, byte[] E1, byte[] F1)
//   public static final byte IntTake(String[] C1, byte[] D1, byte[] E1, byte[] F1, String Card)
//   public static final byte IntPuts(String[] C1, byte[] D1, byte[] E1, byte[] F1, String[] LBito)
public class RUMMYGIN {
  public static byte KolL;
  public static byte KolR;
  public static byte MaxDed;
  public static byte SellectN;
  public static byte SellectT;
  public static byte[][] cards_l;
  public static String[] CardsIL;
  public static byte[] SellectC;
public static class TCardsGin { // Cards 1..11 of a hand
  public String[] CaI; // Card names ("##" = empty slot)
  public byte[]    CaJ; // Sequence values of cards (99 = empty slot)
  public byte[]   CaK;  // Points values of cards
  public byte[]  CaL; // Flags of cards (0 counts as deadwood)
    public byte       KolC;
}
// Sums the points of all cards whose flag is 0
public static final byte Dedwood(String[] cardNames, byte[] cardPoints, byte[] cardFlags) {
    byte DedwoodResult;
    DedwoodResult = 0;
    for (int i = 1; i <= 11; i++) {
        // Empty slots ("##") are skipped even when their flag is 0.
        DedwoodResult += ((!cardNames[i].equals("##") ? 1 : 0) & (cardFlags[i] == 0 ? 1 : 0)) != 0 ? cardPoints[i] : (byte)0;
    }
    return DedwoodResult;
}
// Deadwood of the hand after removing card NCard and re-sorting it
public static final byte DedwoodWithOutCard(String[] C, byte[] D, byte[] E1, byte[] F1, byte NCard) {
  byte RDedwood;
  String[] NC;
  byte[] ND;
  byte[] NE1;
  byte[]  NF;
  TCardsGin B;
  // Slots 1..11 are copied into new arrays so the caller's hand is not changed; slot 0 stays
  // unused.
  NC = new String[12];
  ND = new byte[12];
  NE1 = new byte[12];
  NF = new byte[12];
  int i;
  for (i = 1; i <= 11; i++) {
   NC[i] = C[i];
   ND[i] = D[i];
   NE1[i] = E1[i];
   NF[i] = F1[i];
  };
  // The removed card is marked empty with 99 as its sequence and points values. Its flag is kept,
  // but Dedwood skips "##" slots anyway.
  NC[NCard] = "##"; ND[NCard] = 99; NE1[NCard] = 99;
  B = new TCardsGin();
  B.CaI = new String[12];
  B.CaJ = new byte[12];
  B.CaK = new byte[12];
  B.CaL = new byte[12];
  B.KolC = 0;
  // The hand is re-sorted after the removal and before deadwood is counted.
  B = PorydokJin(NC, ND, NE1, NF);
  for (i = 1; i <= 11; i++) {
   NC[i] = B.CaI[i];
   ND[i] = B.CaJ[i];
   NE1[i] = B.CaK[i];
   NF[i] = B.CaL[i];
  };
  RDedwood = Dedwood(NC, NE1, NF);
  return RDedwood;
 };
public static final boolean IsCard(String[] C, String CardName) {
 boolean RIsCard;
 RIsCard = false;
 // Empty slots never match, even when CardName is "##".
 for (int i = 1; i <= 11; i++) if (!C[i].equals("##") & C[i].equals(CardName)) RIsCard = true;
 return RIsCard;
};
public static final byte IntHod(byte PL, byte AI) {
 byte RIntHod;
 byte CardL;
 byte DeadL;
 DeadL = 0;
 RIntHod = 0;
 // AI 1 decides whether to take card KolL of CardsIL, using IntTake.
 if (AI == 1) RIntHod = IntTake(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], CardsIL[KolL]);
 if (AI == 2) {
  // AI 2 picks a discard and returns 1 in three cases: deadwood is already 0, it is 0 after that
  // discard, or it is at most MaxDed after discarding the highest-numbered flag-0 slot. In the
  // last case that slot becomes the discard.
  SellectN = IntPuts(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], CARDS.Bito);
  RIntHod = 0;
  CardL = Dedwood(CARDS.cards_i[1], CARDS.cards_k[1], cards_l[1]);
  if (CardL == 0) RIntHod = 1;
  if (CardL != 0) { CardL = DedwoodWithOutCard(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], SellectN);
   if (CardL == 0) RIntHod = 1;
   if (CardL != 0) { CardL = 0;
    for (int I = 11; I >= 1; I--) if (cards_l[1][I] == 0) { CardL = (byte)I; break; };
    if (CardL != 0) DeadL = DedwoodWithOutCard(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], CardL);
    if (DeadL <= MaxDed & KolR <= 5) RIntHod = 1;
    if (DeadL <= MaxDed & KolL <= 6) RIntHod = 1;
    if (DeadL <= MaxDed) RIntHod = 1;
    if (RIntHod == 1) SellectN = CardL;
   };
  };
  // The chosen discard is stored as a one-card selection.
  SellectC[1] = SellectN;
  SellectN = 1;
 };
 return RIntHod;
};
// Returns 0 when card I of player 2 fits the current selection, otherwise 1
public static final byte Proverka(byte I) {
 byte RProverka;
 boolean A;
 A = false;
 RProverka = 0;
 // When nothing is selected, every card fits.
 if (SellectN == 0) return RProverka;
 // With SellectT 1, the selection is a single card. A card fits if it shares the first character,
 // or shares the second character and has the next sequence value, or is 1 after 13.
 if ((SellectN == 1) & (SellectT == 1) & (I == SellectC[1])) return RProverka;
 if (!A & CARDS.cards_i[(byte)2][I].substring(0,1).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(0,1)) & (SellectN == 1) & (SellectT == 1)) return RProverka;
 if (!A & CARDS.cards_i[(byte)2][I].substring(1,2).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(1,2)) & (SellectN == 1) & (SellectT == 1)
        & (CARDS.cards_j[(byte)2][I] == CARDS.cards_j[(byte)2][SellectC[1]] + 1)) return RProverka;
 if (!A & CARDS.cards_i[(byte)2][I].substring(1,2).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(1,2)) & (SellectN == 1) & (SellectT == 1)
        & (CARDS.cards_j[(byte)2][I] == 1) & (CARDS.cards_j[(byte)2][SellectC[1]] == 13)) return RProverka;
 // With SellectT 2, the selection grows by matching the first character of the first card. Cards
 // already selected also fit.
 if ((SellectN == 2) & (SellectT == 2) & ((I == SellectC[1]) | (I == SellectC[2]))) return RProverka;
 // With SellectT 3, the selection grows only upward from the last selected card and needs the same
 // second character. Only that last card counts as already selected.
 if ((SellectN == 2) & (SellectT == 3) & (I == SellectC[2])) return RProverka;
 if (!A & CARDS.cards_i[(byte)2][I].substring(0,1).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(0,1)) & (SellectN == 2) & (SellectT == 2)) return RProverka;
 if (!A & CARDS.cards_i[(byte)2][I].substring(1,2).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(1,2)) & (SellectN == 2) & (SellectT == 3)
        & (CARDS.cards_j[(byte)2][I] == CARDS.cards_j[(byte)2][SellectC[2]] + 1)) return RProverka;
 if ((SellectN == 3) & (SellectT == 2) & ((I == SellectC[1]) | (I == SellectC[2]) | (I == SellectC[3]))) return RProverka;
 if ((SellectN == 3) & (SellectT == 3) & (I == SellectC[3])) return RProverka;
 if (!A & CARDS.cards_i[(byte)2][I].substring(0,1).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(0,1)) & (SellectN == 3) & (SellectT == 2)) return RProverka;
 if (!A & CARDS.cards_i[(byte)2][I].substring(1,2).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(1,2)) & (SellectN == 3) & (SellectT == 3)
        & (CARDS.cards_j[(byte)2][I] == CARDS.cards_j[(byte)2][SellectC[3]] + 1)) return RProverka;
 if ((SellectN == 4) & (SellectT == 2) & ((I == SellectC[1]) | (I == SellectC[2]) | (I == SellectC[3]) | (I == SellectC[4]))) return RProverka;
 if ((SellectN >= 4) & (SellectT == 3) & (I == SellectC[SellectN])) return RProverka;
 if ((CARDS.cards_j[(byte)2][I] == CARDS.cards_j[(byte)2][SellectC[SellectN]] + 1)
        & CARDS.cards_i[(byte)2][I].substring(1,2).equals(CARDS.cards_i[(byte)2][SellectC[1]].substring(1,2)) & (SellectN >= 4) & (SellectT == 3)
        & (!A ? true : false)) return RProverka;
 RProverka = 1;
 return RProverka;
};
}
