/*
 * Abstract replacement span that sizes an emoji to the surrounding text. getSize scales the emoji
 * metadata's width and height by the ratio of the paint's ascent-to-descent distance to the
 * metadata height. It caches the scaled values for getWidth and getHeight, and copies the paint's
 * font metrics to the caller so the line height stays unchanged.
 */
package unnamed;


import androidx.core.util.Preconditions;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiMetadata;

@RequiresApi(19)
public abstract class EmojiSpan extends ReplacementSpan {
    /**
     * Reused buffer that getSize fills from the paint on each call.
     */
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    @NonNull
    private final EmojiMetadata metadata;

    /**
     * Both stay -1 until getSize has run once.
     */
    private short width = -1;
    private short height = -1;
    private float scale = 1.0F;


    @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY})
    EmojiSpan(@NonNull EmojiMetadata metadata) {
        Preconditions.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public int getSize(@NonNull Paint paint, @SuppressLint("UnknownNullness") CharSequence charSequence, int i, int i2, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        Paint.FontMetricsInt paintMetrics = this.fontMetrics;
        // Example: ascent -40 and descent 10 give a span of 50; with a metadata height of 100 the
        // scale is 0.5, so a metadata width of 136 becomes 68.
        this.scale = ((float) Math.abs(paintMetrics.descent - paintMetrics.ascent)) * 1.0F / ((float) this.metadata.getHeight());
        // The scaled size is truncated and narrowed to a short.
        this.height = (short) (this.metadata.getHeight() * this.scale);
        short width = (short) (this.metadata.getWidth() * this.scale);
        this.width = width;
        // The caller may pass null when it only needs the width.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = paintMetrics.ascent;
            fontMetricsInt.descent = paintMetrics.descent;
            fontMetricsInt.top = paintMetrics.top;
            fontMetricsInt.bottom = paintMetrics.bottom;
        }
        return width;
    }

    @RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
    final int getWidth() {
        return this.width;
    }

    @RestrictTo(androidx.annotation.RestrictTo.Scope.TESTS)
    public final int getHeight() {
        return this.height;
    }

    @RestrictTo(androidx.annotation.RestrictTo.Scope.TESTS)
    public final int getId() {
        return this.getMetadata().getId();
    }

    @NonNull
    @RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    public final EmojiMetadata getMetadata() {
        return this.metadata;
    }
}
