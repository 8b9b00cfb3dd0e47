/*
 * Maps a numeric product type to a localized description string resource read through the given
 * context.
 */
package unnamed;

import android.content.Context;

public class ProductDescHelper {
    public static String getProductDesc(Context context, int type) {
        String desc;
        // Several types share one string: 2, 7 and 13 share one, and ten types share another.
        // Types such as 0, 4, 10 or 18 fall to default and return an empty string.
        switch (type) {
            case 1:
                desc = context.getString(2131756619);
                break;
            case 2:
            case 7:
            case 13:
                desc = context.getString(2131755980);
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
                desc = context.getString(2131756611);
                break;
            case 17:
                desc = context.getString(2131756531);
                break;
            default:
                desc = "";
        }

        return desc;
    }
}
