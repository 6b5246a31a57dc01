package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test support: a fresh server stand-in per test, its URL saved as the app's API setting before
 * the app builds its API client; login() signs the seeded user in; idle() lets the Rx I/O work
 * finish and runs the main looper until both are quiet.
 */
public class ServerRule extends ExternalResource {
    private static final AtomicInteger running = new AtomicInteger();
    private static ExecutorService io;
    public ApiServer server;

    @Override
    protected void before() {
        // ButterKnife re-enables clicks by a main-looper post, which Robolectric drops between tests
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = ApiServer.start();
        new ClsSharedPreference(app()).setApiUrl(server.url());
        io = Executors.newCachedThreadPool();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            running.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        }));
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        io.shutdownNow();
        // work left running (Rx I/O, Glide's loads) would post to the next test's main looper
        // before its app is set up
        Map<?, ?> glideJobs = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(Glide.get(app()), "engine"), "jobs"), "jobs");
        try {
            io.awaitTermination(5, TimeUnit.SECONDS);
            for (int i = 0; i < 500 && !glideJobs.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The API client as the app injects it. */
    public RetrofitApiInterface api() {
        Splash splash = new Splash();
        ((Global) app()).getGitHubComponent().inject_splash(splash);
        return splash.retrofitApi;
    }

    /** Signs the seeded user in and stores the session as the activation screen does. */
    public JsonObject login() {
        JsonObject user = server.array("users").get(0).getAsJsonObject();
        ClsSharedPreference pref = new ClsSharedPreference(app());
        pref.set_api_token(server.newSession(user.get("uuid").getAsString()));
        pref.set_uuid(user.get("uuid").getAsString());
        pref.updateUser(user.get("firstName").getAsString(), user.get("lastName").getAsString());
        pref.SetPhotoProfile(user.get("image").getAsString());
        pref.setWallet(user.get("wallet").getAsString());
        return user;
    }

    /** Waits (up to 10 s) until no Rx I/O task runs or waits and the main looper is idle. */
    public static void idle() {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("Rx I/O work still running");
    }
}
