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
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    @NonNull
    private final EmojiMetadata metadata;

    /**
     * Both are -1 until getSize runs for the first time.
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
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        // Scales the glyph so its height matches the font's ascent-to-descent span. For example,
        // ascent -40 and descent 10 give 50. With a metadata height of 100 the scale is 0.5, so a
        // width of 120 becomes 60.
        this.scale = ((float) Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent)) * 1.0F / ((float) this.metadata.getHeight());
        // The scaled size is truncated to an int and then narrowed to a short.
        short height = (short) ((int) (((float) this.metadata.getHeight()) * this.scale));
        this.height = height;
        short width = (short) ((int) (((float) this.metadata.getWidth()) * this.scale));
        this.width = width;
        // The caller's metrics are overwritten with the paint's own metrics, so the emoji does not
        // change the line height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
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
