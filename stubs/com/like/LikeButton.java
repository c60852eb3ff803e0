// Stand-in for the LikeButton library's view (not served by Maven Central): called members only.
// A tap flips its state and calls liked or unLiked; it shows the state as a colour.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setLiked(false);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setBackgroundColor(liked ? 0xFFD32F2F : 0xFFB0BEC5);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (listener == null) {
            return;
        }
        if (liked) {
            listener.liked(this);
        } else {
            listener.unLiked(this);
        }
    }
}
