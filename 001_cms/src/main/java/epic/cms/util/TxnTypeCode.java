package epic.cms.util;

/**
* class: TxnTypeCode
* Description: <b>Transaction type code</b>
*
*/
public class TxnTypeCode {
	// Values for TxnBean TXNTYPE
	public static final String TXN_SALE = "01"; // txn type for sale transaction

	public static final String TXN_VOID = "02"; // txn type for void sale
												// transaction

	public static final String TXN_SETL = "03"; // SETTLEMENT

	public static final String TXN_BTUP = "04";

	public static final String TXN_CASH = "05"; // CASH Advance transaction

	public static final String TXN_FSTL = "06";

	public static final String TXN_PAYMENT = "07";

	public static final String TXN_ADJUSTMENT = "08";

	public static final String TXN_EASYPAYMENT = "09";

	/**
	 * Codes are compared as two-digit text; a new type needs an unused code.
	 */
	public static final String TXN_PAYMENTREVERSE = "10";
}
