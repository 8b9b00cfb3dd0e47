/*
 * Turns a fragment's visibility signals (view creation, the user-visible hint, hidden changes and
 * view destruction) into three subclass callbacks: first visible, resume and pause. Every signal
 * goes through dispatchVisibleState. It keeps currentVisibleState so each change fires only once,
 * and it will not turn visible while a LazyLoadingFragment parent is invisible. It then passes the
 * change down to child LazyLoadingFragments that are shown. Signals that arrive before
 * onViewCreated are dropped, and onViewCreated checks the current state itself, so nothing is
 * lost.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import unnamed.StatusBarUtils;

/**
 * Fragment懒加载基类
 * 根据可见状态分发onFragmentFirstVisible/onFragmentResume/onFragmentPause，并同步到子级Fragment
 */
public abstract class LazyLoadingFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends PortraitBaseFragment<V, VM> {
    /**
     * Fragment视图是否建立
     */
    protected boolean isViewCreated = false;
    /**
     * Root view from the latest onViewCreated.
     */
    protected View mRoot;
    /**
     * Cleared on the first visible dispatch and never set back, so onFragmentFirstVisible runs
     * once per instance, even when the view is rebuilt.
     */
    private boolean isFirstVisible = true;
    /**
     * Last state that was dispatched; child fragments read their parent's value in
     * isParentInvisible.
     */
    private boolean currentVisibleState = false;
    /**
     * Filled only through setDeviceParametersData.
     */
    protected byte[] mParametersData=null;
    protected boolean isFragmentResume=false;

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        mRoot = rootView;
        isViewCreated = true;
        // Status bar and navigation bar styling is applied again on every view creation.
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getActivity(), R.color.white_f5));
        // 视图建立后，若当前可见则分发可见状态
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes before the view exists are ignored; onViewCreated reads getUserVisibleHint
        // later, so the state still gets dispatched.
        if (!isViewCreated) {
            return;
        }
        // Only a real change in state is dispatched; a repeated hint with the same value does
        // nothing.
        if (currentVisibleState && !isVisibleToUser) {
            dispatchVisibleState(false);
        } else if (!currentVisibleState && isVisibleToUser) {
            dispatchVisibleState(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isViewCreated) {
            return;
        }
        // Showing again also needs the visible hint, so a fragment unhidden on an off-screen pager
        // page stays paused.
        if (hidden) {
            dispatchVisibleState(false);
        } else if (getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
    }

    @Override
    public void onDestroyView() {
        // The view is gone, so the visible state is closed out and rebuilt in onViewCreated.
        dispatchVisibleState(false);
        // Cleared after the pause dispatch so later hint or hidden callbacks are ignored until the
        // view is created again.
        isViewCreated = false;
        super.onDestroyView();
    }

    /**
     * Fragment的显示状态分发。向子级Fragment发送状态转换的消息
     */
    private void dispatchVisibleState(boolean visible) {
        // Only becoming visible is blocked by the parent; a change to invisible always goes
        // through.
        if (visible && isParentInvisible()) {
            return;
        }
        // Drops duplicates, e.g. onViewCreated and setUserVisibleHint(true) both asking for
        // visible.
        if (visible == currentVisibleState) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                // onFragmentFirstVisible()只执行一次
                onFragmentFirstVisible();
            }
            // 多个Fragment切换时，onFragmentResume()存在多次调用
            onFragmentResume();
            // Children are dispatched after the state is set, so their isParentInvisible check
            // sees this fragment as visible.
            dispatchChildVisibilityState(true);
        } else {
            onFragmentPause();
            dispatchChildVisibilityState(false);
        }
    }

    private void dispatchChildVisibilityState(boolean visible) {
        FragmentManager manager = getChildFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment child : fragments) {
            // Only children that are themselves shown and hinted visible follow; their own
            // dispatch drops duplicate states.
            if (child instanceof LazyLoadingFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((LazyLoadingFragment) child).dispatchVisibleState(visible);
            }
        }
    }

    /**
     * 如果父Fragment不可见，则此Fragment不可见
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // With no parent, or a parent of another fragment type, this returns false.
        return parentFragment instanceof LazyLoadingFragment && !((LazyLoadingFragment) parentFragment).currentVisibleState;
    }

    /**
     * 当这个Fragment被创建且对用户可见时被调用一次
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * 当前Fragment显示时被调用
     */
    protected void onFragmentResume() {
    }

    /**
     * 当前Fragment隐藏时被调用
     */
    protected void onFragmentPause() {
    }

    public void setDeviceParametersData(byte[] deviceParametersData) {
        mParametersData=deviceParametersData;
    }
}
