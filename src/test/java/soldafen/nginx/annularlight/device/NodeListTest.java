package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static soldafen.nginx.annularlight.device.LightScreens.binding;
import static soldafen.nginx.annularlight.device.LightScreens.tap;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import soldafen.nginx.annularlight.ble.StandInLight;
import unnamed.ActivitySettingBinding;
import unnamed.BleManager;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.ItemNodeBinding;
import unnamed.NodeListBinding;

/** The node list of a 2.4G master's settings (wrench): the 2.4G lights reached through it, the master marked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NodeListTest {
    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void theMasterAndTheLightBehindItAreListedNotADirectLight() {
        StandInLight master = LightScreens.masterWithNodeAndDirectLight();
        Activity control = LightScreens.controlScreen(LightScreens.MASTER);
        master.relayOnline(LightScreens.NODE); // the RGB1200 comes on behind the master
        Activity settings = tap(LightScreens.<FragmentRgbMainContrlBinding>binding(control).settingsButton);
        Activity nodes = tap(LightScreens.<ActivitySettingBinding>binding(settings).llNodeList);
        NodeListBinding list = binding(nodes);
        LightScreens.shot(nodes, "node-list");

        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        ItemNodeBinding first = androidx.databinding.DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        ItemNodeBinding second = androidx.databinding.DataBindingUtil.getBinding(list.recyclerView.getChildAt(1));
        assertEquals("TL60 RGB-000001", first.textView.getText().toString());
        assertEquals(View.VISIBLE, first.imageView.getVisibility());
        assertEquals("RGB1200-000002", second.textView.getText().toString());
        assertEquals(View.GONE, second.imageView.getVisibility());
    }
}
