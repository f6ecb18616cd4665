/*
 * A process-wide singleton that owns one started download queue, built over a shared cached thread
 * pool, and ties object lifetimes to queued downloads by tag. inject scans an object's declared
 * methods for FileDownloadTag values and stores them under the object's simple class name.
 * onObjectDestroy removes that entry and cancels each collected tag on the queue. release stops
 * the queue and clears the instance, so the next getInstance builds and starts a new queue.
 */
package cloud.evtaRa;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloader {

    private static volatile FileDownloader mIns;

    private DownloadQueue mQueue;

    private static boolean isStarted;

    /**
     * Static, so every instance built after a release passes this same pool to its
     * BasicDownloader.
     */
    public static ExecutorService es = Executors.newCachedThreadPool();

    private Map<String, LifecycleManager> mManagers = new HashMap<>();


    public DownloadQueue getRequestQueue() {
        return mQueue;
    }

    private FileDownloader() {
        mQueue = newRequestQueue();
    }

    public static FileDownloader getInstance() {
        // Double-checked locking; mIns is volatile, so a thread that skips the lock still sees a
        // fully built instance. isStarted is set only when an instance is created.
        if (mIns == null) {
            synchronized (FileDownloader.class) {
                if (mIns == null) {
                    mIns = new FileDownloader();
                    isStarted = true;
                }
            }
        }
        return mIns;
    }


    /**
     * 绑定、关联
     */
    public LifecycleManager inject(Object object) {

        if (object == null) {
            return null;
        }

        synchronized (mManagers) {
            // Keys are simple class names, so a later inject of the same class replaces the
            // earlier manager. put returns the manager it replaced, or null when there was none.
            return mManagers.put(
                    object.getClass().getSimpleName(),
                    new LifecycleManager(object)
            );
        }
    }


    public static class LifecycleManager {

        List<String> tags = new ArrayList<>();

        LifecycleManager(Object context) {
            // getDeclaredMethods sees only methods declared on the object's own class, not
            // inherited ones.
            Method[] methods = context.getClass().getDeclaredMethods();
            for (Method method : methods) {
                if (method.isAnnotationPresent(FileDownloadTag.class)) {
                    tags.add(method.getAnnotation(FileDownloadTag.class).value());
                }
            }
        }

        /**
         * 释放Activity/fragment
         */
        public void onDestory() {
            if (tags.size() <= 0) return;
            for (String tag : tags) {
                getInstance().getRequestQueue().cancelAll(tag);
            }
        }

    }

    private DownloadQueue newRequestQueue(BasicDownloader downloader) {
        BasicDownloader down = downloader == null ? new BasicDownloader(es) : downloader;
        DownloadQueue queue = new DownloadQueue(down);
        queue.start();
        return queue;
    }

    private DownloadQueue newRequestQueue() {
        return newRequestQueue(null);
    }

    public void release() {
        if (mQueue != null) {
            mQueue.stop();
        }
        mIns = null;
        isStarted = false;
    }


    /**
     * Unlike inject, this method has no null check, so a null object throws here.
     */
    public void onObjectDestroy(Object object) {
        synchronized (mManagers) {
            LifecycleManager lifecycleManager = mManagers.remove(object.getClass().getSimpleName());
            if (lifecycleManager != null) {
                lifecycleManager.onDestory();
            }
        }
    }

    public static boolean isStarted() {
        return isStarted;
    }
}
