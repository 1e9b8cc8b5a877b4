/*
 * Tests UtilsMe's stored settings and URL builders under Robolectric with the application context.
 * Settings live in the SharedPreferences file GlobalConst.PREFERENCE_NAME, which prefs() opens
 * directly to check raw keys or to plant bad data. URLs are compared against the server's
 * resources base and crop base. Robolectric gives each test a fresh application, so stored values
 * do not carry over between tests. The cases fix the defaults and the handling of empty,
 * unreadable and duplicate input.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

    /**
     * Base of every resource URL that UtilsMe builds in these checks; relative paths are appended
     * to it.
     */
    private static final String RES = "https://api.example/YAChatManage/resources/";
    /**
     * Base of the crop requests that ask the server for an image at a given size.
     */
    private static final String CROP = "https://api.example/YAChatManage/clientAPI/getCropImage";

    private final Context ctx = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void storedSettingsReadBackWhatWasStored() {
        // Defaults before anything is stored: width 0, language zh, and an empty JSON object for
        // the tab info.
        assertEquals(0, UtilsMe.getScreenW(ctx));
        assertEquals("zh", UtilsMe.getLanguage(ctx));
        assertEquals("{}", UtilsMe.getTabInfoJObj(ctx));

        UtilsMe.setScreenW(ctx, 1080);
        UtilsMe.setScreenH(ctx, 1920);
        UtilsMe.setIsLogin(ctx, true);
        UtilsMe.setPinTaiMsgCount(ctx, 42, 3);
        UtilsMe.setPinTaiMsgContent(ctx, 42, "hello");
        UtilsMe.setPingtaiAdminIdx(ctx, 7);
        UtilsMe.setPingtaiOldAdminIdx(ctx, 6);
        UtilsMe.setTabInfoJObj(ctx, "{\"tab\":1}");
        // A null tab info does not overwrite the stored one: the read below still gives {"tab":1}.
        UtilsMe.setTabInfoJObj(ctx, null);
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"a\":1}");
        UtilsMe.setBlockMenu(ctx, "x;y");
        UtilsMe.setAppData(ctx, "{\"d\":2}");
        UtilsMe.setXinpengyouBadge(ctx, 1);
        UtilsMe.setPengyouquanBadge(ctx, 2);
        UtilsMe.setFaxianBadge(ctx, 3);
        UtilsMe.setLanguage(ctx, "en");
        UtilsMe.setSouyePageUrl(ctx, "https://home.example/");

        assertEquals(1080, UtilsMe.getScreenW(ctx));
        assertEquals(1920, UtilsMe.getScreenH(ctx));
        assertTrue(UtilsMe.isLogin(ctx));
        assertEquals(3, UtilsMe.getPinTaiMsgCount(ctx, 42));
        // Counts and contents are kept per platform id: 43 was never set, so it gives 0 and an
        // empty string.
        assertEquals(0, UtilsMe.getPinTaiMsgCount(ctx, 43));
        assertEquals("hello", UtilsMe.getPinTaiMsgContent(ctx, 42));
        assertEquals("", UtilsMe.getPinTaiMsgContent(ctx, 43));
        assertEquals(7, UtilsMe.getPingtaiAdminIdx(ctx));
        assertEquals(6, UtilsMe.getPingtaiOldAdminIdx(ctx));
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(ctx));
        assertEquals("{\"a\":1}", UtilsMe.getGonggaoInfoJArr(ctx));
        assertEquals("x;y", UtilsMe.getBlockMenu(ctx));
        assertEquals("{\"d\":2}", UtilsMe.getAppData(ctx));
        assertEquals(1, UtilsMe.getXinpengyouBadge(ctx));
        assertEquals(2, UtilsMe.getPengyouquanBadge(ctx));
        assertEquals(3, UtilsMe.getFaxianBadge(ctx));
        assertEquals("en", UtilsMe.getLanguage(ctx));
        assertEquals("https://home.example/", UtilsMe.getSouyePageUrl(ctx));
        // Reads the raw preference key, which fixes the name UtilsMe stores the width under.
        assertEquals(1080, prefs().getInt("my_screen_w_", 0));
    }

    @Test
    public void doNotDisturbListAddsOnceAndRemoves() {
        UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
        UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
        UtilsMe.setMiantimoshiYonghu(ctx, 9, true);
        // Adding 5 twice stores it once, so the list is [5,9], in the order first added.
        assertEquals("[5,9]", prefs().getString("_miantiimoshi_user_list", null));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));

        // Removing 5 leaves 9 in the list.
        UtilsMe.setMiantimoshiYonghu(ctx, 5, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 9));
    }

    @Test
    public void unreadableDoNotDisturbListIsLeftAlone() {
        // commit() writes synchronously, so the planted value that is not a list is in place
        // before the call.
        prefs().edit().putString("_miantiimoshi_user_list", "{\"not\":\"a list\"}").commit();
        UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
        // A stored value that is not a JSON list makes the add do nothing: the user is not listed
        // and the raw value is unchanged.
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
        assertEquals("{\"not\":\"a list\"}", prefs().getString("_miantiimoshi_user_list", null));
    }

    @Test
    public void noticeImageUrlComesFromTheStoredNotice() {
        assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"uploads/notice/1.jpg\"}");
        // A relative filePath is put after the resources base; an absolute one is kept as is. A
        // missing filePath or a notice that is not JSON gives an empty string.
        assertEquals(RES + "uploads/notice/1.jpg", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"https://cdn.example/1.jpg\"}");
        assertEquals("https://cdn.example/1.jpg", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"title\":\"no file\"}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "not json");
        assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
    }

    @Test
    public void initStorageMakesTheCacheFolders() {
        // The root is made, and the temp and cache folders removed, so initStorage has to create
        // them; delete() only works on an empty folder.
        new File(GlobalConst.ROOT_DIR).mkdirs();
        new File(GlobalConst.DIR_TEMP).delete();
        new File(GlobalConst.CACHE_DIR).delete();
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
        // true gives the loading file name and false the finished one, both inside DIR_TEMP.
        assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
        assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
    }

    @Test
    public void blockUrlMatchesOnlyTheListedEntries() {
        // An empty block list blocks nothing.
        UtilsMe.setBlockMenu(ctx, "");
        assertFalse(UtilsMe.isBlockUrl(ctx, "https://shop.example/cart"));
        // Entries are split on ';' and blank ones are ignored, or the home URL would match too;
        // the cart URL matches even with its query and scheme around the entry.
        UtilsMe.setBlockMenu(ctx, "shop.example/pay; ;shop.example/cart;");
        assertTrue(UtilsMe.isBlockUrl(ctx, "https://shop.example/cart?id=1"));
        assertFalse(UtilsMe.isBlockUrl(ctx, "https://shop.example/home"));
    }

    @Test
    public void labelsComeFromTheStringResources() {
        // An unknown sex code gives an empty label, while an unknown marriage state falls back to
        // the label for 0.
        assertEquals("女", UtilsMe.getSex(ctx, 0));
        assertEquals("男", UtilsMe.getSex(ctx, 1));
        assertEquals("", UtilsMe.getSex(ctx, 2));
        assertEquals("保密", UtilsMe.getMarryState(ctx, 0));
        assertEquals("单身", UtilsMe.getMarryState(ctx, 1));
        assertEquals("已婚", UtilsMe.getMarryState(ctx, 2));
        assertEquals("保密", UtilsMe.getMarryState(ctx, 9));
    }

    @Test
    public void imageUrlsPointAtTheServerResources() {
        // The start of today, so it equals the timestamp UtilsMe appends at any time of day the
        // test runs.
        long ts = MyUtil.getTodayTimestamp();
        // Relative paths go under RES; a full http URL is returned unchanged.
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("http://cdn.example/b.png", UtilsMe.getImgUrl("http://cdn.example/b.png"));
        // The boolean adds ?ts= with today's timestamp, so the URL changes once a day.
        assertEquals(RES + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
        assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, UtilsMe.getUserImg(7, true));
        assertEquals(RES + "uploads/manager/3/portrait.jpg", UtilsMe.getAdminImg(3, false));
        assertEquals(RES + "uploads/manager/3/portrait.jpg?ts=" + ts, UtilsMe.getAdminImg(3, true));
        assertEquals(RES + "uploads/user/7/photo_raw.png", UtilsMe.getUserImgRaw(7, false));
        assertEquals(RES + "uploads/user/7/photo_raw.png?ts=" + ts, UtilsMe.getUserImgRaw(7, true));
        assertEquals(RES + "uploads/user/7/portrait/a.jpg", UtilsMe.getUserBannerURL(7, "a.jpg"));
        assertEquals("https://cdn.example/a.jpg", UtilsMe.getUserBannerURL(7, "https://cdn.example/a.jpg"));
        assertEquals(RES + "uploads/user/7/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(7, false));
        assertEquals(RES + "uploads/user/7/photo_action.png?ts=" + ts, UtilsMe.getUserPengyouquanBannerUrl(7, true));
        // getGroupImg(5, 1, ...) puts the second argument in the folder name and the first in the
        // file name.
        assertEquals(RES + "uploads/group1/group5.png", UtilsMe.getGroupImg(5, 1, false));
        assertEquals(RES + "uploads/group1/group5.png?ts=" + ts, UtilsMe.getGroupImg(5, 1, true));
        // The QR check URL carries platform 41, the kind QRCORD_WODE as 2, and the idx.
        assertEquals("https://api.example/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=2&idx=1001",
                UtilsMe.getQrcodeUrl(GlobalConst.QRCORD_WODE, 1001));
    }

    @Test
    public void cropUrlsAskTheServerForTheSize() {
        // A width of 0 means no crop, so the URL is returned as given.
        assertEquals("u.png", UtilsMe.getImgCrop("u.png", 0, 10));
        assertEquals(CROP + "?url=u.png&w=20&h=10", UtilsMe.getImgCrop("u.png", 20, 10));
        // IMG_150 gives a 150 by 150 crop, and IMG_RAW gives no crop.
        assertEquals(CROP + "?url=u.png&w=150&h=150", UtilsMe.getImgCrop("u.png", GlobalConst.IMG_150));
        assertEquals("u.png", UtilsMe.getImgCrop("u.png", GlobalConst.IMG_RAW));
        // A user banner crop wraps the full banner URL, put in as is, at 750 by 410.
        assertEquals(CROP + "?url=" + RES + "uploads/user/7/portrait/a.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "a.jpg"));
    }
}
