// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener): the player that GSYVideoManager currently drives.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume(boolean seek);

    /** Back to the initial state (the manager released this player). */
    void onVideoReset();
}
