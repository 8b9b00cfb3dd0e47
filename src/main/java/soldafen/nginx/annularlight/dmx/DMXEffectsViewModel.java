/*
 * Screen model for the DMX effects page: a back command, a help command that opens the help
 * fragment in a container activity, and a request for system effects through the shared sync
 * helper. It registers itself with BusUtils after the base bus setup and unregisters during
 * teardown.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsHelpFragment;

import unnamed.BindingCommand;

public class DMXEffectsViewModel extends BaseViewModel {

    public BindingCommand backCommand = new BindingCommand<>(this::onBackPressed);

    public BindingCommand helpCommand = new BindingCommand<>(() -> {
        startContainerActivity(NWDMXEffectsHelpFragment.class.getCanonicalName());
    });

    public DMXEffectsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }

    public void getSysDmx () {
        // Passes false and a null callback to the sync helper, so nothing here receives the
        // result.
        DMXSyncUtils.INSTANCE.getSysDmxEffectsSync(false,null);
    }
}
