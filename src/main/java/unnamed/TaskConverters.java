/*
 * Turns a pending operation into a Task. toTask creates a TaskCompletionSource, registers a
 * ResultCompleter as the operation's status listener so the converter and the shared executor can
 * settle that source, and returns the source's task at once. toResponseTask and toVoidTask differ
 * only in the converter they pass to toTask.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class TaskConverters {
   /**
    * One executor instance is shared by every conversion this class creates.
    */
   private static final CallbackExecutor callbackExecutor = new DefaultCallbackExecutor();

   @NonNull
   @KeepForSdk
   public static <R extends ApiResult, T> Task<T> toTask(@NonNull PendingOperation<R> operation, @NonNull TaskConverters.Converter<R, T> converter) {
      CallbackExecutor executor = callbackExecutor;
      TaskCompletionSource taskSource = new TaskCompletionSource<>();
      operation.addStatusListener(new ResultCompleter(operation, taskSource, converter, executor));
      return taskSource.getTask();
   }

   @NonNull
   @KeepForSdk
   public static <R extends ApiResult, T extends TaskResultSource<R>> Task<T> toResponseTask(@NonNull PendingOperation<R> operation, @NonNull T resultSource) {
      return toTask(operation, new ResultSetConverter(resultSource));
   }

   @NonNull
   @KeepForSdk
   public static <R extends ApiResult> Task<Void> toVoidTask(@NonNull PendingOperation<R> operation) {
      return toTask(operation, new VoidResultConverter());
   }

   @KeepForSdk
   public interface Converter<R extends ApiResult, T> {
      @Nullable
      @KeepForSdk
      T convert(@NonNull R result);
   }
}
