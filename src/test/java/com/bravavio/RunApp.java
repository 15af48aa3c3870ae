package com.bravavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.bravavio.activity.SplashAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The start command (README): runs the app as Android would, under Robolectric. Robolectric can only
 * run inside a JUnit runner, so main() asks JUnit to run launch(): it starts the stand-in server,
 * launches the launcher activity (MyApplication comes from the manifest), lets the splash time run
 * out, follows each screen the app opens and writes a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        // Runs only launch(); the exit status is 0 when it passed, 1 otherwise.
        Result result = new JUnitCore().run(Request.method(RunApp.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("ran " + result.getRunCount() + ", failed " + result.getFailureCount());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Started before the splash so its requests find the server. The finally block stops it
        // even when a screen fails.
        StandInServer server = StandInServer.start();
        try {
            Activity screen = Robolectric.buildActivity(SplashAppActivity.class).setup().get();
            int n = 1;
            while (screen != null) {
                // 1.5 s on screen (network replies arrive meanwhile), the screenshot, then 5 s more
                run(15);
                String name = screen.getClass().getSimpleName();
                File png = screenshot(screen, n++ + "-" + name);
                System.out.println("screen " + name + " -> " + png);
                run(50);
                Intent next = shadowOf(screen).getNextStartedActivity();
                // n is bumped after each screenshot, so at most five screens are shot. An intent
                // without a component cannot be followed.
                if (next == null || next.getComponent() == null || n > 5) {
                    break;
                }
                // asSubclass throws if the started component is not an Activity.
                screen = (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
        // Uptime follows the simulated clock that idleFor advances.
        System.out.println("uptime " + SystemClock.uptimeMillis() + " ms");
    }

    static void run(int tenthsOfSecond) throws InterruptedException {
        for (int i = 0; i < tenthsOfSecond; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(60);
        }
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Re-measured and laid out at the current window size before drawing. A zero width or
        // height makes createBitmap throw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; a screenshot with the same name overwrites the
        // earlier file.
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
