/*
 * Holds one byte array and a list of byte arrays. Both are handed out and replaced by reference,
 * so changes made by a caller show up here.
 */
package unnamed;

import java.util.ArrayList;

public class ByteDataHolder {
   private byte[] data;

   private ArrayList<byte[]> list = new ArrayList<>();

   public byte[] getData() {
      return data;
   }

   public void setData(byte[] data) {
      this.data = data;
   }

   public ArrayList<byte[]> getList() {
      return list;
   }

   public void setList(ArrayList<byte[]> list) {
      this.list = list;
   }
}
