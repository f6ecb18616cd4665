package cloud.evtaRa;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * Function: Download distribution
 */
public class DownloadDispatch extends Thread {

	/** Downloads cached blocking queue */
	private PriorityBlockingQueue<DownloadTask> mRequestQueue;
	/** Download engine */
	private BasicDownloader mEngine;
	/** Callback interface is executed */
	private DownloadDelivery mDelivery;
	/** termination indicator */
	private volatile boolean mQuit = false;
	private String TAG = DownloadDispatch.class.getSimpleName();
	
	
	DownloadDispatch(PriorityBlockingQueue<DownloadTask> queue,
			BasicDownloader downlaoder, DownloadDelivery delivery) {
		this.mDelivery = delivery;
		this.mEngine = downlaoder;
		this.mRequestQueue = queue;
	}

	@Override
	public void run() {
		// Background priority keeps dispatching from competing with the UI thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		while (true) {
			DownloadTask request = null;
			try {
				// Blocks until a task is queued. An interrupt ends the loop only when quit set
				// mQuit first; otherwise the thread waits again.
				request = mRequestQueue.take();
			} catch (InterruptedException e) {
				if (mQuit) {					
					return;
				}
				continue;
			}

			// A canceled task is posted as an error. The delivery sees the cancel flag and calls
			// onCanceled once instead.
			if (request.isCanceled()) {
				mDelivery.postResponse(request, false, false, true,0,
						-1);
			} else {
				// Distribution downloads

				mEngine.performDownload(request, mDelivery);

			}
		}
	}

	/**
	 * Exit the thread: sets the quit flag and interrupts the thread so that a
	 * blocking take() returns and the loop terminates.
	 */
	void quit() {
		mQuit = true;
		interrupt();
	}
}
