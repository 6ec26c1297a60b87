package utility;

/**
 * Stand-in for the ad service's client (stubs/): no ads are fetched or shown. It keeps the values
 * that MainActivity hands it, and its timer does nothing.
 */
public class Ads {

	public static String AppUserAgent, IMEI, gaid;
	private static final Ads instance = new Ads();

	public static Ads getInstance() {
		return instance;
	}

	public void startTimer() {
	}

	public void stopTimer() {
	}
}
