/*
 * Builds a whole UTF-8 HTML page around a fragment, with a device-width viewport and a style that
 * shrinks wide images to fit.
 */
package com.weltafen.shoppingguide.util.html;

/**
 * Puts an HTML fragment into a page that fits the screen width.
 */
public class HtmlWrapper {

    public static String wrap(String body) {
        // The fragment goes in unchanged, so it must already be markup.
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}body{margin:12px;color:#333}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
