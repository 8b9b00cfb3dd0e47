package unnamed;

public interface SourceProvider2 {

    /**
     * Nullness of the returned TargetData is not declared here.
     */
    TargetData source();


}
