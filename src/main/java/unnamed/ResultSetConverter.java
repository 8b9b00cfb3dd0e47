/*
 * Converts an ApiResult by setting it as the result of the held TaskResultSource and returning
 * that same source.
 */
package unnamed;

final class ResultSetConverter implements TaskConverters.Converter {
  final TaskResultSource completer;

  ResultSetConverter(TaskResultSource tasksTaskCompletionSource) {
    completer = tasksTaskCompletionSource;
  }

  @Override
  public final Object convert(ApiResult apiResult) {
    completer.setResult(apiResult);
    return completer;
  }
}
