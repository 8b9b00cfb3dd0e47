/*
 * Replaces backslash-u escape sequences in a string with the characters they encode, but only
 * where the escape's own backslash is not itself escaped.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UnicodeEscapes {
    private static final Pattern UNICODE_ESCAPE_PATTERN = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    UnicodeEscapes() {
    }

    /**
     * Null or empty input is returned unchanged, and so is a string with no match, because buf
     * stays null in that case.
     */
    public static String unescapeUnicode(String str) {
        if (!TextUtils.isEmpty(str)) {
            Matcher matcher = UNICODE_ESCAPE_PATTERN.matcher(str);
            int count = 0;
            StringBuilder buf = null;
            while (true) {
                boolean find = matcher.find();
                if (find) {
                    if (buf == null) {
                        buf = new StringBuilder();
                    }
                    int startA = matcher.start();
                    int start = startA;
                    // walk back over the run of backslashes ending at the match
                    while (true) {
                        if (start < 0) {
                            break;
                        } else if (str.charAt(start) != '\\') {
                            break;
                        } else {
                            start--;
                        }
                    }
                    // an odd run means the escape itself is not escaped
                    if ((startA - start) % 2 != 0) {
                        // substring(2) drops the leading backslash and u, leaving four hex digits
                        // to parse.
                        int value = Integer.parseInt(matcher.group().substring(2), 16);
                        // Copies the text since the last replacement. A skipped even-run match
                        // does not move count, so it is copied through unchanged.
                        buf.append(str, count, matcher.start());
                        // Code point 92 is written as two backslashes instead of one.
                        if (value == 92) {
                            buf.append("\\\\");
                        } else {
                            buf.append(Character.toChars(value));
                        }
                        count = matcher.end();
                    }
                } else {
                    break;
                }
            }
            if (buf != null) {
                // With no region set, regionEnd is the string length, so this appends the text
                // after the last replaced escape.
                if (count < matcher.regionEnd()) {
                    buf.append(str, count, matcher.regionEnd());
                }
                str = buf.toString();
            }
        }
        return str;
    }
}
