package com.alibaba.idst.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Stand-in for the Alibaba speech (NLS) library: makes requests that reach no speech service. */
public class NlsClient {

    /** Reports the requests' events in order, off the caller's thread, as the service would. */
    static final Executor EVENTS = Executors.newSingleThreadExecutor(new ThreadFactory() {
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
