/*
 * Decides whether a span of text should be laid out right to left. Every public heuristic is a
 * BaseDirectionHeuristic: isRtl checks the bounds and asks an RtlChecker for 0 (RTL), 1 (LTR) or 2
 * (undetermined). On 2, or when there is no checker, it falls back to isDefaultRtl, which is a
 * constant for the fixed heuristics and the default locale's direction for LOCALE.
 */
package unnamed;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.nio.CharBuffer;
import java.util.Locale;

public final class TextDirectionHelper {
  public static final DirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
  public static final DirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);
  public static final DirectionHeuristic FIRSTSTRONG_LTR = new FixedDirectionHeuristic(FirstStrongRtlChecker.INSTANCE, false);
  public static final DirectionHeuristic FIRSTSTRONG_RTL = new FixedDirectionHeuristic(FirstStrongRtlChecker.INSTANCE, true);
  public static final DirectionHeuristic ANYRTL_LTR = new FixedDirectionHeuristic(ContainsStrongRtlChecker.INSTANCE, false);
  public static final DirectionHeuristic LOCALE;

  private TextDirectionHelper() {
  }

  // Results: 0 = RTL, 1 = LTR, 2 = undetermined
  static int classifyStrong(int dir) {
    switch(dir) {
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        return 1;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        return 0;
      default:
        return 2;
    }
  }

  /**
   * Unlike classifyStrong, this also counts explicit embedding and override marks as strong, so a
   * leading mark decides the direction.
   */
  static int classifyFirstStrong(int dir) {
    switch(dir) {
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
        return 1;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
        return 0;
      default:
        return 2;
    }
  }

  static {
    LOCALE = LocaleDirectionHeuristic.INSTANCE;
  }

  private static class FirstStrongRtlChecker implements RtlChecker {
    static final FirstStrongRtlChecker INSTANCE = new FirstStrongRtlChecker();

    @Override
    public int checkRtl(final CharSequence cs, int start, int len) {
      int result = 2;

      // len is turned into an end index, and the loop stops at the first character that is not
      // undetermined. For "12 abc", the digits and the space give 2 and 'a' gives 1, so the result
      // is LTR.
      for(len += start; start < len && result == 2; ++start) {
        int cc = Character.getDirectionality(cs.charAt(start));
        result = TextDirectionHelper.classifyFirstStrong(cc);
      }

      return result;
    }

    private FirstStrongRtlChecker() {
    }
  }

  private static class LocaleDirectionHeuristic extends BaseDirectionHeuristic {
    static final LocaleDirectionHeuristic INSTANCE = new LocaleDirectionHeuristic();

    @Override
    protected boolean isDefaultRtl() {
      // The default locale is read on every call, so a locale change affects the next check.
      final int localeDir = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
      return localeDir == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    LocaleDirectionHeuristic() {
      // With no checker, isRtl always answers from the locale.
      super((RtlChecker)null);
    }
  }

  private static class ContainsStrongRtlChecker implements RtlChecker {
    static final ContainsStrongRtlChecker INSTANCE = new ContainsStrongRtlChecker(true);
    private final boolean rtlContext;

    /**
     * In an RTL context, the first RTL character returns 0 at once, while LTR characters only
     * record that a strong character was seen. After the loop, the result is 1 if a strong
     * character was seen and 2 otherwise; with rtlContext false the roles swap. For example, "ab"
     * gives 1, "12" gives 2, and "a" followed by a Hebrew letter returns 0.
     */
    @Override
    public int checkRtl(final CharSequence cs, int start, int len) {
      boolean sawStrong = false;

      for(len += start; len > start; ++start) {
        int cc = Character.getDirectionality(cs.charAt(start));
        switch(TextDirectionHelper.classifyStrong(cc)) {
          case 0:
            if (this.rtlContext) {
              return 0;
            }

            sawStrong = true;
            break;
          case 1:
            if (!this.rtlContext) {
              return 1;
            }

            sawStrong = true;
          case 2:
            break;
        }
      }

      if (!sawStrong) {
        return 2;
      } else if (this.rtlContext) {
        return 1;
      } else {
        return 0;
      }
    }

    private ContainsStrongRtlChecker(boolean rtl) {
      this.rtlContext = rtl;
    }
  }

  private interface RtlChecker {
    int checkRtl(CharSequence cs, int start, int len);
  }

  private abstract static class BaseDirectionHeuristic implements DirectionHeuristic {
    private final RtlChecker checker;

    BaseDirectionHeuristic(RtlChecker checker) {
      this.checker = checker;
    }

    private boolean doCheck(final CharSequence cs, final int start, int len) {
      // Codes 2 and any unknown code go to the fallback.
      switch(this.checker.checkRtl(cs, start, len)) {
        case 0:
          return true;
        case 1:
          return false;
        case 2:
        default:
          return this.isDefaultRtl();
      }
    }

    protected abstract boolean isDefaultRtl();

    @Override
    public boolean isRtl(char[] array, int start, int len) {
      // The char array is read through CharBuffer.wrap, so both overloads share one check.
      return this.isRtl(CharBuffer.wrap(array), start, len);
    }

    @Override
    public boolean isRtl(CharSequence cs, int start, int len) {
      // The bounds test is start + len <= length, written as a subtraction so large values cannot
      // overflow. For length 5, start 3 and len 3, it gives 2 < 3 and throws.
      if (cs != null && start >= 0 && len >= 0 && cs.length() - len >= start) {
        return this.checker == null ? this.isDefaultRtl() : this.doCheck(cs, start, len);
      } else {
        throw new IllegalArgumentException();
      }
    }
  }

  private static class FixedDirectionHeuristic extends BaseDirectionHeuristic {
    private final boolean fixedRtl;

    FixedDirectionHeuristic(RtlChecker checker, boolean fixedRtl) {
      super(checker);
      this.fixedRtl = fixedRtl;
    }

    @Override
    protected boolean isDefaultRtl() {
      return this.fixedRtl;
    }
  }
}
