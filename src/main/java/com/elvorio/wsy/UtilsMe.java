/*
 * Persists small pieces of app state (screen size, login flag, per-user message count and text,
 * badge counts, admin indices, cached JSON strings and a language code) as separate keys in one
 * private SharedPreferences file, and builds image, crop and QR URLs by string formatting. Every
 * setter writes its key and calls commit(), which writes synchronously, so the value is on disk
 * before the method returns. Each getter reads the same key with a fixed default (0, false, "",
 * "{}", "[]" or "zh"), so a getter called before its setter returns that default. getGonggaoImgUrl
 * and isBlockUrl read strings stored by setGonggaoInfoJArr and setBlockMenu, so their results
 * depend on those setters having run.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

/**
 * Static helpers over the GlobalConst.PREFERENCE_NAME SharedPreferences file plus builders for server
 * resource URLs; holds no state of its own.
 */
public class UtilsMe {
    /**
     * mkdir creates only the last path element, so the parent of each directory must already
     * exist. Call this before anything writes into GlobalConst.DIR_TEMP, such as the files named
     * by getGonggaoFilePath.
     */
    public static void initStorage(){
        File cacheDir = new File(GlobalConst.CACHE_DIR);
        if(!cacheDir.exists()){
            cacheDir.mkdir();
        }
        File tempDir = new File(GlobalConst.DIR_TEMP);
        if(!tempDir.exists()){
            tempDir.mkdir();
        }
    }


    /**
     * Width and height are stored under separate keys, and each getter returns 0 until its setter
     * has run, so callers cannot tell "unset" from a real 0.
     */
    public static void setScreenW(Context ctx, int nW) {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }


    public static int getScreenW(Context ctx) {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }


    public static void setScreenH(Context ctx, int nH) {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }


    public static int getScreenH(Context ctx) {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }


    /**
     * Only 0 and 1 map to localized labels; every other code, including negatives, returns an
     * empty string.
     */
    public static String getSex(Context ctx, int nType) {
        if(nType == 0){
            return ctx.getResources().getString(R.string.label_nv);
        }else if(nType == 1){
            return ctx.getResources().getString(R.string.label_nan);
        }else{
            return "";
        }
    }

    /**
     * Codes 1 and 2 have their own labels; 0 and every out-of-range code share the label_baomi
     * string, so an unknown value displays the same as 0.
     */
    public static String getMarryState(Context ctx, int nType) {
        if(nType == 0){
            return ctx.getResources().getString(R.string.label_baomi);
        }else if(nType == 1){
            return ctx.getResources().getString(R.string.label_danshen);
        }else if(nType == 2) {
            return ctx.getResources().getString(R.string.label_yihun);
        }else{
            return ctx.getResources().getString(R.string.label_baomi);
        }
    }



