/*
 * Iterates an unsigned progression from first toward last by step. A negative step becomes a large
 * unsigned step whose wrapping addition walks downward.
 */
package unnamed

import java.util.NoSuchElementException

@SinceKotlin(version = "1.3")
private class LongRangeIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
   private val finalElement: ULong

   private var hasNext: Boolean
   private val step: ULong
   private var next: ULong

   override fun next(): ULong {
      val value: ULong = this.next;
      // Iteration stops only when it hits finalElement exactly, so last must be reachable from
      // first in whole steps; for example, 1 to 7 by 3 returns 1, 4, 7.
      if (value == this.finalElement) {
         if (!this.hasNext) {
            throw NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next = this.next + this.step;
      }

      return value;
   }

   override fun hasNext(): Boolean {
      return this.hasNext;
   }

   init {
      this.finalElement = last;
      // A step pointing away from the last element yields an empty iteration
      this.hasNext = if (step > 0L) first <= last else first >= last;
      this.step = step.toULong();
      this.next = if (this.hasNext) first else this.finalElement;
   }
}
