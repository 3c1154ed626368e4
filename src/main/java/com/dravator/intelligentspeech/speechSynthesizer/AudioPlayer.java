/*
 * Plays queued 16 kHz mono 16-bit PCM chunks through a streaming AudioTrack on a worker thread
 * that the constructor starts. Producers push chunks with setAudioData. The worker polls the
 * queue, sleeping 40 ms whenever nothing is available, and writes each chunk to the track; on the
 * first chunk it moves the shared status from READY to PLAY. pause, resume, stop and release
 * change that status and the track from other threads. Meanwhile the worker declares playback
 * finished after a run of empty polls and calls the registered listener.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;

public class AudioPlayer {


    private static String TAG = "AudioPlayerGk:::";

    /**
     * Sample rate in Hz; it must match the PCM passed to setAudioData, or playback runs at the
     * wrong speed and pitch.
     */
    private final int SAMPLE_RATE = 16000;
    private AudioTrack audioTrack;
    private int iMinBufSize;

    private volatile LinkedBlockingQueue<byte[]> audioQueue;
    private Thread ttsPlayerThread;
    private volatile int mPlayStatus = AudioPlayerStatus.INIT;
    private volatile boolean isEnd = false;

    /**
     * Consecutive empty polls seen while in PLAY; it resets to zero whenever a chunk arrives or
     * the finish callback fires.
     */
    private volatile int emptyCount;
    /**
     * With 40 ms sleeps, more than 30 empty polls (about 1.24 s of silence) ends playback, or more
     * than 10 (about 0.44 s) once setEnd(true) has been called.
     */
    private int MAX_RETRY_COUNT = 30;
    private int MIN_RETRY_COUNT = 10;

    private boolean enable;
    private onPlayFinishListen listen;

    private volatile byte[] tempData;

    AudioPlayer() {
        enable = true;
        audioQueue = new LinkedBlockingQueue<>();
        iMinBufSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The track buffer is ten times the platform minimum for this format.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, iMinBufSize * 10, AudioTrack.MODE_STREAM);
        emptyCount = 0;
        ttsPlayerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (enable) {
                    // While paused or ended the worker only sleeps, so chunks stay in the queue
                    // until the status changes.
                    if (getPlayStatus() == AudioPlayerStatus.PAUSE || getPlayStatus() == AudioPlayerStatus.END){
                        try {
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    tempData = getAudioData();
                    if (tempData == null) {
                        // Empty polls are counted only in PLAY, so an empty queue in INIT, READY
                        // or PAUSE never fires onFinish.
                        if (mPlayStatus == AudioPlayerStatus.PLAY){
                            emptyCount++;
                            //连续超过一定时间获取不到数据的，触发播放完毕
                            if (emptyCount > (isEnd ? MIN_RETRY_COUNT : MAX_RETRY_COUNT)){
                                // END is set before the listener runs, so the worker stops taking
                                // chunks until a caller changes the status again.
                                setPlayStatus(AudioPlayerStatus.END);
                                emptyCount = 0;
                                if (listen != null) {
                                    listen.onFinish();
                                }
                            }
                        }
                        try {
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }


                    emptyCount = 0;
                    // Shares the monitor with pause, stop, release and setPlayStatus, so none of
                    // them can run between this status check and play().
                    synchronized (AudioPlayer.this) {
                        if (!enable || getPlayStatus() == AudioPlayerStatus.END) {
                            continue;
                        }
                        if (getPlayStatus() == AudioPlayerStatus.READY){
                            setPlayStatus(AudioPlayerStatus.PLAY);
                        }
                        // In INIT the status is left unchanged, but the track still starts here
                        // because only PAUSE blocks play().
                        if (getPlayStatus() != AudioPlayerStatus.PAUSE && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                            audioTrack.play();
                        }
                    }
                    // The write of the whole chunk runs outside the lock, so pause and stop are
                    // not held up while the track accepts data.
                    audioTrack.write(tempData, 0, tempData.length);
                }

            }
        });
        ttsPlayerThread.start();
    }

    public synchronized void setAudioData(byte[] data) {
        audioQueue.offer(data);
    }

    public byte[] getAudioData() {
        return audioQueue.poll();
    }

    public synchronized void pause() {
        setPlayStatus(AudioPlayerStatus.PAUSE);
        audioTrack.pause();
    }

    public void resume() {
        if (mPlayStatus == AudioPlayerStatus.PAUSE) {
            setPlayStatus(AudioPlayerStatus.PLAY);
            audioTrack.play();
        }
    }

    public synchronized void stop() {
        // Drops pending chunks and audio already in the track; the worker thread keeps running and
        // sleeps while in END.
        setPlayStatus(AudioPlayerStatus.END);
        audioQueue.clear();
        audioTrack.flush();
        audioTrack.pause();
        audioTrack.stop();
    }

    public synchronized void release(){
        // Clearing enable ends the worker loop at its next check, and the track cannot be used
        // after release().
        enable = false;
        audioQueue.clear();
        audioTrack.flush();
        audioTrack.pause();
        audioTrack.stop();
        audioTrack.release();
    }

    public int getPlayStatus() {
        return mPlayStatus;
    }

    public synchronized void setPlayStatus(int mPlayStatus) {
        this.mPlayStatus = mPlayStatus;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public interface onPlayFinishListen {
        void onFinish();
    }

    public void setListen(onPlayFinishListen listen) {
        this.listen = listen;
    }

}
