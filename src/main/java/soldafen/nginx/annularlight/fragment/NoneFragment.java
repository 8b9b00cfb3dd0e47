/*
 * Holds a screen with no data setup that only records whether it is visible. The lazy-loading base
 * class's pause and resume hooks flip the public isVisible flag, and other code can read that
 * flag.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NonelViewModel;

import unnamed.NonelBindingBase;

public class NoneFragment extends LazyLoadingFragment<NonelBindingBase, NonelViewModel>{
    private static final String TAG = "NoneFragment";
    /**
     * Starts false, becomes true on each onFragmentResume and returns to false on onFragmentPause.
     */
    public boolean isVisible = false;
    @Override
    protected void onFragmentPause() {
        Log.e(TAG, "onFragmentPause: ------" );
        isVisible = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----" );
        isVisible = true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_none;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id handed to the base class, the same value the node list screen
        // uses.
        return 22;
    }

    @Override
    public void initData() {

    }
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
