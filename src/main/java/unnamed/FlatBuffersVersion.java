/*
 * Holds one empty static method whose name is its only content.
 */
package unnamed;

public class FlatBuffersVersion {
   public static void FLATBUFFERS_1_12_0() {
   }
}
