// Placeholder for RgbMainContrlFragment (a light's control screen), built only while the real one (fragment/RgbMainContrlFragment.java) is out of the build: the shared state its tabs read and a frame (TABS) that holds a tab.
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import unnamed.LightDevice2;

public class RgbMainContrlFragment extends Fragment {
    public static LightDevice2 currentDev = new LightDevice2();
    public static int groupHeaderPosition = -1;
    public static Disposable mSubscription;
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();
    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_two = new HsvDataBean();
    public static boolean isBooster = false;
    public static int doubleLightState = 0;
    public static boolean isInvisible = false;
    public static boolean isGetDeviceData = false;
    public static boolean isChangePage = false;
    public static int sceneClassify = 2;
    public int mCurrentCH = -1;
    public int groupId = -1;
    public String deviceMac = null;
    public boolean isRBG1In = false;
    public boolean[] isCCT = new boolean[2];
    public boolean isCustomEffectTwo;

    public static final int TABS = android.R.id.tabcontent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout tabs = new FrameLayout(inflater.getContext());
        tabs.setId(TABS);
        return tabs;
    }
}
