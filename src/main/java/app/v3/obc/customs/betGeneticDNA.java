package app.v3.obc.customs;

import android.util.Log;

import java.util.ArrayList;

/**
 * Sorts the six-entry sequence given to setSixBlockDNASequences into one of the groups in
 * DNASequencing and keeps the group name in DNAPattern.
 */
public class betGeneticDNA {
    private final String TAG = "TAG";

    private final String NO_PREDICTION = "NO_PREDICTION";
    private final String NO_RESULT = "NO_RESULT";
    private final String UNKNOWN_PATTERN = "UNKNOWN_PATTERN";

    private String DNAPattern;
    private DNASequencing DNASampleSequenceArray;
    private ArrayList<String> objectSixBlockDNASequences;

    private final String SAMPLE_C1 = "C1";
    private final String SAMPLE_C2 = "C2";
    private final String SAMPLE_C3 = "C3";
    private final String SAMPLE_C4 = "C4";

    private final String SAMPLE_R1 = "R1";
    private final String SAMPLE_R2 = "R2";
    private final String SAMPLE_R3 = "R3";

    private final String SAMPLE_X1 = "X1";
    private final String SAMPLE_X2 = "X2";


    public betGeneticDNA(){
        init();
    }

    /**
     * Until setSixBlockDNASequences is called the list is empty, so a run would throw
     * IndexOutOfBoundsException on the first get().
     */
    private void init(){
        DNAPattern = UNKNOWN_PATTERN;
        DNASampleSequenceArray = new DNASequencing();
        objectSixBlockDNASequences = new ArrayList<>();
    }
    


    /** DNAPattern 결과 구문: 조건순서 고려할것 **/
    private void findSequencingPattern(){
        // The first group that matches wins, and the later find methods are not run. When every
        // entry is exactly "B" or "P" only one group can match, because the 64 samples are
        // disjoint. Order matters once entries hold more than one letter, since contains() then
        // matches several samples. No sample name contains "NO_RESULT", so any match passes this
        // test.
        if(!findC1Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_C1;
        }else if(!findC2Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_C2;
        }else if(!findC3Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_C3;
        }else if(!findC4Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_C4;
        }else if(!findR1Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_R1;
        }else if(!findR2Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_R2;
        }else if(!findR3Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_R3;
        }else if(!findX1Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_X1;
        }else if(!findX2Sample().contains(NO_RESULT)){
            DNAPattern = SAMPLE_X2;
        }else {
            DNAPattern = UNKNOWN_PATTERN;
        }
        Log.d(TAG, " [DNAPattern]: "+ DNAPattern);
    }


