// Stand-in for the AVLoadingIndicatorView library's view (not served by Maven Central): the player
// only declares a field of this type.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
