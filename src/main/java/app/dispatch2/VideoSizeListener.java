/*
 * Relays a media player's new video width and height to the view captured at construction. The
 * view is cast to v9 for opId 0 and to y7 for any other value, so it must be an instance of the
 * class its opId selects, or the first size change throws a ClassCastException.
 */
package app.dispatch2;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.v9;
import com.inmobi.media.y7;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int opId;
    public final View view;

    public VideoSizeListener(View view, int opId) {
        this.opId = opId;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int opId = this.opId;
        View view = this.view;
        switch (opId) {
            case 0:
                v9.c((v9) view, mediaPlayer, width, height);
                return;
            default:
                y7.a((y7) view, mediaPlayer, width, height);
                return;
        }
    }
}
