/*
 * Holds one shared ExecutorService, created at class load by ExecutorProvider with threads named
 * through NamedThreadFactory as GAC_Transform.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TransformExecutors {
	private static final ExecutorService EXECUTOR = ExecutorProvider.get().newExecutor(new NamedThreadFactory("GAC_Transform"), 1);

	public static ExecutorService getExecutor() {
		return EXECUTOR;
	}
}
