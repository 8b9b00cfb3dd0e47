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

import soldafen.nginx.annularlight.App;
import unnamed.ActivitySettingBinding;
import unnamed.BleManager;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.ItemNodeBinding;
import unnamed.NodeListBinding;

/** The node list of a light's settings (wrench): the node lights the app holds (wireless-command types), the connected one marked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NodeListTest {
    private static final String MAC = "C0:FF:EE:00:00:01";

    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void theConnectedMasterIsListedAsTheNode() {
        // an RGB18 (a wireless-command light) kept as the app's node once connected
        LightScreens.connect("RGB18", MAC);
        App.getInstance().user.mInfinityDeviceList.add(App.getInstance().mDevice);
        LightScreens.waitFor(() -> unnamed.LightDataHelper.getAllRawInfinityDevice().size() == 1);

        Activity settings = tap(LightScreens.<FragmentRgbMainContrlBinding>binding(LightScreens.controlScreen(MAC)).settingsButton);
        Activity nodes = tap(LightScreens.<ActivitySettingBinding>binding(settings).llNodeList);
        NodeListBinding list = binding(nodes);
        LightScreens.shot(nodes, "node-list");

        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        ItemNodeBinding row = androidx.databinding.DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        assertEquals("RGB18", row.textView.getText().toString());
        assertEquals(View.VISIBLE, row.imageView.getVisibility());
    }
}
