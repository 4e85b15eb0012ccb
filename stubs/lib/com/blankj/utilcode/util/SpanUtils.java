/* Stand-in for utilcode's SpanUtils: appends text pieces with colour and size and sets them on a TextView. */
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class SpanUtils {
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int start = -1;
    private int color;
    private int size = -1;
    private boolean dp;

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    public static SpanUtils a(TextView view) {
        return with(view);
    }

    /** Appends a piece; the colour and size set after it apply to it. */
    public SpanUtils a(CharSequence piece) {
        flush();
        start = text.length();
        text.append(piece);
        return this;
    }

    /** Sets the colour of the last piece. */
    public SpanUtils a(int foregroundColor) {
        color = foregroundColor;
        return this;
    }

    /** setFontSize */
    public SpanUtils a(int fontSize, boolean isDp) {
        return setFontSize(fontSize, isDp);
    }

    public SpanUtils setFontSize(int fontSize, boolean isDp) {
        size = fontSize;
        dp = isDp;
        return this;
    }

    /** Sets the text on the view and returns it. */
    public SpannableStringBuilder a() {
        flush();
        view.setText(text);
        return text;
    }

    private void flush() {
        if (start >= 0) {
            if (color != 0) {
                text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (size > 0) {
                text.setSpan(new AbsoluteSizeSpan(size, dp), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        start = -1;
        color = 0;
        size = -1;
    }
}
