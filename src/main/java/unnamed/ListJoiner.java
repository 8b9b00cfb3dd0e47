/*
 * Joins the string forms of an iterator's elements into a caller's StringBuilder, putting a fixed
 * separator between them. on creates an instance, and getSeparator reads the separator back.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ListJoiner {

    private final String separator;

    /*
     * Appends the string representation of each of `parts` to `builder`, using the configured
     * separator between each, and returns `builder`.
     */
    public final StringBuilder appendTo(StringBuilder builder, Iterator parts) {
        Appendable appendable = builder;
        try {
            // An empty iterator leaves the builder unchanged. Otherwise the separator goes only
            // between parts: for example, a, b, c with separator "-" gives "a-b-c".
            if (parts.hasNext()) {
                appendable.append(toCharSequence(parts.next()));
                while (parts.hasNext()) {
                    appendable.append(separator);
                    appendable.append(toCharSequence(parts.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder's append does not throw IOException, so reaching this is treated as an
            // assertion failure.
            throw new AssertionError(e);
        }
        return builder;
    }

    static final CharSequence toCharSequence(@CheckForNull Object o) {
        // A null element throws NullPointerException, which can happen after earlier parts were
        // already appended.
        Objects.requireNonNull(o);
        return (o instanceof CharSequence) ? (CharSequence) o : o.toString();
    }

    private ListJoiner(String separator) {
        this.separator = separator;
    }

    public static ListJoiner on(String separator) {
        return new ListJoiner(separator);
    }

    static String getSeparator(ListJoiner joiner) {
        return joiner.separator;
    }
}
