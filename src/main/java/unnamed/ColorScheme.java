/*
 * Holds four ARGB color ints for an accent color, its container and the colors drawn on each; all
 * four are fixed when the object is built and are only read back.
 */
package unnamed;

import androidx.annotation.ColorInt;

public final class ColorScheme {
    private final int accent;
    private final int accentContainer;
    private final int onAccent;
    private final int onAccentContainer;

    /**
     * The parameter order differs from the field order: the on-accent color is second and the
     * container is third.
     */
    ColorScheme(@ColorInt int accent,
                @ColorInt int onAccent,
                @ColorInt int accentContainer,
                @ColorInt int onAccentContainer) {
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentContainer = accentContainer;
        this.onAccentContainer = onAccentContainer;
    }

    @ColorInt
    public int getAccent() {
        return this.accent;
    }

    @ColorInt
    public int getAccentContainer() {
        return this.accentContainer;
    }

    @ColorInt
    public int getOnAccent() {
        return this.onAccent;
    }

    @ColorInt
    public int getOnAccentContainer() {
        return this.onAccentContainer;
    }
}
