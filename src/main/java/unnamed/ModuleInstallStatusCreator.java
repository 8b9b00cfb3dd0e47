/*
 * Rebuilds a module-install status update from a safe-parcel by reading tagged fields up to the
 * object's end offset, then constructs the update from whatever fields arrived.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // validateObjectHeader returns the offset where this object's data ends.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Fields missing from the parcel keep these defaults: 0 for the ints and null for the two
      // byte counts.
      int sessionId = 0;
      int installState = 0;
      int errorCode = 0;
      Long bytesDownloaded = null;
      Long totalBytesToDownload = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            sessionId = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            installState = SafeParcelReader.readInt(parcel, header);
            break;
         case 3:
            bytesDownloaded = SafeParcelReader.readLongObject(parcel, header);
            break;
         case 4:
            totalBytesToDownload = SafeParcelReader.readLongObject(parcel, header);
            break;
         case 5:
            errorCode = SafeParcelReader.readInt(parcel, header);
            break;
         default:
            // Unknown field ids are skipped by their length, so a writer that adds fields can
            // still be read.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws when reading did not stop exactly at the declared end, rejecting a malformed
      // parcel.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order differs from field ids: the error code, field 5, is passed last.
      return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ModuleInstallStatusUpdate[size];
   }
}
