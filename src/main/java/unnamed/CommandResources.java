/*
 * Holds three shared command ids; reSetCommand flips only the first between two values by the
 * flag.
 */
package unnamed;

public class CommandResources {
    public static int COMMAND_IDS[] = {2131623994, 2131625024, 2131625023};

    public static void reSetCommand(boolean isAi) {
        if (isAi)
            COMMAND_IDS[0]=2131623995;
         else COMMAND_IDS[0]=2131623994;
    }
}
