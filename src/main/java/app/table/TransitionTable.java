package app.table;

import enums.IntArrayFactory;

public abstract class TransitionTable {

    public static final int[] transitionTable;

    static {

        int[] table = new int[IntArrayFactory.create(8).length];

        table[0] = 1;

        table[1] = 2;

        table[6] = 3;

        table[2] = 4;

        table[3] = 5;

        table[4] = 6;

        table[5] = 7;

        table[7] = 8;

        transitionTable = table;
    }
}
