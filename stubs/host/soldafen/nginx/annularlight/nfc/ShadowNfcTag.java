// Stand-in for an NFC tag that holds NDEF records (as a light's tag carries its link): Robolectric shadows of Android's tag technologies that give a tag the records a test or the start hands it (hold) and answer what the app asks of an Ndef (get, connect, getNdefMessage, close) as a tag in reach of the phone does.
package soldafen.nginx.annularlight.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A tag's connection (BasicTagTechnology): open between connect and close. */
@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
public class ShadowNfcTag {
    private static final Map<Tag, NdefMessage> held = new IdentityHashMap<>();
    boolean connected;

    /** The tag (Robolectric's ShadowNfcAdapter.createMockTag) holds these records as its NDEF message. */
    public static synchronized Tag hold(Tag tag, NdefRecord... records) {
        held.put(tag, new NdefMessage(records));
        return tag;
    }

    @Implementation
    protected void connect() {
        // Always succeeds here, whereas Android's connect throws an IOException when the tag has
        // left the phone's reach.
        connected = true;
    }

    @Implementation
    protected boolean isConnected() {
        return connected;
    }

    @Implementation
    protected void close() {
        connected = false;
    }

    @Resetter
    public static synchronized void reset() {
        held.clear();
    }

    /** A tag's NDEF side: only a tag that holds records is one. */
    @Implements(Ndef.class)
    public static class NdefTag extends ShadowNfcTag {
        private Tag tag;

        @Implementation
        protected void __constructor__(Tag tag) {
            // Only the tag is kept. Android's constructor also reads the tag's NDEF extras (type,
            // maximum size, writability), and that step is skipped here.
            this.tag = tag;
        }

        @Implementation
        protected static Ndef get(Tag tag) {
            synchronized (ShadowNfcTag.class) {
                // Android's Ndef.get goes by the tag's listed technologies. This one goes only by
                // whether hold gave the tag records.
                if (!held.containsKey(tag)) {
                    return null;
                }
            }
            return ReflectionHelpers.callConstructor(Ndef.class, ClassParameter.from(Tag.class, tag));
        }

        @Implementation
        protected NdefMessage getNdefMessage() {
            if (!connected) {
                throw new IllegalStateException("Call connect() first!");
            }
            synchronized (ShadowNfcTag.class) {
                return held.get(tag);
            }
        }
    }
}
