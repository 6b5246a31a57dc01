/*
 * A Dagger members injector fills Frg_Contact's retrofitApi field from a provider. injectMembers
 * asks the provider once per call. Whether each fragment gets the same object depends on the
 * binding's scope elsewhere.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Contact_MembersInjector implements MembersInjector<Frg_Contact> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Contact_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Contact> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Contact_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Contact instance) {
    injectRetrofitApi(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Writes the public field directly, which is why retrofitApi cannot be private.
   */
  public static void injectRetrofitApi(Frg_Contact instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
