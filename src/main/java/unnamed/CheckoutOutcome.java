package unnamed;

/**
 * A CheckoutOutcome is used to cancel running asynchronous operations.
 */
public interface CheckoutOutcome {
  /**
   * The repository's implementations pass this on to the pending GraphQL call.
   */
  void cancel();
}
