/*
 * Runs as a foreground service that records the screen to an MP4 file. onStartCommand does the
 * whole setup in one pass: it posts the notification, turns the projection result from the intent
 * into a MediaProjection, prepares a MediaRecorder, mirrors the screen onto a virtual display
 * drawing into the recorder's surface, and starts recording. onDestroy releases the display, then
 * the recorder, then the projection.
 */
package com.pelvafen.benminote.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import app.databinding.NoteRepository;
import bratafen.note.render.AppUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenRecordService extends Service {

    /**
     * Owned by the service from onStartCommand until onDestroy, which checks each one for null
     * before releasing it.
     */
    public MediaProjection mediaProjection;
    public MediaRecorder mediaRecorder;
    public VirtualDisplay virtualDisplay;

    /**
     * Read from the start intent's "resultCode" and "data" extras; 3 is used when the code extra
     * is absent.
     */
    public int resultCode;
    public Intent resultData;

    public int width;
    public int height;
    public int densityDpi;

    public NoteRepository storage;
    /**
     * Together these choose the file prefix, bitrate, frame rate and whether microphone audio is
     * captured.
     */
    public boolean highDefinition = false;
    public boolean recordAudio = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null; //不提供绑定服务
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The virtual display is released first so that nothing renders into the recorder's
        // surface while the recorder is stopped; stop() finishes the file.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.stop();
            mediaRecorder.release();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * On recent Android versions a media projection can be obtained only while the service runs in
     * the foreground, so startForeground comes before getMediaProjection.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.storage = ((BratafenNoteApp) this.getApplication()).createRepository();

        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, MainActivity.class);
        builder.setContentIntent(PendingIntent.getActivity(this,0,nfIntent,0))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("is running......")
                .setWhen(System.currentTimeMillis());
        // Notification channels exist from API 26; the channel with this id is created below,
        // before build and startForeground post the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setChannelId("notification_id");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelId = "notification_id";
            String channelName = "notification_name";
            NotificationChannel channel = new NotificationChannel(channelId,channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(110,notification);

        // START_NOT_STICKY means the system does not recreate the service with a null intent, so
        // the extras are read without a null check.
        resultCode = intent.getIntExtra("resultCode", 3);
        resultData = intent.getParcelableExtra("data");

        this.width = AppUtil.screenWidth;
        this.height = AppUtil.screenHeight;
        this.densityDpi = AppUtil.dpi;
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, resultData);

        // The pattern has no spaces and gives a dash-separated year-to-second stamp, so recordings
        // started in different seconds get different file names.
        final String timeStr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis())).replace(" ", "");
        String filePrefix = highDefinition ? "SD" : "HD";
        // MediaRecorder enforces its call order: sources before the output format, the format
        // before file, size and encoders, and all of them before prepare; reordering throws
        // IllegalStateException.
        MediaRecorder mRecorder = new MediaRecorder();
        if (this.recordAudio) mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(this.storage.getRecordingsDir(this) + "/" + filePrefix + timeStr + ".mp4");
        mRecorder.setVideoSize(width, height);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (this.recordAudio) mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Bitrate scales with pixel count: at 1080 by 1920 the first branch gives 2,073,600 bits
        // per second at 30 fps and the second 10,368,000 at 60 fps.
        if (highDefinition) {
            mRecorder.setVideoEncodingBitRate(width * height);
            mRecorder.setVideoFrameRate(30);
        } else {
            mRecorder.setVideoEncodingBitRate(5 * width * height);
            mRecorder.setVideoFrameRate(60);
        }
        try {
            mRecorder.prepare();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // Without prepare there is no surface to record: the service ends instead.
            mRecorder.release();
            stopSelf();
            return START_NOT_STICKY;
        }

        // Assigned only after prepare succeeds, so onDestroy does not see a recorder from a failed
        // setup.
        mediaRecorder = mRecorder;

        //创建虚拟显示
        virtualDisplay = mediaProjection.createVirtualDisplay(
                "ScreenRecordService",  //name
                width,
                height,
                densityDpi,  //dpi
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, //flags
                mediaRecorder.getSurface(),  //surface
                null,  //VirtualDisplay.Callback
                null  //Handler
        );

        // Starts only after the virtual display feeds the recorder's surface, which getSurface can
        // return only once prepare has run; AUTO_MIRROR makes the display copy the screen.
        mediaRecorder.start();
        return START_NOT_STICKY;
    }
}
