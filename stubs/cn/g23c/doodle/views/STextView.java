package cn.g23c.doodle.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Replacement for the doodle library's title text: a plain text view.
 */
public class STextView extends AppCompatTextView {
    public STextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
