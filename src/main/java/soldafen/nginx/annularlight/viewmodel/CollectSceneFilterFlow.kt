/*
 * Wraps an upstream LightDevice2 flow so that collecting it routes each item through
 * CollectSceneFilterCollector, which drops devices classified 5, 6 or 7.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LightDevice2

class CollectSceneFilterFlow(
    private val upstream: Flow<LightDevice2>
) : Flow<LightDevice2> {
    override suspend fun collect(collector: FlowCollector<LightDevice2>) {
        upstream.collect(CollectSceneFilterCollector<LightDevice2>(collector))
    }
}
