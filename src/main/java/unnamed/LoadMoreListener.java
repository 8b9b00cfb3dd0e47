package unnamed;

/**
 * 描述：上拉加载更多监听接口
 */
public interface LoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
