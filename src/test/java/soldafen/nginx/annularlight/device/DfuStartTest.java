/*
 * Checks that DfuHelper.startUpdate starts DfuService. The intent must carry the light's address
 * and the firmware file path under the extras that Nordic's DfuBaseService reads. Robolectric
 * records started services instead of running them, so the intent can be inspected.
 */
package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.nordicsemi.android.dfu.DfuBaseService;
import soldafen.nginx.annularlight.service.DfuService;
import unnamed.DfuHelper;

@RunWith(RobolectricTestRunner.class)
public class DfuStartTest {

    /** A firmware update as the update dialog starts it: the Nordic library starts DfuService for the light with the zip. */
    @Test
    public void startingAnUpdateStartsDfuServiceForTheLight() {
        Application app = RuntimeEnvironment.getApplication();
        DfuHelper.getInstance().startUpdate(app, "00:11:22:33:44:55", "NW-20230025", "/data/fw.zip");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), started.getComponent().getClassName());
        assertEquals("00:11:22:33:44:55", started.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals("/data/fw.zip", started.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }
}
