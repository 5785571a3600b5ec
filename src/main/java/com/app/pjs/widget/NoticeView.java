package com.app.pjs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The scrolling notice line (id gdtz) of the home and downloads screens: one line of text that
 * scrolls sideways when it is longer than the view.
 */
public class NoticeView extends AppCompatTextView {

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        // A marquee only scrolls while the view is selected, so selection is set here and again
        // after each new text.
        setSelected(true);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }
}
