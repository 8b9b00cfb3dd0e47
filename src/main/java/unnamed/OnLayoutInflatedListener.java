package unnamed;

import android.view.View;

/**
 *引导提示页面布局资源文件加载完成的回调
 */

public interface OnLayoutInflatedListener {
    /**
     * 加载视图完成会回调此方法
     * @param view 已加载的layoutRes 对应的视图
     * @param controller 当前引导控制器
     */
    void onLayoutInflated(View view, com.app.hubert.guide.core.b controller);
}
