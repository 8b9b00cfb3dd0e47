/*
 * Span that draws an emoji from its metadata. When EmojiCompat's span indicator is enabled, it
 * first fills a rectangle in the indicator colour behind the emoji. The fill paint is static and
 * built lazily, so every instance shares it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiMetadata;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RequiresApi(19)
public final class EmojiDebugSpan extends EmojiSpan {

    @Nullable private static Paint sDebugPaint;

    /**
     * The colour is read from EmojiCompat only when the paint is first built; later changes to the
     * indicator colour do not reach this paint.
     */
    @NonNull
    private static Paint getDebugPaint() {
        if (sDebugPaint == null) {
            sDebugPaint = new TextPaint();
            sDebugPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            sDebugPaint.setStyle(Paint.Style.FILL);
        }
        return sDebugPaint;
    }

    public EmojiDebugSpan(@NonNull EmojiMetadata metadata) {
        super(metadata);
    }

    @Override
    public void draw(@NonNull Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text,
                     @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {

        // The rectangle covers the span's width from `x`, and the full line height from `top` to
        // `bottom`. It is drawn before the glyph, so the emoji appears on top of it.
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, top, x + getWidth(), bottom, getDebugPaint());
        }
        // `text`, `start` and `end` are unused; the metadata alone decides what is drawn.
        getMetadata().draw(canvas, x, y, paint);
    }
}
