/*
 * Checks by exact string comparison the URLs and local paths that NetConfiguration builds from
 * ids, resource paths and types under one resource root, including when a ts value is filled in
 * and which inputs give an empty string.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;

public class NetConfigurationTest {

    private static final String RES = "https://api.shop.example/YAChatManage/resources/";

    @Test
    public void portraitUrlsForUsersAndGroups() {
        long ts = MyUtil.getTodayTimestamp();
        // With the boolean false the expected ts parameter is empty, and with true it carries
        // MyUtil.getTodayTimestamp.
        assertEquals(RES + "uploads/user/12/photo.png?ts=", NetConfiguration.getPortraitURL(12, 0, false, 80, 80));
        assertEquals(RES + "uploads/user/12/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(12, 0, true, 80, 80));
        // Kind 1 expects the group form, where id 12345 gives the folder group345.
        assertEquals(RES + "uploads/group345/group12345.png?ts=" + ts, NetConfiguration.getPortraitURL(12345, 1, true, 0, 0));
        assertEquals(RES + "uploads/user/12/photo_raw.png?ts=", NetConfiguration.getLargePortraitURL(12, 0, false, 0, 0));
        assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getLargePortraitURL(12345, 1, false, 0, 0));
    }

    @Test
    public void resourceUrls() {
        assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
        // Zero width and height expect the _raw variant, while width 100 expects the plain path.
        assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
        assertEquals(RES + "v/c.mp4", NetConfiguration.getMediaURL("v/c.mp4"));
        // The .mp4 extension is expected to become .jpg, both under the resource root and for a
        // local path.
        assertEquals(RES + "v/c.jpg", NetConfiguration.getVideoThumbnailURL("v/c.mp4", 0, 0));
        assertEquals("/sd/v/c.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v/c.mp4"));
        assertEquals("https://api.shop.example/YAChatManage/clientAPI/getAboutUs",
                NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
        // First argument 2 expects an empty string instead of a clientAPI URL.
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
    }

    @Test
    public void pathsWithoutABaseNameGiveNothing() {
        // Null, blank, a path with no extension and an extension with nothing before it.
        for (String path : new String[] {null, " ", "noext", ".png"}) {
            assertEquals("", NetConfiguration.getRawImagePath(path));
            assertEquals("", NetConfiguration.getVideoThumbnailURL(path, 0, 0));
            assertEquals("", NetConfiguration.getLocalVideoThumbnail(path));
        }
    }
}
