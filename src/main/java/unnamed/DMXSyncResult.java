/*
 * The outcome and the effects are fixed in the constructor. The message is set afterwards and
 * stays null unless setStrMessage is called, so readers should expect null outside a share.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What a DMX effect sync step posts on the bus (DMXSyncUtils): whether it succeeded, the effects it
 * concerned (null for the system effects' fetch) and, for a share, the message to show.
 */
public class DMXSyncResult {
    private final boolean suc;
    private final ArrayList<UserLightEffect> effects;
    private String strMessage;

    public DMXSyncResult(boolean suc, ArrayList<UserLightEffect> effects) {
        this.suc = suc;
        this.effects = effects;
    }

    public boolean isSuc() {
        return suc;
    }

    public ArrayList<UserLightEffect> getEffects() {
        return effects;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }
}
