/*
 * Fills Frg_Login's injected retrofitApiInterface field: each injectMembers call asks the provider
 * for an instance and assigns it directly to the public field. The static
 * injectRetrofitApiInterface lets a caller assign a ready instance without a provider.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Login_MembersInjector implements MembersInjector<Frg_Login> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Login_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Login> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Login_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Login instance) {
    // provider.get runs on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Login instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
