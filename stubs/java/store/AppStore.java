/*
 * Stand-in for the app store's in-app billing, which this program cannot reach: the store is not
 * rebuilt here. It says billing is supported and answers every purchase UNPAID; only a test's own
 * call to AnswerNextPaid makes it answer the next purchase PAID.
 */
package store;

public class AppStore {
	public enum Answer { PAID, UNPAID }

	public interface Listener {
		public void Answered(String productId, Answer answer);
	}

	private static boolean nextPaid = false;

	public static void AnswerNextPaid() {
		nextPaid = true;
	}

	public static boolean IsBillingSupported() {
		return true;
	}

	public static void RequestPurchase(String productId, Listener listener) {
		Answer answer = nextPaid ? Answer.PAID : Answer.UNPAID;
		nextPaid = false;
		listener.Answered(productId, answer);
	}
}
