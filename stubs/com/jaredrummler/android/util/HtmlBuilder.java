/*
 * Stand-in for HtmlBuilder (com.jaredrummler.android.util), which is not served here.
 * It builds the HTML text of its big and small parts and turns it into a Spanned with Html.
 */
package com.jaredrummler.android.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class HtmlBuilder {
    private final StringBuilder html = new StringBuilder();

    public HtmlBuilder big(String text) {
        return tag("big", text);
    }

    public HtmlBuilder small(String text) {
        return tag("small", text);
    }

    private HtmlBuilder tag(String name, String text) {
        html.append('<').append(name).append('>').append(TextUtils.htmlEncode(text)).append("</").append(name).append('>');
        return this;
    }

    public Spanned build() {
        return Html.fromHtml(html.toString());
    }
}
