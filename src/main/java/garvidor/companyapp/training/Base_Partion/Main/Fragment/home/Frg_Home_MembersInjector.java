/*
 * A Dagger members injector sets Frg_Home's retrofitApi field from a provider, asking for one
 * value per injectMembers call. The field is written directly, so it must stay non-private and
 * accessible from this package.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Home_MembersInjector implements MembersInjector<Frg_Home> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Home_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Home> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Home_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Home instance) {
    injectRetrofitApi(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApi(Frg_Home instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
