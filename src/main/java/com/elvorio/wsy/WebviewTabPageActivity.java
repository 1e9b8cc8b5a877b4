package com.elvorio.wsy;

/**
 * The web page screen opened for the app server's own pages.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
