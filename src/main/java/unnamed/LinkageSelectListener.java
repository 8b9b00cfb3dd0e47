/*
 * Callback receiving one selected date and two time values, all untyped.
 */
package unnamed;

public interface LinkageSelectListener {
    void onLinkageSelected(Object date, Object time1, Object time2);
}
