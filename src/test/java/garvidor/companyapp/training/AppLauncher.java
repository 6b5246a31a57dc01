package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command, not part of the test set (its name matches no surefire include): run it
 * with  mvn -q -Pstart test  [-Dstart.screenshot=target/start.png]. It starts the server
 * stand-in, saves its URL as the app's API setting (ServerRule), launches the manifest's launcher
 * activity (Splash), follows the activities it starts (to Act_Main) and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void start() throws Exception {
        Intent launch = ServerRule.app().getPackageManager().getLaunchIntentForPackage(ServerRule.app().getPackageName());
        Activity activity = null;
        while (launch != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            System.out.println("-> " + cls.getName());
            activity = Robolectric.buildActivity(cls, launch).setup().get();
            ServerRule.idle();
            launch = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " ==");
        print(root, 0, activity.getResources());
        String shot = System.getProperty("start.screenshot", "");
        if (!shot.isEmpty())
            System.out.println("screenshot: " + save(root, new File(shot)).getAbsolutePath());
    }

    static void print(View v, int depth, Resources res) {
        if (v.getVisibility() == View.GONE)
            return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                if (v.getId() >>> 24 == 0) // not a resource: a generated id
                    throw new Resources.NotFoundException();
                sb.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1, res);
        }
    }

    /** Draws the screen into a bitmap (native graphics) and writes a PNG. */
    static File save(View root, File f) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        f.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
