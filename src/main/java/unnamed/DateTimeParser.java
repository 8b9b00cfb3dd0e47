/*
 * Contract for parsers that read text from a position into a ParserBucket.
 */
package unnamed;

import java.util.Locale;

public interface DateTimeParser {
	
    int parseInto(ParserBucket bucket, String text, int position, Locale locale);
}
