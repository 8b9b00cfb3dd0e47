/*
 * Adds an atomic long counter, starting at zero, to CounterHolderBase.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

class CounterHolder extends CounterHolderBase {
  final AtomicLong counter = new AtomicLong();


}
