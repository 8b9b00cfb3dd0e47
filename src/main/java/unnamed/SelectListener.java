package unnamed;

public interface SelectListener {
    /**
     * Reports the chosen index together with its displayed text.
     */
    void onSelect(int position, String text);
}
