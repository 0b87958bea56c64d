// Stand-in for the EZOpen camera SDK (com.videogo; no registry serves it): a live-view player of
// one camera. It reports its states to the Handler set by setHandler, with these msg.what codes:
// 102 play started, 103 play failed (msg.obj ErrorInfo), 133 play stopped, 134 video size
// ("width:height"), 113 talk started, 114 talk failed, 115 talk stopped. A frame is a blank
// bitmap of the video size.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;

public class EZPlayer {
    static final int MSG_PLAY_SUCCESS = 102;
    static final int MSG_PLAY_FAIL = 103;
    static final int MSG_TALK_SUCCESS = 113;
    static final int MSG_TALK_FAIL = 114;
    static final int MSG_TALK_STOPPED = 115;
    static final int MSG_PLAY_STOPPED = 133;
    static final int MSG_VIDEO_SIZE = 134;
    /** No SurfaceHolder was set before startRealPlay. */
    public static final int ERROR_NO_SURFACE = 400003;

    static final int VIDEO_WIDTH = 1280;
    static final int VIDEO_HEIGHT = 720;

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private boolean playing;
    private boolean talking;
    private boolean sound = true;
    private boolean talkSpeaking;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    public boolean startRealPlay() {
        try {
            sdk.checkReady();
        } catch (BaseException e) {
            send(MSG_PLAY_FAIL, new ErrorInfo(e.getErrorCode(), e.getMessage(), "请重新登录萤石账号"));
            return false;
        }
        if (surfaceHolder == null) {
            send(MSG_PLAY_FAIL, new ErrorInfo(ERROR_NO_SURFACE, "未设置播放窗口", "设置播放窗口后重试"));
            return false;
        }
        playing = true;
        EZOpenSDK.log("startRealPlay " + deviceSerial + "/" + cameraNo);
        send(MSG_VIDEO_SIZE, VIDEO_WIDTH + ":" + VIDEO_HEIGHT);
        send(MSG_PLAY_SUCCESS, null);
        return true;
    }

    public boolean stopRealPlay() {
        if (talking) {
            stopVoiceTalk();
        }
        if (!playing) {
            return false;
        }
        playing = false;
        send(MSG_PLAY_STOPPED, null);
        return true;
    }

    public void release() {
        stopRealPlay();
        handler = null;
        surfaceHolder = null;
    }

    public boolean openSound() {
        sound = true;
        return true;
    }

    public boolean closeSound() {
        sound = false;
        return true;
    }

    public boolean startVoiceTalk() {
        if (!playing) {
            send(MSG_TALK_FAIL, new ErrorInfo(MSG_TALK_FAIL, "对讲开启失败", "先开始播放"));
            return false;
        }
        talking = true;
        send(MSG_TALK_SUCCESS, null);
        return true;
    }

    public boolean stopVoiceTalk() {
        if (!talking) {
            return false;
        }
        talking = false;
        send(MSG_TALK_STOPPED, null);
        return true;
    }

    /** Half-duplex talk: true the phone speaks, false it listens. */
    public void setVoiceTalkStatus(boolean speaking) {
        this.talkSpeaking = speaking;
    }

    /** The current frame; null when not playing. */
    public Bitmap capturePicture() {
        if (!playing) {
            return null;
        }
        return Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.RGB_565);
    }
}
