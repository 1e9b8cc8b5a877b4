/*
 * Runs one screen of the app end to end under Robolectric and reports what it shows; it makes no
 * assertions. It starts StubServer on DATA and can fill MyGlobal's user from a JSON file. Then it
 * builds the chosen screen or the launcher activity and pumps the main looper until server traffic
 * stops. Last, it lays the window out at screen size, prints its visible text and images, the
 * latest toast and the requests, and writes a PNG of the screen.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import yachatmanage.StubServer;

/**
 * Runs one screen of the app under Robolectric with the stand-in server, prints what it shows and
 * writes target/screenshot-NAME.png:
 *   mvn test -Dtest=StartApp [-Dactivity=myQRActivity] [-DsignIn=stubs/user.json]
 * -Dactivity names the screen (default: the manifest's launcher); -DsignIn hands MyGlobal the user
 * record in that file, as a sign-in reply would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        StubServer stub = new StubServer(StubServer.DATA);
        stub.useAsProxy();
        MyGlobal app = (MyGlobal) RuntimeEnvironment.getApplication();
        String signIn = System.getProperty("signIn");
        if (signIn != null) {
            app.user.setPropertys(new JSONObject(new String(Files.readAllBytes(Paths.get(signIn)), StandardCharsets.UTF_8)));
        }
        String name = System.getProperty("activity");
        // Without -Dactivity the manifest's launcher intent is used; a given name is taken
        // relative to com.elvorio.wsy, so myQRActivity means com.elvorio.wsy.myQRActivity.
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName("com.elvorio.wsy." + name));
        // The class is read from the intent's component, which covers both branches; asSubclass
        // throws if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

        // Run the main looper until the server has had no request for a second (at most 15 s).
        int seen = -1;
        // quiet counts 100 ms rounds with no new request: ten of them end the loop, and 150 rounds
        // cap it at 15 seconds. seen starts at -1, so the first round never counts as quiet, even
        // when no request has been made.
        for (int quiet = 0, i = 0; quiet < 10 && i < 150; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = stub.requests.size() == seen ? quiet + 1 : 0;
            seen = stub.requests.size();
        }
        // Stopped once the wait is over; its request list is still read below.
        stub.stop();

        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out by hand at the exact screen size, so every view has a size before
        // it is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);

        System.out.println("== " + activity.getClass().getSimpleName());
        print(decor);
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("server requests: " + stub.requests);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshot-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with all its children, so GONE and INVISIBLE parts
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id gets no prefix; others are prefixed with their resource entry name,
        // as in tvTitle: text "...".
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
        // Order matters: a TextView with empty text falls through, and as it is neither an
        // ImageView nor a ViewGroup it prints nothing. A Button counts as a TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(id + "text \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            System.out.println(id + "image " + (drawable == null ? "none"
                    : drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
