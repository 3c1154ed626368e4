package com.alibaba.idst.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/** Stand-in for the Alibaba speech (NLS) library: makes requests that reach no speech service. */
public class NlsClient {

    /** The time a request takes to reach the service and its first answer to come back. */
    static final long ROUND_TRIP_MS = 100;

    /** Reports the requests' events in order, off the caller's thread, as the service would. */
    static final ScheduledExecutorService EVENTS = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "nls-events");
            thread.setDaemon(true);
            return thread;
        }
    });

    public SpeechRecognizerWithRecorder createRecognizerWithRecorder(SpeechRecognizerWithRecorderCallback callback) {
        return new SpeechRecognizerWithRecorder(callback);
    }

    public SpeechSynthesizer createSynthesizerRequest(SpeechSynthesizerCallback callback) {
        return new SpeechSynthesizer(callback);
    }

    /**
     * No connection is held, so there is nothing to free.
     */
    public void release() {
    }
}
