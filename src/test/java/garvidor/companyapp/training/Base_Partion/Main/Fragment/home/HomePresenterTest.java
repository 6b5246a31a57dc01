/*
 * Drives the home presenter against the test server from ServerRule and records, in order, the
 * name of each view method the presenter calls. The view is a dynamic proxy that only appends the
 * method name to calls and returns null. After ServerRule.idle() lets pending work finish, each
 * test compares that sequence of view callbacks with an expected list.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final List<String> calls = new ArrayList<>();
    /**
     * Every call on this view is logged by name, so a test checks both which callbacks ran and
     * their order.
     */
    private final HomeMainView view = (HomeMainView) Proxy.newProxyInstance(HomeMainView.class.getClassLoader(),
            new Class<?>[]{HomeMainView.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });

    @Test
    public void anEndedSessionBlocksTheUser() {
        new HomePresenter(rule.api(), view).Get_FirstPage("ended", "u-1001");
        ServerRule.idle();

        assertEquals(Arrays.asList("showWait", "removeWait", "blockUser"), calls);
    }

    @Test
    public void anUnreachableServerIsAFailureOfThatSection() {
        HomePresenter presenter = new HomePresenter(rule.api(), view);
        // The server is stopped after the presenter is built but before Get_Tags runs, so the
        // request fails and the tag section's sequence has to end in onFailure_tag.
        rule.server.stop();
        presenter.Get_Tags();
        ServerRule.idle();

        assertEquals(Arrays.asList("showWait_tag", "removeWait_tag", "onFailure_tag"), calls);
    }
}
