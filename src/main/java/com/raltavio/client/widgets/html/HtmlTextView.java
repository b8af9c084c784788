/*
 * TextView for HTML markup: setHtmlColorSize parses the string with HtmlUtils.fromHtml and shows
 * the result as the text.
 */
package com.raltavio.client.widgets.html;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.HtmlUtils;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        this(context,null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmlColorSize(String text) {
        setText(HtmlUtils.fromHtml(text));

    }
}
