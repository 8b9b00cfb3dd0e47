/*
 * Defines two Api descriptors, a public sign-in one and an internal one, plus Scope constants
 * named "profile" and "email". Each descriptor pairs a display name with its own client builder
 * and its own ClientKey.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ShowFirstParty;

public final class SignInConstants {
    public static final Api.ClientKey signInClientKey = new Api.ClientKey<>();

    @ShowFirstParty
    public static final Api.ClientKey internalClientKey = new Api.ClientKey<>();

    public static final Api.AbstractClientBuilder signInClientBuilder = new SignInClientBuilder2();

    static final Api.AbstractClientBuilder internalClientBuilder = new InternalClientBuilder();

    public static final Scope profileScope = new Scope("profile");

    public static final Scope emailScope = new Scope("email");

    /**
     * Static fields initialize in textual order, so the builder and key above are already set when
     * this Api is constructed; moving this field above them would pass nulls.
     */
    public static final Api signInApi
            = new Api<>(
                    "SignIn.API",
                    signInClientBuilder,
                    signInClientKey
                );

    public static final Api signInInternalApi
            = new Api<>(
            "SignIn.INTERNAL_API",
            internalClientBuilder,
            internalClientKey
        );
}
