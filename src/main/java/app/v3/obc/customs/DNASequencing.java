package app.v3.obc.customs;

/**
 * Holds all 64 six-entry sequences of "B" and "P", each exactly once across the groups. Each
 * sequence splits into two halves of three entries. Every half is uniform (BBB, PPP), alternating
 * (BPB, PBP) or one of the four mixed triples, and the kinds of the two halves decide the group.
 */
public class DNASequencing {

    /** [C-1] Cycle-Wave DNA: Fixed **/
    /** [C-2] Cycle-Wave DNA: Cross **/
    /** [C-3] Cycle-Wave DNA: 2:2   **/
    /** [C-4] Cycle-Wave DNA: 3:3   **/
    public final String[] c1Pair1 = new String[]{"B","B","B","B","B","P"};
    public final String[] c1Pair2 = new String[]{"B","B","B","B","P","P"};
    public final String[] c1Pair3 = new String[]{"B","B","B","P","B","B"};
    public final String[] c1Pair4 = new String[]{"B","B","B","P","P","B"};
    public final String[] c1Pair5 = new String[]{"P","P","P","B","B","P"};
    public final String[] c1Pair6 = new String[]{"P","P","P","B","P","P"};
    public final String[] c1Pair7 = new String[]{"P","P","P","P","B","B"};
    public final String[] c1Pair8 = new String[]{"P","P","P","P","P","B"};

    public final String[] c2Pair1 = new String[]{"B","B","P","B","B","P"};
    public final String[] c2Pair2 = new String[]{"B","B","P","B","P","P"};
    public final String[] c2Pair3 = new String[]{"B","B","P","P","B","B"};
    public final String[] c2Pair4 = new String[]{"B","B","P","P","P","B"};
    public final String[] c2Pair5 = new String[]{"B","P","P","B","B","P"};
    public final String[] c2Pair6 = new String[]{"B","P","P","B","P","P"};
    public final String[] c2Pair7 = new String[]{"B","P","P","P","B","B"};
    public final String[] c2Pair8 = new String[]{"B","P","P","P","P","B"};

    public final String[] c2Pair9 = new String[]{"P","B","B","B","B","P"};
    public final String[] c2Pair10 = new String[]{"P","B","B","B","P","P"};
    public final String[] c2Pair11 = new String[]{"P","B","B","P","B","B"};
    public final String[] c2Pair12 = new String[]{"P","B","B","P","P","B"};
    public final String[] c2Pair13 = new String[]{"P","P","B","B","B","P"};
    public final String[] c2Pair14 = new String[]{"P","P","B","B","P","P"};
    public final String[] c2Pair15 = new String[]{"P","P","B","P","B","B"};
    public final String[] c2Pair16 = new String[]{"P","P","B","P","P","B"};

    public final String[] c3Pair1 = new String[]{"B","B","P","B","B","B"};
    public final String[] c3Pair2 = new String[]{"B","P","P","B","B","B"};
    public final String[] c3Pair3 = new String[]{"P","B","B","B","B","B"};
    public final String[] c3Pair4 = new String[]{"P","P","B","B","B","B"};
    public final String[] c3Pair5 = new String[]{"B","B","P","P","P","P"};
    public final String[] c3Pair6 = new String[]{"B","P","P","P","P","P"};
    public final String[] c3Pair7 = new String[]{"P","B","B","P","P","P"};
    public final String[] c3Pair8 = new String[]{"P","P","B","P","P","P"};

    public final String[] c4Pair1 = new String[]{"B","B","B","B","B","B"};
    public final String[] c4Pair2 = new String[]{"B","B","B","P","P","P"};
    public final String[] c4Pair3 = new String[]{"P","P","P","B","B","B"};
    public final String[] c4Pair4 = new String[]{"P","P","P","P","P","P"};




    /** Cycle-Wave DNA: Fixed **/
    /** Cycle-Wave DNA: Cross **/
    /** Cycle-Wave DNA: 2:2   **/
    public final String[] r1Pair1 = new String[]{"P","B","P","B","B","P"};
    public final String[] r1Pair2 = new String[]{"P","B","P","B","P","P"};
    public final String[] r1Pair3 = new String[]{"P","B","P","P","B","B"};
    public final String[] r1Pair4 = new String[]{"P","B","P","P","P","B"};

    public final String[] r1Pair5 = new String[]{"B","P","B","B","B","P"};
    public final String[] r1Pair6 = new String[]{"B","P","B","B","P","P"};
    public final String[] r1Pair7 = new String[]{"B","P","B","P","B","B"};
    public final String[] r1Pair8 = new String[]{"B","P","B","P","P","B"};

    public final String[] r2Pair1 = new String[]{"B","B","P","P","B","P"};
    public final String[] r2Pair2 = new String[]{"B","P","P","P","B","P"};
    public final String[] r2Pair3 = new String[]{"P","B","B","P","B","P"};
    public final String[] r2Pair4 = new String[]{"P","P","B","P","B","P"};

    public final String[] r2Pair5 = new String[]{"B","B","P","B","P","B"};
    public final String[] r2Pair6 = new String[]{"B","P","P","B","P","B"};
    public final String[] r2Pair7 = new String[]{"P","B","B","B","P","B"};
    public final String[] r2Pair8 = new String[]{"P","P","B","B","P","B"};

    public final String[] r3Pair1 = new String[]{"P","B","P","P","B","P"};
    public final String[] r3Pair2 = new String[]{"P","B","P","B","P","B"};

    public final String[] r3Pair3 = new String[]{"B","P","B","P","B","P"};
    public final String[] r3Pair4 = new String[]{"B","P","B","B","P","B"};




    /** Cycle-WaveLess DNA **/
    /** Cycle-WaveLess DNA **/
    public final String[] x1Pair1 = new String[]{"B","B","B","P","B","P"};
    public final String[] x1Pair2 = new String[]{"B","B","B","B","P","B"};
    public final String[] x1Pair3 = new String[]{"P","P","P","P","B","P"};
    public final String[] x1Pair4 = new String[]{"P","P","P","B","P","B"};

    public final String[] x2Pair1 = new String[]{"B","P","B","B","B","B"};
    public final String[] x2Pair2 = new String[]{"B","P","B","P","P","P"};
    public final String[] x2Pair3 = new String[]{"P","B","P","B","B","B"};
    public final String[] x2Pair4 = new String[]{"P","B","P","P","P","P"};

}
