/*
 * Every call hands a newly created endpoints service to the gateway, then returns
 * RecyclerModel.getInstance for that gateway.
 */
package unnamed;

/**
 * The view models' data source: the gateway over the cloud endpoints, built on first use.
 */
public class RepositoryProvider {

    public static RecyclerModel getRepository() {
        ApiGateway.getInstance().buildService(RetrofitClient.getInstance().create(ApiEndpoints.class));
        return RecyclerModel.getInstance(ApiGateway.getInstance());
    }
}