    /**
     * Keeps the JSON array under _miantiimoshi_user_list as a set of user indices. Adding an index
     * already present leaves it unchanged, and removing an absent one is a no-op. Example: stored
     * [5,9]; adding 9 keeps [5,9], adding 7 gives [5,9,7], then removing 5 gives [9,7]. Any parse
     * or storage exception is printed, and the stored list stays as it was.
     */
    public static void setMiantimoshiYonghu(Context ctx, long m_lIdx, boolean bAdd) {
        try {
            SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            // A missing key parses the default "[]" into an empty array. A stored value that is
            // not a JSON array makes the cast throw, and the catch below absorbs it.
            JSONArray jArrUser = (JSONArray)JSONArray.parse(strJsonUserList);
            if(bAdd){
                boolean bExist = false;
                for(int i = 0;i < jArrUser.size();i++){
                    // getLongValue converts each element to long, so entries that fastjson parsed
                    // back as Integer still compare equal to the long index.
                    if(m_lIdx == jArrUser.getLongValue(i)){
                        bExist = true;
                        break;
                    }
                }
                if(bExist == false){
                    jArrUser.add(m_lIdx);
                }
            }else{
                for(int i = 0;i < jArrUser.size();i++){
                    if(m_lIdx == jArrUser.getLongValue(i)){
                        // Breaking right after remove(i) stops the loop before the index shift can
                        // matter. Because adds never insert duplicates, one removal clears the
                        // entry.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        }catch (Exception ex){

            ex.printStackTrace();
        }
    }



    /**
     * Returns true only when the index is in the list kept by setMiantimoshiYonghu. A missing key,
     * an unparseable value or any exception yields false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context ctx,long m_lIdx) {
        try {
            boolean bExist = false;
            SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray)JSONArray.parse(strJsonUserList);
            for(int i = 0;i < jArrUser.size();i++){
                if(m_lIdx == jArrUser.getLongValue(i)){
                    bExist = true;
                    break;
                }
            }

            return bExist;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }


    public static String getImgUrl(String strFile){
        // Relative paths get the resource base prepended; full URLs are returned as is
        if(strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0){
            return String.format("%s%s", "https://api.example/YAChatManage/resources/", strFile);
        }else{
            return strFile;
        }
    }

    /**
     * If either dimension is 0, the input is returned unchanged. Otherwise the source URL is
     * placed verbatim (not URL-encoded) in the url parameter; for example, w=750 and h=410 append
     * &w=750&h=410.
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH){
        if(nW == 0 || nH == 0){
            return strImgUrl;
        }else {
            return String.format("%s?url=%s&w=%d&h=%d", "https://api.example/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
        }
    }

    /**
     * Each of the five GlobalConst size codes maps to a square crop of that many pixels, e.g.
     * IMG_100 gives w=100&h=100. Any other code returns the URL unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nType){
        if(nType == GlobalConst.IMG_100){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://api.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
        }else if(nType == GlobalConst.IMG_150){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://api.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
        }else if(nType == GlobalConst.IMG_200){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://api.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
        }else if(nType == GlobalConst.IMG_50){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://api.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
        }else if(nType == GlobalConst.IMG_80){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://api.example/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
        }

        return strImgUrl;
    }

    /**
     * Returns false until setIsLogin(ctx, true) has been committed.
     */
    public static boolean isLogin(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context ctx, boolean bFlag){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }


    /**
     * The key is the prefix with the user index appended, so each user has a separate counter. For
     * example, userId 42 reads pingtai_msg_count42, and the default is 0.
     */
    public static int getPinTaiMsgCount(Context ctx,long userId){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count"+userId, 0);
    }

    public static void setPinTaiMsgCount(Context ctx,long userId, int count){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count"+userId, count);
        editor.commit();
    }

    /**
     * The content key uses the same per-user suffix scheme as the count, with "" as its default.
     */
    public static String getPinTaiMsgContent(Context ctx,long userId){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content"+userId, "");
    }

    public static void setPinTaiMsgContent(Context ctx,long userId, String content){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content"+userId, content);
        editor.commit();
    }


    /**
     * Without bRefresh, the plain path is returned. With it, a ts query from
     * MyUtil.getTodayTimestamp is appended, so the URL string differs from the plain one and any
     * cache keyed on the URL treats it as a separate entry. The index is turned into a string with
     * ""+ because the format uses %s.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh){
        String strUrl = "";
        if(bRefresh == false){
            strUrl = String.format("%suploads/user/%s/photo.png", "https://api.example/YAChatManage/resources/", ""+lUserIdx);
        }else{
            long ts = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo.png?ts=%s", "https://api.example/YAChatManage/resources/", ""+lUserIdx, ""+ts);
        }

        return strUrl;
    }


    /**
     * Same plain-or-ts pattern as getUserImg, but under the manager folder and the portrait.jpg
     * file name.
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh){
        String strUrl = "";
        if(bRefresh == false){
            strUrl = String.format("%suploads/manager/%s/portrait.jpg", "https://api.example/YAChatManage/resources/", ""+lAdminIdx);
        }else{
            long ts = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "https://api.example/YAChatManage/resources/", ""+lAdminIdx, ""+ts);
        }

        return strUrl;
    }

    /**
     * Same pattern as getUserImg, pointing at photo_raw.png in the same user folder.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh){
        String strUrl = "";
        if(bRefresh == false){
            strUrl = String.format("%suploads/user/%s/photo_raw.png", "https://api.example/YAChatManage/resources/", ""+lUserIdx);
        }else{
            long ts = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "https://api.example/YAChatManage/resources/", ""+lUserIdx, ""+ts);
        }

        return strUrl;
    }


    /**
     * Uses the same indexOf scheme test as getImgUrl. Relative names resolve under the user's
     * portrait subfolder; full URLs pass through unchanged.
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename){
        if(strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0){
            return String.format("%suploads/user/%s/portrait/%s", "https://api.example/YAChatManage/resources/", ""+lUserIdx, strFilename);
        }else{
            return strFilename;
        }
    }

    /**
     * Both crop dimensions are nonzero, so a 750x410 crop URL is always produced, even when a full
     * URL was passed in.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename){
        String strUrl = getUserBannerURL(lUserIdx, strFilename);
        return getImgCrop(strUrl, 750, 410);
    }



    /**
     * Same plain-or-ts pattern, pointing at photo_action.png in the user's folder.
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh){
        String strUrl = "";
        if(bRefresh == false){
            strUrl = String.format("%suploads/user/%s/photo_action.png", "https://api.example/YAChatManage/resources/", ""+lUserIdx);
        }else{
            long ts = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s", "https://api.example/YAChatManage/resources/", ""+lUserIdx, ""+ts);
        }

        return strUrl;
    }


    /**
     * nType goes into the folder name through %d. For example, type 2 and group 15 give
     * uploads/group2/group15.png.
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh){

        String strUrl = "";
        if(bRefresh == false){
            strUrl = String.format("%suploads/group%d/group%s.png", "https://api.example/YAChatManage/resources/", nType, ""+lGroupIdx);
        }else{
            long ts = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/group%d/group%s.png?ts=%s", "https://api.example/YAChatManage/resources/", nType, ""+lGroupIdx, ""+ts);
        }

        return strUrl;
    }

    /**
     * Builds the QR endpoint URL from ConfigInfo.platformId, the kind and the index. myQRActivity
     * calls this with kind 0 and the current user's index.
     */
    public static String getQrcodeUrl(int nKind, long lIdx){
        String strUrl = String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s","https://api.example/YAChatManage/clientAPI/",ConfigInfo.platformId,
                nKind, ""+lIdx);
        return strUrl;
    }

    /**
     * Both admin indices default to 0 when unset, so a 0 read back means nothing was stored.
     */
    public static void setPingtaiAdminIdx(Context ctx, long lIdx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }
    public static long getPingtaiAdminIdx(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    public static void setPingtaiOldAdminIdx(Context ctx, long lIdx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }
    public static long getPingtaiOldAdminIdx(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    /**
     * A null argument is skipped, so the previous value survives. The other string setters pass
     * null through, which SharedPreferences treats as removing the key, so their getters then
     * return their defaults.
     */
    public static void setTabInfoJObj(Context ctx, String strInfo){
        if(strInfo != null) {
            SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
        }
    }
    public static String getTabInfoJObj(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    /**
     * getGonggaoImgUrl reads this text back as a JSON object with a filePath field.
     */
    public static void setGonggaoInfoJArr(Context ctx, String strInfo){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }
    public static String getGonggaoInfoJArr(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info", "{}");
    }

    /**
     * Returns "" when the stored text is "" or "{}", and also on any exception, such as malformed
     * JSON or a missing filePath (getString gives null, and getImgUrl then throws). Example:
     * {"filePath":"a/b.jpg"} yields the resource base followed by a/b.jpg.
     */
    public static String getGonggaoImgUrl(Context ctx){
        String strReturn = "";
        try {
            String strJsonInfo = getGonggaoInfoJArr(ctx);
            if(strJsonInfo.equals("") || strJsonInfo.equals("{}")){
                return "";
            }
            JSONObject jObjGonggao = JSONObject.parseObject(strJsonInfo);


            strReturn = UtilsMe.getImgUrl(jObjGonggao.getString("filePath"));


        }catch (Exception e){
            return "";
        }

        return strReturn;
    }

    /**
     * bLoading picks one of two fixed file names in DIR_TEMP. The format adds no separator, so
     * DIR_TEMP must already end with one.
     */
    public static String getGonggaoFilePath(boolean bLoading){
        if(bLoading){
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        }else {
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
        }
    }


    /**
     * Stores the semicolon-separated substring list that isBlockUrl splits and matches against.
     */
    public static void setBlockMenu(Context ctx, String strInfo){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }
    public static String getBlockMenu(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    /**
     * The app data string defaults to "", unlike the other JSON strings here, which default to
     * "{}".
     */
    public static void setAppData(Context ctx, String strInfo){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }
    public static String getAppData(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("appdata_json_info", "");
    }

    /**
     * Returns true when the URL contains any non-empty trimmed entry as a case-sensitive
     * substring. Example: the list "pay; shop" blocks ".../shop/list" but not ".../Shop". Any
     * exception, such as a null URL, gives false.
     */
    public static boolean isBlockUrl(Context ctx, String strUrl){
        try {
            // With nothing stored, the default "{}" splits into the single entry "{}", so only
            // URLs containing "{}" would match.
            String strBlockMenu = UtilsMe.getBlockMenu(ctx);
            String[] lstBlockMenu = strBlockMenu.split(";");

            for (int i = 0; i < lstBlockMenu.length; i++) {
                // Empty pieces would match every URL, so only the non-empty ones count.
                String strBlock = lstBlockMenu[i].trim();
                if (strBlock.length() > 0 && strUrl.contains(strBlock)) {
                    return true;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * Each badge count (xinpengyou, pengyouquan, faxian) has its own key and defaults to 0.
     */
    public static void setXinpengyouBadge(Context ctx, int nCnt){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getXinpengyouBadge(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }


    public static void setPengyouquanBadge(Context ctx, int nCnt){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getPengyouquanBadge(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    public static void setFaxianBadge(Context ctx, int nCnt){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getFaxianBadge(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }

    /**
     * getLanguage returns "zh" until a value has been stored.
     */
    public static void setLanguage(Context ctx, String strInfo){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }
    public static String getLanguage(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("_app_language", "zh");
    }

    /**
     * The stored page URL defaults to "" when unset.
     */
    public static void setSouyePageUrl(Context ctx, String strInfo){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    public static String getSouyePageUrl(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("souye_page_url", "");
    }





}
