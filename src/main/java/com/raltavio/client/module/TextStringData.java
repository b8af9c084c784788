package com.raltavio.client.module;

/**
 * One piece of styled text for HtmlSpanUtils.buildHtml: its text (may hold markup such as
 * &lt;br&gt; or &amp;nbsp;), its colour as "#rrggbb" and its text size in px.
 */
public class TextStringData {

    private String text;
    private String color;
    private int size;

    public TextStringData(String text, String color, int size) {
        this.text = text;
        this.color = color;
        this.size = size;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }
}
