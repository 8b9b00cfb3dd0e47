/*
 * Gives the province, city and area of an address, and a way to hide the area.
 */
package unnamed;

public interface AddressInfo {
    String getProvince();

    String getCity();

    String getArea();

    void hideArea();
}
