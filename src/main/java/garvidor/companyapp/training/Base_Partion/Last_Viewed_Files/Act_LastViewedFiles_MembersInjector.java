/*
 * Supplies the activity's retrofitApiInterface field from a Dagger Provider; each injectMembers
 * call takes a fresh value from the provider and writes it straight into the public field.
 */
package garvidor.companyapp.training.Base_Partion.Last_Viewed_Files;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_LastViewedFiles_MembersInjector implements MembersInjector<Act_LastViewedFiles> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_LastViewedFiles_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_LastViewedFiles> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_LastViewedFiles_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_LastViewedFiles instance) {
        injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
    }

    /**
     * Assigns directly, so the field must stay non-private for this to compile.
     */
    public static void injectRetrofitApiInterface(Act_LastViewedFiles instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}
