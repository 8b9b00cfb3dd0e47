/*
 * Integer resource ids for the switch's custom attributes, one constant per attribute; the private
 * constructor makes the class a pure holder of constants.
 */
package ss.anoop.awesomeswitch;

public final class R$attr {
    public static final int animationDuration = 2130968628;
    public static final int backgroundColor = 2130968662;
    public static final int checkedBackgroundColor = 2130968782;
    public static final int checkedColor = 2130968785;
    public static final int innerPadding = 2130969210;
    public static final int isChecked = 2130969212;
    public static final int radius = 2130969625;
    public static final int uncheckedColor = 2130970040;

    private R$attr() {
    }
}
