/*
 * Indices into the AwesomeSwitch attribute array used when reading styled attributes. Each index
 * is the position in that array of the R$attr id with the same name, so reordering the array
 * breaks every lookup.
 */
package ss.anoop.awesomeswitch;

public final class R$styleable {
    public static final int AwesomeSwitch_animationDuration = 0;
    public static final int AwesomeSwitch_backgroundColor = 1;
    public static final int AwesomeSwitch_checkedBackgroundColor = 2;
    public static final int AwesomeSwitch_checkedColor = 3;
    public static final int AwesomeSwitch_innerPadding = 4;
    public static final int AwesomeSwitch_isChecked = 5;
    public static final int AwesomeSwitch_radius = 6;
    public static final int AwesomeSwitch_uncheckedColor = 7;
    public static final int[] AwesomeSwitch = {2130968628, 2130968662, 2130968782, 2130968785, 2130969210,
            2130969212, 2130969625, 2130970040};

    private R$styleable() {
    }
}
