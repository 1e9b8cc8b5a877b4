/*
 * Tests the about-us screen under Robolectric against StubServer. Each test starts the server on
 * the DATA folder and calls useAsProxy before the screen runs, and the server is stopped
 * afterwards. startAndWait builds the activity and pumps the main looper until the waiting box is
 * gone, which marks that the answer has been handled. The tests check the list against the served
 * JSON and the web screen each entry opens. Other tests check the toast for no server, for an
 * answer that is not JSON, and for a platform with no entries.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import yachatmanage.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubServer stub;

    @Before
    public void startServer() throws Exception {
        stub = new StubServer(StubServer.DATA);
        stub.useAsProxy();
    }

    @After
    public void stopServer() {
        stub.stop();
    }

    /** Starts the screen and runs the main looper until the server's answer has been handled. */
    private AboutUsActivity startAndWait() throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View waitingBox = activity.findViewById(R.id.section_progress);
        // At most 200 rounds of 50 ms, about ten seconds; each idle() runs whatever the network
        // callback has posted to the main looper in the meantime.
        for (int i = 0; i < 200 && waitingBox.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test here if the box is still showing, so the later checks never run against a
        // screen that has not loaded.
        assertEquals(View.GONE, waitingBox.getVisibility());
        return activity;
    }

    private static String row(ListView listView, int position) {
        // Builds the row straight from the adapter, so its text is checked without laying the list
        // out.
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(R.id.name_aboutusdetail_tv)).getText().toString();
    }

    @Test
    public void showsVersionAndTheServersEntries() throws Exception {
        AboutUsActivity activity = startAndWait();
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.11.0", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());

        // The expected entries come from the same aboutus.json the server serves, under key 41,
        // which matches the platformId the request below must carry.
        JSONArray served = JSON.parseObject(new String(Files.readAllBytes(new File(StubServer.DATA, "aboutus.json").toPath()),
                StandardCharsets.UTF_8)).getJSONArray("41");
        ListView listView = activity.findViewById(R.id.detail_us_lv);
        assertEquals(served.size(), listView.getAdapter().getCount());
        for (int i = 0; i < served.size(); i++) {
            assertEquals(served.getJSONObject(i).getString("title"), row(listView, i));
        }
        assertTrue(stub.requests.contains("/YAChatManage/clientAPI/getAboutUs?platformId=41"));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void entriesOpenTheirPageInTheMatchingWebScreen() throws Exception {
        AboutUsActivity activity = startAndWait();
        ListView listView = activity.findViewById(R.id.detail_us_lv);

        // With a null view, performItemClick calls the list's item listener for position 0;
        // getNextStartedActivity then returns the intent the screen started.
        listView.performItemClick(null, 0, 0);
        Intent own = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("https://www.app-server.example/weixinpl/mshop/about.html", own.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(own.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
        assertTrue(own.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        // Entry 2's page is on another host, so it opens the plain webviewActivity rather than
        // WebviewTabPageActivity.
        listView.performItemClick(null, 2, 2);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("https://help.example.org/contact.html", other.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(other.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        // Starting the web screen with the same intent checks that it loads the URL extra it was
        // given and closes on back.
        WebviewTabPageActivity web = Robolectric.buildActivity(WebviewTabPageActivity.class, own).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("https://www.app-server.example/weixinpl/mshop/about.html", shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.btnBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void noServerShowsTheNetworkError() throws Exception {
        // With the server stopped the call fails, and the screen must show the network-error
        // toast.
        stub.stop();
        startAndWait();
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerThatIsNotJsonShowsTheContentError() throws Exception {
        // Replaces the root handler so every request gets a 200 answer whose body is HTML, not
        // JSON.
        stub.server.removeContext("/");
        stub.server.createContext("/", exchange -> {
            byte[] body = "<html>maintenance</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        startAndWait();
        assertEquals("服务器返回的数据有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPlatformShowsTheServersMessage() throws Exception {
        // A new server on a temporary folder whose aboutus.json is an empty object has no entry
        // for the platform, so the toast must carry StubServer.NO_PLATFORM_MSG.
        stub.stop();
        Files.write(tmp.getRoot().toPath().resolve("aboutus.json"), "{}".getBytes(StandardCharsets.UTF_8));
        stub = new StubServer(tmp.getRoot());
        stub.useAsProxy();
        startAndWait();
        assertEquals(StubServer.NO_PLATFORM_MSG, ShadowToast.getTextOfLatestToast());
    }
}
