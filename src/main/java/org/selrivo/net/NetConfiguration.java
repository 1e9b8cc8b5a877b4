/*
 * Builds server URLs by prefixing ConfigInfo.SERVER_ADDR and a "YAChatManage/" segment, then a
 * resources or clientAPI segment, onto relative paths. The portrait methods pick a per-user
 * folder, or a group file bucketed by index modulo 1000, and add a ts query that refresh fills
 * with a timestamp. The path helpers derive sibling files by rewriting the text after the last
 * dot, and return an empty string for blank input. The class also holds shared timeout,
 * result-code and message-code constants. The methods keep no state beyond these static values.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {

    public static final String EMOJI_PATH = "images/large/";

    public static final String redirect_url = "https://www.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    public static final String link_url = "https://www.shop.example/weixinpl/mshop/";
    public static boolean DEBUGLOG = true;
    public final static String server_url = ConfigInfo.SERVER_ADDR;
    /**
     * Every URL below resolves under this prefix, and the helper methods rebuild the same
     * resources prefix from ConfigInfo.SERVER_ADDR directly.
     */
    public static final String server_base_url = server_url + "YAChatManage/";
    public final static String server_api_url  = server_base_url + "clientAPI/";
    public final static String server_api_baseurl  = server_base_url + "clientAPI/";
    public final static String server_resource_url = server_base_url + "resources/";
    public final static String server_resource= server_base_url + "resources/";
    public final static long TIMEOUT = 20 * 1000;// 20秒

    public final static int NET_RESULT_OK = 0;
    public final static int NET_RESULT_ERROR_SERVER= 1;
    public final static int NET_RESULT_ERROR_CONTENT = 2;

    public static int VERSION_VALUE = 0;
    public static final String VERSION_NAME = "version";

    public static final String YA_LOCK_KEY="ya_lock_key";
    public static final String YA_SIGN="ya_sign";

    public static final int PasteRefresh = 500;
    public static final int ShowActionMenu = 501;
    public static final int CloseChatWindow = 502;

    public static final int UploadChatVideo = 14;   // 视频发送回调

    public static final int UploadChatVideoStart = 600;
    public static final int UploadChatVideoProgress = 601;
    public static final int UploadChatVideoCancel = 602;

    public static String getPortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height){
        String photo_path = "";
        long now = MyUtil.getTodayTimestamp();

        // Any nonzero isGroup takes the group branch. Group 12345 maps to bucket 345 (12345 %
        // 1000) and file group12345.png.
        if(isGroup==0) {
            // With refresh false the URL ends in "?ts=" with no value.
            photo_path = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/uploads/user/" +targetIdx+"/photo.png?ts="+(refresh == true? now : "");
        } else {
            photo_path = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/uploads/group" +targetIdx%1000+"/group"+targetIdx+".png?ts="+(refresh == true? now : "");
        }

        return photo_path;
    }

    public static String getImageURL(String path){
        String photo_path = "";

        photo_path = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/" +path;
        return photo_path;
    }

    public static String getPhotoURL(String path, int width, int height){
        String photo_path = "";
        // Only when both dimensions are zero is the _raw variant requested, otherwise the path is
        // used as given.
        if(width == 0 && height == 0) {
            photo_path = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/" +getRawImagePath(path);

        } else {
            photo_path = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/" +path;
        }

        return photo_path;
    }

    public static String getRawImagePath(String path){
        String photo_path = "";
        int dot_pos;
        if(path == null || path.trim().length() == 0) return photo_path;

        dot_pos = path.lastIndexOf(".");
        // A result below 1 means there is no dot, or the dot is the first character as in ".png".
        // Both cases return the empty string.
        if(dot_pos < 1) return photo_path;
        // For example, "uploads/a.png" becomes "uploads/a_raw.png".
        photo_path = path.substring(0, dot_pos) + "_raw" + path.substring(dot_pos);

        return photo_path;
    }

    public static String getMediaURL(String path){
        return ConfigInfo.SERVER_ADDR + "YAChatManage/resources/" +path;
    }

    public static String getVideoThumbnailURL(String path, int width, int height){
        String photo_path = "";
        int dot_pos;
        if(path == null || path.trim().length() == 0) return photo_path;

        dot_pos = path.lastIndexOf(".");
        // Blank or extensionless paths return the empty string, not a server URL.
        if(dot_pos < 1) return photo_path;
        // For example, "video/clip.mp4" becomes "video/clip.jpg" before the resources prefix is
        // added.
        photo_path = path.substring(0, dot_pos) + ".jpg";

        return ConfigInfo.SERVER_ADDR + "YAChatManage/resources/" + photo_path;
    }

    public static String getLocalVideoThumbnail(String path){
        String photo_path = "";
        int dot_pos;
        if(path == null || path.trim().length() == 0) return photo_path;

        dot_pos = path.lastIndexOf(".");
        if(dot_pos < 1) return photo_path;

        // Same extension swap as getVideoThumbnailURL but without the server prefix, so the result
        // stays a local path.
        return path.substring(0, dot_pos) + ".jpg";
    }

    public static String getAbsoluteUrl(int type, String relativeUrl){
        String full_url = "";

        // Only type 1 is mapped, and any other type yields the empty string.
        if(type == 1){
            full_url = server_api_baseurl + relativeUrl;
        }
        return full_url;
    }

    public static String getLargePortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height){
        String photo_path = "";
        long now = MyUtil.getTodayTimestamp();

        if(isGroup==0) {
            // Users get photo_raw.png here instead of photo.png, but the group branch builds the
            // same URL as getPortraitURL.
            photo_path = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/uploads/user/" +targetIdx+"/photo_raw.png?ts="+(refresh == true? now : "");
        } else {
            photo_path = ConfigInfo.SERVER_ADDR + "YAChatManage/resources/uploads/group" +targetIdx%1000+"/group"+targetIdx+".png?ts="+(refresh == true? now : "");
        }

        return photo_path;
    }
}
