/*
 * A player control component, plugged into the video player's controller. It starts hidden and
 * follows the controller's visibility calls, playing any animation that is passed in. It also
 * hides when playback becomes idle, fails or completes, and when the controls are locked.
 */
package panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.app.atlas.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A player control component with the speed and screen-ratio buttons; it shows and hides with the
 * other controls while something plays.
 */
public class ControlPanelView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public ControlPanelView(@NonNull Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // getView can return the panel itself.
        LayoutInflater.from(context).inflate(R.layout.layout_control_panel, this, true);
        setVisibility(GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking does not show the panel again; it returns on the controller's next
        // onVisibilityChanged(true).
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
