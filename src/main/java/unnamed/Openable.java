/*
 * Contract for something that can be opened, closed and asked whether it is open.
 */
package unnamed;

public interface Openable {
    void close();

    boolean isOpen();

    void open();
}
