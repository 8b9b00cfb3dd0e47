package unnamed

public fun Throwable.isProcessCanceledException(): Boolean {
   var it: Class<*>? = this.javaClass;

   // Walk up the class hierarchy looking for the IntelliJ cancellation exception
   while (it != null) {
      if (it.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
         return true;
      }

      it = it.superclass;
   }

   return false;
}

/**
 * It never returns normally; the return type lets callers write throw rethrow(e).
 */
public fun rethrow(e: Throwable): RuntimeException {
   throw e;
}
