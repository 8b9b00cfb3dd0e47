package unnamed

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.credentials.R

/** A helper class for building the final credential data of a [CreateCredentialRequest]. */
@RequiresApi(23)
class CredentialDataHelper {

    /** Contains helper utility methods.  */
    companion object {

        /**
         * Returns the credential data Bundle of the [CreateCredentialRequest] with the request's
         * display info attached, including an icon chosen by the type of the request.
         *
         * @param request The [CreateCredentialRequest] sent from the calling application
         * @param context The context used to load the icon resource
         *
         * @return the request's credential data [Bundle] holding the display info bundle
         */
        @JvmStatic
        @RequiresApi(23)
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        fun getFinalCreateCredentialData(
            request: CreateCredentialRequest,
            context: Context,
        ): Bundle {

            val optionBundle = request.credentialData
            val displayInfoBundle = request.displayInfo.toBundle()

            // Password and passkey requests get their own icons, and any other request type falls
            // back to the generic sign-in icon.
            val icon = if (request is PasswordCredentialRequest) {
                Icon.createWithResource(context, R.drawable.ic_password)
            } else if (request is PasskeyCredentialRequest) {
                Icon.createWithResource(context, R.drawable.ic_passkey)
            } else {
                Icon.createWithResource(context, R.drawable.ic_other_sign_in)
            }

            // The icon is stored inside the display info bundle, not at the top level of the
            // credential data.
            displayInfoBundle.putParcelable(
                "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON", icon)

            // The display info is nested as one bundle under its own key, not merged key by key.
            optionBundle.putBundle(
                "androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfoBundle)

            return optionBundle
        }
    }
}
