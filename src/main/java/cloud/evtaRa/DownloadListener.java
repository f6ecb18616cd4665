package cloud.evtaRa;

/**
 * Function: Download listener, the implementation class callback some downloadinformation
 */
public abstract class DownloadListener {

	/** Download began */
	public abstract void onStart();

	/** Downloading breakpoint progress */
	public abstract void onDownLoading(float progress);

	/** Download the process end */
	public abstract void onComplete();

	/** Download error handling */
	public abstract void onError(int errorCode);

	/** Cancel */
	public abstract void onCanceled();

	/**
	 * Codes passed to onError. FILE_HAD_EXIST_ERROR is reported when the target file already
	 * exists and is non-empty.
	 */
	public interface ERROR {
		int FILE_HAD_EXIST_ERROR = 101;
		int FILE_NOT_FOUND_ERROR = 102;
		int MALFORMED_URL_ERROR = 103;
		int IO_EXCEPTION = 104;
		int PROTOCOL_EXCEPTION = 105;
		int FILE_NO_COMPLETED_ERROR = 106;
	}
	
}
