/*
 * Holds app-wide settings as static string constants: the server base address that URL builders
 * prepend, web link prefixes, a platform id and the app name.
 */
package org.selrivo;

public final class ConfigInfo {
    public static final String redirect_url = "https://www.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    public static final String link_url = "https://www.shop.example/weixinpl/mshop/";
    public static final String SERVER_ADDR = "https://api.shop.example/";
    public static final String platformId = "41";
    public static final String YYB_CHANNELID = "";
    public static final String APP_NAME = "快马趣购";
}