    /**
     * Compare shape of space: DNASequencing & 6Block DNASequences(User)
     */
    private boolean compareSampleDNASequences(String[] sampleArray) {
        // Positions are compared with contains(), not equals(), so an entry of "BP" matches both
        // letters. Only the first sampleArray.length (6) entries are read: extra entries are
        // ignored, fewer throw IndexOutOfBoundsException, and a null entry throws
        // NullPointerException. An empty sample array yields false.
        boolean isCycleSharp = false;

        for (int i = 0; i < sampleArray.length; i++) {
            if(objectSixBlockDNASequences.get(i).contains(sampleArray[i])){
                isCycleSharp = true;
            }else{
                isCycleSharp = false;
                // One mismatched position rejects the whole sample.
                break;
            }
        }
        return isCycleSharp;
    }

    
    /*
    *****************************
    Cycle-Wave DNA [C-1]
    >>> Fixed DNA
    *****************************
     */
    private String findC1Sample(){

        // Returns SAMPLE_C1 on the first matching sample, else NO_RESULT. The other find methods
        // follow the same shape.
        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair1))
            return SAMPLE_C1;

        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair2))
            return SAMPLE_C1;

        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair3))
            return SAMPLE_C1;

        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair4))
            return SAMPLE_C1;

        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair5))
            return SAMPLE_C1;

        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair6))
            return SAMPLE_C1;

        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair7))
            return SAMPLE_C1;

        if(compareSampleDNASequences(DNASampleSequenceArray.c1Pair8))
            return SAMPLE_C1;

        return NO_RESULT;
    }

    
    /*
    *****************************
    Cycle-Wave DNA [C-2]
    >>> Fixed-Crossed DNA
    *****************************
     */
    private String findC2Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair1))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair2))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair3))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair4))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair5))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair6))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair7))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair8))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair9))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair10))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair11))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair12))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair13))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair14))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair15))
            return SAMPLE_C2;

        if(compareSampleDNASequences(DNASampleSequenceArray.c2Pair16))
            return SAMPLE_C2;

        return NO_RESULT;
    }

    
    /*
    *****************************
    Cycle-Wave DNA [C-3]
    >>> 2:2 DNA
    *****************************
     */
    private String findC3Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair1))
            return SAMPLE_C3;

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair2))
            return SAMPLE_C3;

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair3))
            return SAMPLE_C3;

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair4))
            return SAMPLE_C3;

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair5))
            return SAMPLE_C3;

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair6))
            return SAMPLE_C3;

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair7))
            return SAMPLE_C3;

        if(compareSampleDNASequences(DNASampleSequenceArray.c3Pair8))
            return SAMPLE_C3;

        return NO_RESULT;
    }

    /*
    *****************************
    Cycle-Wave DNA [C-4]
    >>> 3:3 DNA
    *****************************
     */
    private String findC4Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.c4Pair1))
            return SAMPLE_C4;

        if(compareSampleDNASequences(DNASampleSequenceArray.c4Pair2))
            return SAMPLE_C4;

        if(compareSampleDNASequences(DNASampleSequenceArray.c4Pair3))
            return SAMPLE_C4;

        if(compareSampleDNASequences(DNASampleSequenceArray.c4Pair4))
            return SAMPLE_C4;

        return NO_RESULT;
    }

    /*
    *****************************
    Reverse-Cycle-Wave DNA
    >>> Fixed
    *****************************
     */
    private String findR1Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair1))
            return SAMPLE_R1;

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair2))
            return SAMPLE_R1;

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair3))
            return SAMPLE_R1;

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair4))
            return SAMPLE_R1;

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair5))
            return SAMPLE_R1;

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair6))
            return SAMPLE_R1;

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair7))
            return SAMPLE_R1;

        if(compareSampleDNASequences(DNASampleSequenceArray.r1Pair8))
            return SAMPLE_R1;

        return NO_RESULT;
    }

    /*
    *****************************
    Reverse-Cycle-Wave DNA
    >>> Fixed/Crossed
    *****************************
     */
    private String findR2Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair1))
            return SAMPLE_R2;

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair2))
            return SAMPLE_R2;

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair3))
            return SAMPLE_R2;

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair4))
            return SAMPLE_R2;

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair5))
            return SAMPLE_R2;

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair6))
            return SAMPLE_R2;

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair7))
            return SAMPLE_R2;

        if(compareSampleDNASequences(DNASampleSequenceArray.r2Pair8))
            return SAMPLE_R2;

        return NO_RESULT;
    }

    /*
    *****************************
    Reverse-Cycle-Wave DNA
    >>> 2:2 DNA
    *****************************
     */
    private String findR3Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.r3Pair1))
            return SAMPLE_R3;

        if(compareSampleDNASequences(DNASampleSequenceArray.r3Pair2))
            return SAMPLE_R3;

        if(compareSampleDNASequences(DNASampleSequenceArray.r3Pair3))
            return SAMPLE_R3;

        if(compareSampleDNASequences(DNASampleSequenceArray.r3Pair4))
            return SAMPLE_R3;

        return NO_RESULT;
    }


    /*
    *****************************
    Cycle-WaveLess DNA Sample
    *****************************
     */
    private String findX1Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.x1Pair1))
            return SAMPLE_X1;

        if(compareSampleDNASequences(DNASampleSequenceArray.x1Pair2))
            return SAMPLE_X1;

        if(compareSampleDNASequences(DNASampleSequenceArray.x1Pair3))
            return SAMPLE_X1;

        if(compareSampleDNASequences(DNASampleSequenceArray.x1Pair4))
            return SAMPLE_X1;

        return NO_RESULT;
    }

    /*
    *****************************
    Cycle-WaveLess DNA Sample
    *****************************
     */
    private String findX2Sample(){

        if(compareSampleDNASequences(DNASampleSequenceArray.x2Pair1))
            return SAMPLE_X2;

        if(compareSampleDNASequences(DNASampleSequenceArray.x2Pair2))
            return SAMPLE_X2;

        if(compareSampleDNASequences(DNASampleSequenceArray.x2Pair3))
            return SAMPLE_X2;

        if(compareSampleDNASequences(DNASampleSequenceArray.x2Pair4))
            return SAMPLE_X2;

        return NO_RESULT;
    }



    /**
     * 현재 플레이어의 6BLOCK_DNA_SEQUENCE 위치조합
     */
    public void setSixBlockDNASequences(ArrayList<String> sixBlockDNASequences

    ){
        // Stores the caller's list itself, so later changes to it affect the next run. Passing
        // null makes the next run throw NullPointerException.
        objectSixBlockDNASequences = sixBlockDNASequences;
    }

    
    /**
     * DNA Sequencing Process: Metabolic-Interaction-Pathway
     */
    public void startDNASequencing(){
        // DNAPattern is overwritten on every run, and set to UNKNOWN_PATTERN when no group
        // matches.
        findSequencingPattern();
    }
    
    
    /**
     * 대사조합 파동 패턴 분석 결과
     * @return DNA 패턴 Alias
     */
    public String objectDNAPattern(){
        // Holds UNKNOWN_PATTERN until the first run, then the result of the most recent run.
        return DNAPattern;
    }
}
