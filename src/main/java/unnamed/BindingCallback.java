package unnamed;

import androidx.databinding.ViewDataBinding;

/**
 * @description 页面数据绑定回调
 */
public abstract class BindingCallback<Binding extends ViewDataBinding> {

    /**
     * 数据绑定前调用
     *
     * @param binding 数据绑定类
     * @return 默认为true
     */
    public boolean onPreBind(Binding binding) {
        // True by default. The three hooks are no-ops until a subclass overrides the ones it
        // needs.
        return true;
    }

    /**
     * 数据绑定后调用
     *
     * @param binding 数据绑定类
     */
    public void onBound(Binding binding) {
    }

    /**
     * 绑定取消时调用
     *
     * @param binding 数据绑定类
     */
    public void onCanceled(Binding binding) {
    }
}
