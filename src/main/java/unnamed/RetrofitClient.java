/*
 * Builds one shared Retrofit instance, with an OkHttp client, RxJava2 call adapters and Gson
 * conversion, and creates API service proxies from it. The holder class defers construction until
 * getInstance first runs, and class initialization runs it only once.
 */
package unnamed;

import soldafen.nginx.annularlight.utils.OKHttpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;

    private RetrofitClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        OKHttpUtils.build();
        retrofit = builder.client(OKHttpUtils.buildClient()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).baseUrl(ServerUrls.of("https://support.lightvendor.example/appserver/")).build();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * A null service class raises a RuntimeException instead of reaching Retrofit.
     */
    public <T> T create(Class<T> service) {
        if (service != null) {
            return retrofit.create(service);
        }
        throw new RuntimeException("Api service is null!");
    }

    private static class SingletonHolder {
        private static RetrofitClient instance = new RetrofitClient();
    }

}
