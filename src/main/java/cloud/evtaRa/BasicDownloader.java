/*
 * Starts a download task: it always posts a start notice, then either reports that the target file
 * already exists or submits a DownloadWorker to the shared executor. Every status change goes
 * through the given DownloadDelivery.
 */
package cloud.evtaRa;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Function: Downloader engine
 */
public class BasicDownloader {
	private String TAG = BasicDownloader.class.getSimpleName();
	private int mSuitableSize = 1024 * 1024;//1M
	private ExecutorService mExecutor;

	public BasicDownloader(ExecutorService mExe) {
		this.mExecutor = mExe;
	}

	public void performDownload(DownloadTask task,
			DownloadDelivery delivery) {
		// The start notice is posted before the file check, so an existing file still gives
		// onStart and then onError(101).
		delivery.postResponse(task, true, false, false, 0,-1);
		File file = new File(task.getFilePath());
		// A zero-length file counts as absent and is downloaded again.
		if (file.exists() && file.length() > 0) {
			delivery.postResponse(task, false, false, true, 0,DownloadListener.ERROR.FILE_HAD_EXIST_ERROR);
		} else {
			dispatchDownload(task, delivery);
		}
	}

	private void dispatchDownload(DownloadTask task,
			DownloadDelivery delivery) {

		mExecutor.submit(new DownloadWorker(task, delivery));

	}

}
