package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;

/**
 * Callback that receives {@link ContentInfoCompat} payloads.
 */
public interface ContentReceiver {

    /**
     * @param payload content to be handled.
     */
    @Nullable
    ContentInfoCompat onReceiveContent(@NonNull ContentInfoCompat payload);
}
