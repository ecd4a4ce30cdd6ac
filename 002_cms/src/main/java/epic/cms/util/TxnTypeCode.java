/*
 * Holds the two-digit string codes for each transaction type, which are set on a TxnBean through
 * setTXNTYPE before APIConfig.call, as the test does with TXN_SALE.
 */
package epic.cms.util;

public class TxnTypeCode {
    
    /** Sale */
    public static final String TXN_SALE = "01";
    /** Void */
    public static final String TXN_VOID = "02";   
    /** Settlement */
    public static final String TXN_SETL = "03";   
    /** Buildup */
    public static final String TXN_BTUP = "04";  
    /** Cash */
    public static final String TXN_CASH = "05"; 
     /** Force Settlement */
    public static final String TXN_FSTL = "06";       
}
