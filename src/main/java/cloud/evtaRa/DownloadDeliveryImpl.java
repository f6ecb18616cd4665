/*
 * Carries download status from worker threads to a task's callbacks through an Executor. With the
 * Handler constructor, each callback is posted to that handler's thread. Each postResponse copies
 * its arguments into a runnable, and that runnable decides which single task callback to fire.
 */
package cloud.evtaRa;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Function:Implementation of distribution interface callback monitor
 */
 class DownloadDeliveryImpl implements DownloadDelivery {

	private final Executor mResponsePoster;

	DownloadDeliveryImpl(Handler handler) {
		// Make an Executor that just wraps the handler.
		mResponsePoster = new Executor() {
			public void execute(Runnable command) {
				handler.post(command);
			}
		};
	}

	public DownloadDeliveryImpl(Executor executor) {
		mResponsePoster = executor;
	}

	/**
	 * The arguments are copied into final fields, so the runnable reports the values as they were
	 * at the time of posting.
	 */
	public void postResponse(DownloadTask task,boolean start, boolean end, boolean error,
			float progress, int errorCode) {
		mResponsePoster.execute(new ResponseDeliveryRunnable(task, start, end,
				error, progress,errorCode));

	}

	private class ResponseDeliveryRunnable implements Runnable {
		private final DownloadTask mTask;
		private final boolean mStart;
		private final boolean mEnd;
		private final boolean mError;
		private final float mProgress;
		private final int mErrorCode;

		ResponseDeliveryRunnable(DownloadTask mTask, boolean mStart,
				boolean mEnd, boolean mError, float mProgress,int mErrorCode) {
			this.mTask = mTask;
			this.mStart = mStart;
			this.mEnd = mEnd;
			this.mErrorCode = mErrorCode;
			this.mError =mError ;
			this.mProgress = mProgress;
		}

		@SuppressWarnings("unchecked")
		public void run() {
			// If this request has canceled, finish it and don't deliver.
			if (mTask.isCanceled()) {
				// cancelCallback makes onCanceled and finish happen once per task. Any later
				// queued responses for a canceled task return silently.
				if (!mTask.cancelCallback) {
					mTask.cancelCallback = true;
					mTask.onCanceled();
					mTask.finish();
				}
				
				return;
			}
			// Progress in (0, 100] wins over the flags. A start notice posted with progress 0
			// reaches onStart. Progress above 100 with no flag set is dropped.
			if (mProgress > 0 && mProgress <=100) {
				mTask.onDownloaing(mProgress);
			} else if (mStart) {
				mTask.onStart();
			} else if (mEnd) {
				// finish clears the listener and removes the task from its queue's current tasks,
				// so no later callback reaches the listener.
				mTask.onComplete();
				mTask.finish();
			} else if (mError) {
				mTask.onError(mErrorCode);
				mTask.finish();
			}
		}
	}
}
