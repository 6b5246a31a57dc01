/*
 * Builds Retrofit clients with Gson conversion and RxJava 2 call adapters, and caches one client
 * per base URL. Later calls with the same URL get the same instance back.
 */
package garvidor.companyapp.training.Network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the app's REST API, one per base URL (Gson models, RxJava 2 calls).
 */
public class ApiClient {
    private static final Map<String, Retrofit> clients = new HashMap<>();

    /**
     * Synchronized because the static HashMap is not thread-safe. Without the lock, two threads
     * could both miss the cache and each build a client for one URL. If the builder throws,
     * nothing is cached.
     */
    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
