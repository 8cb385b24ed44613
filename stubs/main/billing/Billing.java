/*
 * Stand-in for the billing SDK behind MainActivity.buy: no payment can be made here, so every
 * offer answers unpaid unless a test has called setPaid(true).
 */
package billing;

public class Billing {
	private static boolean paid;

	public static boolean pay(int offer) {
		return paid;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}
}
