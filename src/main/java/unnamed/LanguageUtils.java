/*
 * Provides string helpers for the UI, centred on a weighted length in which each char above code
 * 255 counts twice. The length filter applies that weight to both the existing text and the
 * inserted text to cap what a field accepts. The other helpers work independently on strings and
 * on the current locale.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

/**
 * 语言工具
 */
public class LanguageUtils {
    public static int getTextLength(String str) {
        int length = 0;
        // Under this weighting, "a1" weighs 2 and two CJK characters weigh 4.
        for (int j = 0; j < str.length(); j++) {
            if (str.charAt(j) > 255) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * 判断是否为字母或数字的组合
     */
    public static boolean isLetterDigit(String str) {
        // Returns true only if there is at least one digit and at least one letter. Other
        // characters such as spaces are allowed, and an empty string gives false.
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else {
                if (Character.isLetter(str.charAt(i))) {
                    isLetter = true;
                }
            }
        }
        boolean isRight = isDigit && isLetter;
        return isRight;
    }

    /**
     * 判断当前的语言是中文
     *
     * @param context 应用上下文直接或间接的父类
     * @return true为中文，false为其它语言
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * @param source     最终显示的字符
     * @param colorPart  需要变颜色的字符
     * @param colorValue colorPart的颜色值
     * @return 文字颜色改变后的字串
     * 改变文字的颜色
     */
    public static Spanned getSpanned(String source, String colorPart, String colorValue) {
        // Wraps every occurrence of colorPart. For example, ("Total 5", "5", "#FF0000") becomes
        // Total <font color=#FF0000>5</font> before HTML parsing.
        String temp = source.replace(colorPart, "<font color=" + colorValue + ">" + colorPart +
                "</font>");
        return Html.fromHtml(temp);
    }

    /**
     * @param sumCon EditText最多可输入字符
     */
    public static InputFilter[] setEditTextLengthLimit(final int sumCon) {
        InputFilter[] filters = new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest
                    , int dstart, int dend) {
                // If the combined weight fits within sumCon, returning null accepts the input
                // unchanged; otherwise the returned prefix replaces it. The prefix length is half
                // of sumCon minus half the existing weight, counted in characters.
                if (getTextLength(dest.toString()) + getTextLength(source.toString()) > sumCon) {
                    // Once the existing text weighs sumCon or more, new input is dropped.
                    if (getTextLength(dest.toString()) >= sumCon) {
                        return "";
                    } else if (getTextLength(dest.toString()) == 0) {
                        // For an empty field, sumCon / 2 characters are kept, for example 5 when
                        // sumCon is 10, which fits when each kept character weighs 2.
                        return source.toString().substring(0, sumCon / 2);
                    } else if (getTextLength(dest.toString()) % 2 == 0) {
                        // With an existing weight of 4, the first sumCon / 2 - 2 characters of the
                        // input are kept.
                        return source.toString().substring(0, sumCon / 2 - getTextLength(dest
                                .toString()) / 2);
                    } else {
                        // An odd existing weight rounds its half up, so a weight of 3 with sumCon
                        // 10 keeps 10/2 - (1 + 1) = 3 characters.
                        return source.toString().substring(0, sumCon / 2 - (getTextLength(dest
                                .toString()) / 2 + 1));
                    }
                } else
                    return null;
            }
        }
        };
        return filters;
    }
}
