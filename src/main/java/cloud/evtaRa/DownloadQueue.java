package cloud.evtaRa;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Function: The task queue consists of two parts, a set of current tasks and a
 * blocking queue from which the download dispatchers take tasks
 */
public class DownloadQueue {
	private String TAG = DownloadQueue.class.getSimpleName();
	/** Core number of threads by default is 1 */
	private static int coreThreadSize = 1;
	/**
	 * Tasks that were added and are not yet finished, guarded by their own lock. cancelAll only
	 * reaches tasks held here.
	 */
	private Set<DownloadTask<?>> mCurrentTasks = new HashSet<DownloadTask<?>>();
	/** Cached blocking queue downloads */
	private final PriorityBlockingQueue<DownloadTask> mDownloadQueue = new PriorityBlockingQueue<DownloadTask>();
	/**
	 * One dispatcher thread per slot. The public constructor creates coreThreadSize slots, which
	 * is one.
	 */
	private DownloadDispatch mDispatcher[];
	private BasicDownloader mEngine;
	private DownloadDelivery mDelivery;

	// Enter the number of concurrent threads
	private DownloadQueue(BasicDownloader downloader, int coreNums,
			DownloadDelivery delivery) {
		this.mEngine = downloader;
		this.mDispatcher = new DownloadDispatch[coreNums];
		this.mDelivery = delivery;
	}

	/**
	 * Results are posted to the main thread.
	 */
	private DownloadQueue(BasicDownloader downloader,int coreNums){
		this(downloader, coreNums, new DownloadDeliveryImpl(
				new Handler(Looper.getMainLooper())));
	}
	public DownloadQueue(BasicDownloader downloader) {
		this(downloader,coreThreadSize);
	}
	/**
	 * Old dispatchers are told to quit but are not joined. A thread busy with a task finishes it,
	 * then exits at its next take.
	 */
	public void start() {
		// Stop any running dispatchers before restarting
		stop();
		// Initialize the download thread
		for (int i = 0; i < this.mDispatcher.length; i++) {
			DownloadDispatch th = new DownloadDispatch(mDownloadQueue,
					mEngine, mDelivery);
			this.mDispatcher[i] = th;
			Log.d(TAG, "DownloadThread:" + th + " begin run!!!");
			th.start();
		}
	}
	
	/**
	 * Returns only the first dispatcher, which is null before start.
	 */
	public Thread getTh(){
		return mDispatcher[0];
	}

	public void stop() {
		// Before Download cached try running the thread stop
		for (DownloadDispatch th : mDispatcher) {
			if (th != null) {
				th.quit();
			}
		}
	}

	/**
	 * Only marks the tasks as canceled. They stay in both collections until the dispatcher takes
	 * them and the delivery finishes them.
	 */
	private void cancelAll(RequestFilter filter) {
		synchronized (mCurrentTasks) {
			for (DownloadTask<?> task : mCurrentTasks) {
				if (filter.apply(task)) {
					task.cancel();
				}
			}
		}
	}

	/**
	 * Cancel the queued tasks that carry the given tag
	 * 
	 * @param tag
	 *            tag of the tasks to cancel, must not be null
	 */
	public void cancelAll(final Object tag) {
		if (tag == null) {
			throw new IllegalArgumentException(
					"Cannot cancelAll with a null tag");
		}
		cancelAll(new RequestFilter() {
			@Override
			public boolean apply(DownloadTask<?> request) {
				// Identity is checked first. A task with no tag does not match, because a non-null
				// tag is never equal to null.
				return request.getTag() == tag || tag.equals(request.getTag());
			}
		});
	}

	/**
	 * Add a download task to the queue
	 * 
	 * @param request
	 *            download task
	 * @return the added task
	 */
	public DownloadTask add(DownloadTask request) {
		// The queue reference lets the task remove itself from mCurrentTasks when it finishes.
		request.setRequestQueue(DownloadQueue.this);
		synchronized (mCurrentTasks) {
			mCurrentTasks.add(request);
		}
		synchronized (mDownloadQueue) {// Add a download task queue
			// The lock keeps this add from interleaving with the contains-then-remove pair in
			// remove.
			mDownloadQueue.add(request);
		}
		return request;
	}
	/**
	 * Add a download task to the queue, tagging it when a tag is given
	 * 
	 * @param request
	 *            download task
	 * @param tag
	 *            tag for the task
	 * @return the added task
	 */
	public DownloadTask add(DownloadTask request,String tag) {
		request.setRequestQueue(DownloadQueue.this);
		synchronized (mCurrentTasks) {
			mCurrentTasks.add(request);
		}
		// A null or empty tag leaves any tag already set on the task unchanged.
		if(tag != null && !TextUtils.isEmpty(tag)){
			request.setTag(tag);
		}
		synchronized (mDownloadQueue) {// Add a download task queue
			mDownloadQueue.add(request);
		}
		return request;
	}
	
	

	/**
	 * Remove a task whose life cycle is complete from the current tasks
	 * 
	 * @param request
	 *            download task
	 */
	<T> void finish(DownloadTask<T> request) {
		synchronized (mCurrentTasks) {
			mCurrentTasks.remove(request);
		}
	}

	/**
	 * Remove a download task
	 * 
	 * @param task
	 *            download task
	 * @return whether the task was removed from the blocking queue
	 */
	public boolean remove(DownloadTask task) {
		synchronized (mCurrentTasks) {
			mCurrentTasks.remove(task);
		}
		synchronized (mDownloadQueue) {
			// Removal matches by DownloadTask.equals, so a different queued task with the same URL
			// can be the one removed. A null task returns false.
			if (task != null && mDownloadQueue.contains(task)) {
				return mDownloadQueue.remove(task);
			}
		}
		return false;
	}

	interface RequestFilter {
		boolean apply(DownloadTask<?> request);
	}
}
