/*
 * Wraps one BatteryStrategy in an observable field for an item tied to the
 * PowerSupplyStrategyViewModel given to the base class, so bound views can observe when the
 * strategy is replaced.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import soldafen.nginx.annularlight.entity.BatteryStrategy;
import soldafen.nginx.annularlight.viewmodel.PowerSupplyStrategyViewModel;

/**
 * Description:电池策略ItemViewModel
 */
public class PowerSupplyStrategyItem extends BaseItemViewModel<PowerSupplyStrategyViewModel> {

    public ObservableField<BatteryStrategy> strategyField;

    public PowerSupplyStrategyItem(@NonNull PowerSupplyStrategyViewModel viewModel, BatteryStrategy strategy) {
        super(viewModel);
        strategyField = new ObservableField<>();
        strategyField.set(strategy);
    }
}
