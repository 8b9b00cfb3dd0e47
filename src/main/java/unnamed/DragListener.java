package unnamed;

/**
 * Receives drag positions as x and y floats.
 */
public interface DragListener {
  /**
   * 拖拽监听器
   *
   * @param imgX x
   * @param imgY y
   */
  void onDrag(float imgX, float imgY);
}
