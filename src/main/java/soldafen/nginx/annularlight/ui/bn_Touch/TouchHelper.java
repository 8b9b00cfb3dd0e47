package soldafen.nginx.annularlight.ui.bn_Touch;

/**
 * The touch helper a device row of the older list keeps (DeviceItemViewModel2): it is created with
 * the row and holds nothing that row calls.
 */
public class TouchHelper {
}
