/*
 * Tests the my-QR screen under Robolectric with native graphics, so the pictures the image loader
 * decodes are real bitmaps whose pixels can be read. Each test starts StubServer on DATA and loads
 * stubs/user.json. A test may edit that record before handing it to the shared MyGlobal user, and
 * the screen then shows the name, photo and QR images. Loading is judged by colour: the photo's
 * centre pixel and the own QR code's top-left margin pixel must match the known colours.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import yachatmanage.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQRActivityTest {

    // The colours of the stub's photo and WeChat QR files, and the white margin of a QR code.
    private static final int PHOTO = 0xFFF28C28;
    private static final int WEIXIN_QR = 0xFF2BAD4E;
    private static final int QR_MARGIN = 0xFFFFFFFF;

    /**
     * The same application object the activity gets, so setting its user before the screen is
     * built decides what the screen shows.
     */
    private final MyGlobal app = (MyGlobal) RuntimeEnvironment.getApplication();
    private StubServer stub;
    private JSONObject user;

    @Before
    public void startServer() throws Exception {
        stub = new StubServer(StubServer.DATA);
        stub.useAsProxy();
        user = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/user.json")), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        stub.stop();
    }

    private static int pixel(ImageView view, int x, int y) {
        Drawable drawable = view.getDrawable();
        // Before loading, the view holds a placeholder or nothing, which is not a BitmapDrawable;
        // 0 then matches none of the expected colours, since all three are fully opaque.
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // A negative coordinate means the centre, so pixel(view, -1, -1) on a 100 by 80 bitmap
        // reads (50, 40).
        return bitmap.getPixel(x < 0 ? bitmap.getWidth() / 2 : x, y < 0 ? bitmap.getHeight() / 2 : y);
    }

    /** Runs the main looper until the images are loaded, for ten seconds at most. */
    private static void waitFor(BooleanSupplier loaded) throws InterruptedException {
        // Unlike the wait in the about-us test, this one does not fail on timeout; the callers
        // assert afterwards.
        for (int i = 0; i < 200 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the screen and waits until the photo and the own QR code have been loaded into their views. */
    private myQRActivity startAndWait() throws InterruptedException {
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView photo = activity.findViewById(R.id.iv_photo);
        ImageView ownQR = activity.findViewById(R.id.ivQR2);
        // The asserts after the wait report the actual colour if ten seconds pass before both
        // images load.
        waitFor(() -> pixel(photo, -1, -1) == PHOTO && pixel(ownQR, 0, 0) == QR_MARGIN);
        assertEquals(PHOTO, pixel(photo, -1, -1));
        assertEquals(QR_MARGIN, pixel(ownQR, 0, 0));
        return activity;
    }

    @Test
    public void showsTheUserAndBothQrCodes() throws Exception {
        // Set before the screen is built, so the user is in place when it starts.
        app.user.setPropertys(user);
        myQRActivity activity = startAndWait();
        ImageView weixinQR = activity.findViewById(R.id.ivQR1);
        // The weixin QR is waited for separately, because startAndWait only covers the photo and
        // the own QR.
        waitFor(() -> pixel(weixinQR, -1, -1) == WEIXIN_QR);
        assertEquals(WEIXIN_QR, pixel(weixinQR, -1, -1));

        assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("李小明", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        // The QR check request with kind 0 and idx 1001 must have reached the server.
        assertTrue(stub.requests.contains("/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=1001"));

        float density = activity.getResources().getDisplayMetrics().density;
        // Each QR view must be half of the screen width less 40 dp; at density 1 and a width of
        // 320 px that is (320 - 40) / 2 = 140 px.
        int side = (activity.getResources().getDisplayMetrics().widthPixels - Math.round(40 * density)) / 2;
        for (int id : new int[] {R.id.ivQR1, R.id.ivQR2}) {
            assertEquals(side, activity.findViewById(id).getLayoutParams().width);
            assertEquals(side, activity.findViewById(id).getLayoutParams().height);
        }

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWithoutWeixinGetsNoWeixinBlock() throws Exception {
        // Without the weixin key, optString gives an empty string, and the screen must hide the
        // weixin block and request no weixin_qr image.
        user.remove("weixin");
        app.user.setPropertys(user);
        myQRActivity activity = startAndWait();
        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        for (String request : stub.requests) {
            assertFalse(request, request.contains("weixin_qr"));
        }
    }
}
