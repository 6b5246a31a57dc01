/*
 * Fills Frg_Train_Main's retrofitApi field from a Provider. injectMembers asks the provider for an
 * instance on each call and assigns it through the static injectRetrofitApi, which can also be
 * called directly with an instance already in hand.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.train;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Train_Main_MembersInjector implements MembersInjector<Frg_Train_Main> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Train_Main_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Train_Main> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Train_Main_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Train_Main instance) {
    // get() is called on every injection; whether the same object comes back depends on the
    // provider.
    injectRetrofitApi(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApi(
      Frg_Train_Main instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
