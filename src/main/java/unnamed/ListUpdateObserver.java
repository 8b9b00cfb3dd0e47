package unnamed;

import androidx.annotation.Nullable;

/**
 * 列表更新回调接口
 *
 * 用于接收列表项的插入、移除、变更和移动事件
 */
public interface ListUpdateObserver {
  
  /**
   * 列表项插入事件回调
   * 
   * @param position 插入位置的索引
   * @param count 插入的项目数量
   */
  void onInserted(int position, int count);

  /**
   * 列表项移除事件回调
   * 
   * @param position 移除位置的索引
   * @param count 移除的项目数量
   */
  void onRemoved(int position, int count);

  /**
   * 列表项变更事件回调
   * 
   * @param position 变更位置的索引
   * @param count 变更的项目数量
   * @param payload 变更载荷数据，可为空
   */
  void onChanged(int position, int count, @Nullable Object payload);

  /**
   * 列表项移动事件回调
   * 
   * @param fromPosition 移动前的位置索引
   * @param toPosition 移动后的位置索引
   */
  void onMoved(int fromPosition, int toPosition);
}
