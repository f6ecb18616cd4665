package cloud.evtaRa;

/**
 * Function: Parameter object of a download task. Holds the file URL, the local
 * path, the listener and the state of the task.
 * 
 */
public class DownloadTask<T> implements Comparable<DownloadTask<T>> {
	/**
	 * Task priority levels
	 */
	public interface Priority {
		/**
		 * Priority levels. compareTo orders tasks by these values.
		 */
		int LOW = 0;
		int NORMAL = 1;
		int HIGH = 2;
		int IMMEDIATE = 3;
	}

	public static final String TAG = DownloadTask.class.getSimpleName();

	/**
	 * Reads the same field as getBlockSize. setSuitableSize and setBlockSize both write it.
	 */
	public int getSuitableSize() {
		return mBlockSize;
	}

	/** File download address */
	private String fileUrl;

	/** File storage address */
	private String filePath;

	/** Queue of the specific task object */
	private DownloadQueue mQueue;

	/** Task tag */
	private Object mTag;

	/** From the local file has been complete download size */
	private int completeSize;

	/** File size */
	private int fileSize;

	/** Download status change monitor */
	private DownloadListener mDownloadListener;

	/** Download priority Sequence number */
	private int mPriority = Priority.NORMAL;
	/**
	 * Default block size is 512 KB (1024 * 512 = 524288 bytes).
	 */
	private int mBlockSize = 1024 * 512;

	/** Whether the cancel callback has been delivered */
	public boolean cancelCallback;

	/** Cancel the download task mark */
	private boolean cancel;

	/**
	 * Task constructor, the default task is normal priority
	 * 
	 * @param fileUrl
	 *            File download address
	 * @param filePath
	 *            File storage address
	 * @param downloadListener
	 *            Listener for the download status
	 */
	public DownloadTask(String fileUrl, String filePath,
			DownloadListener downloadListener) {
		
		
		this.fileUrl = fileUrl;

		this.filePath = filePath;

		this.mDownloadListener = downloadListener;
	}


	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof DownloadTask) {
			DownloadTask task = (DownloadTask) obj;
			if (task.fileUrl != null) {
				return task.fileUrl.equals(this.fileUrl);
			}
		}
		return false;
	}

	/** The beginning of the download process to call the main thread**/
	public void onStart() {
		if (mDownloadListener != null) {
			mDownloadListener.onStart();
		}
	}

	/** Download schedule, to be called in the main thread **/
	public void onDownloaing(float process) {
		if (mDownloadListener != null) {
			mDownloadListener.onDownLoading(process);
		}
	}

	/** Adopt the end of download, to be called in the main thread **/
	public void onComplete() {
		if (mDownloadListener != null) {
			mDownloadListener.onComplete();
		}
	}

	/** Error handling, you should be called in the main thread **/
	public void onError(int errorCode) {
		if (mDownloadListener != null) {
			mDownloadListener.onError(errorCode);
		}
	}

	/** Task to cancel, and be called in the main thread **/
	public void onCanceled() {
		if (mDownloadListener != null) {
			mDownloadListener.onCanceled();
		}
	}

	public int getPriority() {
		return mPriority;
	}

	/**
	 * PriorityBlockingQueue does not re-sort, so changing the priority after add leaves the task's
	 * queue position unchanged.
	 */
	public void setProirity(int level) {
		this.mPriority = level;
	}

	/** End the task and remove it from the queue's current tasks **/
	void finish() {
		onFinish();
		if(mQueue != null){
			mQueue.finish(this);
		}
	}

	/** Destory operation, overload it can bring final operation **/
	protected void onFinish() {
		mDownloadListener = null;
	}

	@Override
	public int compareTo(DownloadTask<T> another) {
		// A higher value sorts first, so take returns HIGH before LOW: HIGH (2) - LOW (0) = 2.
		// setProirity accepts any int, and the subtraction can overflow when two priorities are
		// far apart.
		return another.getPriority() - this.getPriority();
	}

	/**
	 * Get the tag of the task, used for task management
	 */
	public Object getTag() {
		return mTag;
	}

	public void setTag(Object tag) {
		this.mTag = tag;
	}

	/**
	 * Cancel download
	 */
	public void cancel() {
		// Only sets the flag, and any worker already running goes on. The next response delivered
		// for this task becomes onCanceled.
		cancel = true;
	}

	/**
	 * Whether the task has been canceled
	 */
	public boolean isCanceled() {
		return cancel;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	public void setCompleteSize(int completeSize) {
		this.completeSize = completeSize;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setDownloadListener(DownloadListener downloadListener) {
		this.mDownloadListener = downloadListener;
	}

	public int getBlockSize() {
		return mBlockSize;
	}

	public void setBlockSize(int blockSize) {
		this.mBlockSize = blockSize;
	}

	public void setRequestQueue(DownloadQueue queue) {
		this.mQueue = queue;
	}

	public void setSuitableSize(int size) {
		this.mBlockSize = size;
	}

}
