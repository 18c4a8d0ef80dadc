package com.valtavia.jmsxsj.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.utils.T;

/**
 * Plays the video whose full address comes as the String extra "url", with the system's play,
 * pause and seek controls. Back closes the screen.
 */
public class PlayVideoActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            T.s(mContext, "视频地址为空");
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        // Playback starts once the stream is ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        // Returning true keeps the system's own error dialog from showing over the toast.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                T.s(mContext, "视频播放失败");
                return true;
            }
        });
    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.left_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
