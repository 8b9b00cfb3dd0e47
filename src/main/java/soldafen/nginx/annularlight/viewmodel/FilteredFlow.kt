/*
 * On each collect, routes the upstream device flow through a FilteredCollector, so collectors
 * receive only devices known as scene devices.
 */
package soldafen.nginx.annularlight.viewmodel

import soldafen.clj.fastble.data.BleDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<BleDevice>) : Flow<BleDevice> {
    override suspend fun collect(collector: FlowCollector<BleDevice>) {
        upstream.collect(FilteredCollector<BleDevice>(collector))
    }

}
