package cn.g23c.doodle.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Replacement for the doodle library's title bar button: a plain image view.
 */
public class MaskImageView extends AppCompatImageView {
    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
