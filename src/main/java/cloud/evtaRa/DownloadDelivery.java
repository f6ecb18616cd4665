package cloud.evtaRa;

/**
 * Function: Interface callback response by the listener
 */
public interface DownloadDelivery {

	/**
	 * Progress in (0, 100] takes precedence over the start, end and error flags.
	 */
	void postResponse(DownloadTask task,boolean start, boolean end, boolean error, float progress, int errorCode);
}
