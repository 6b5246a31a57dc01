package garvidor.companyapp.training.Component;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Provides the REST API client, on the API URL stored in the settings when there is one.
 */
@Module
public class GitHubModule {
    private final Context context;

    public GitHubModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    RetrofitApiInterface provideRetrofitApiInterface() {
        String apiUrl = new ClsSharedPreference(context).getApiUrl();
        return ApiClient.getClient(apiUrl.equals("") ? BuildConfig.BASE_URL_API : apiUrl).create(RetrofitApiInterface.class);
    }
}
