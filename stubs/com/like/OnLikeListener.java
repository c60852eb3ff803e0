// Stand-in for the LikeButton library's OnLikeListener (not served by Maven Central).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
