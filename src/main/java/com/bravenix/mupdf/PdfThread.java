package com.bravenix.mupdf;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One worker thread that runs the enqueued tasks' work in order and hands each result back to the
 * activity's main thread. After stop, no further work starts and no pending result is delivered.
 */
public final class PdfThread {

    private static final String TAG = "PdfThread";

    private final Activity activity;
    private final BlockingQueue<Task> queue = new LinkedBlockingQueue<>();
    private final Thread thread = new Thread(this::run, TAG);
    /**
     * Volatile so the worker thread and the main thread both see the change that stop makes.
     */
    private volatile boolean running;

    public PdfThread(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        running = true;
        // A thread starts only once, so calling start again, even after stop, throws
        // IllegalThreadStateException.
        thread.start();
    }

    public void stop() {
        running = false;
        // The interrupt wakes a worker that is blocked in take, so it returns instead of waiting
        // for one more task.
        thread.interrupt();
    }

    public void enqueue(Task task) {
        queue.add(task);
    }

    private void run() {
        while (running) {
            final Task task;
            try {
                // Blocks until a task arrives; an interrupt here ends the thread.
                task = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                task.performWork();
            } catch (Throwable t) {
                // The result is still delivered, so the screen can leave its loading state.
                Log.e(TAG, "performWork failed", t);
            }
            activity.runOnUiThread(() -> {
                // Checked again on the main thread, because stop may come after this result was
                // posted.
                if (running) {
                    task.onWorkComplete();
                }
            });
        }
    }

    public interface Task {
        /**
         * Runs on the worker thread.
         */
        void performWork() throws Exception;

        /**
         * Runs on the main thread after performWork.
         */
        void onWorkComplete();
    }
}
