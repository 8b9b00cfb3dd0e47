/*
 * Declares three parameterless setup hooks for parameters, data and observable wiring.
 */
package unnamed;

public interface ViewInitializer {
    void initParam();

    void initData();

    void initViewObservable();
}
