/*
 * Builds ClientSettings carrying an optional account name, either set directly or copied from
 * existing settings.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ClientSettingsBuilder
{

    private String accountName;

    private ClientSettingsBuilder()
    {
    }

    ClientSettingsBuilder(BuilderAccess access)
    {
        this();
    }

    public static final ClientSettingsBuilder fromSettings(ClientSettings cs)
    {
        String name = cs.getAccountName();
        ClientSettingsBuilder csbuilder = new ClientSettingsBuilder();
        // A null name is skipped and accountName stays null; a non-null one goes through
        // checkNotEmpty like setAccountName.
        if (name != null)
        {
            csbuilder.accountName = Preconditions.checkNotEmpty(name);
        }
        return csbuilder;
    }

    public final ClientSettings build()
    {
        return new ClientSettings(accountName);
    }

    public final ClientSettingsBuilder setAccountName(@NonNull String s)
    {
        accountName = Preconditions.checkNotEmpty(s);
        return this;
    }
}
