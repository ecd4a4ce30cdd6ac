/*
 * Sends one payment-reverse transaction and prints the reply. APIConfig.initAPI sets the static
 * host, NII, port, timeout and debug settings, and TxnHelp.setHeader reads that NII, so initAPI
 * must run before APIConfig.call. The filled TxnBean carries the request in and the response
 * fields back out.
 */
package epic.cms.test;

import epic.cms.util.APIConfig;
import epic.cms.util.TxnBean;
import epic.cms.util.TxnHelp;
import epic.cms.util.TxnTypeCode;

public class Test {
	

	public static void main(String args[]) {

		try {
			// ip, nii, port, timeout, debug flag
			APIConfig.initAPI(System.getProperty("cms.ip", "192.168.20.32"), "878", 6000, 5000, true);

			TxnBean tb = new TxnBean();
			
			// set mandetory fields else compulsory fields for pos transaction

			tb.setCARDNUMBER("6835580000000017");

			tb.setAMOUNT("000000002000");

			// Trace and invoice numbers both come from the current time as hhmmss, so two runs
			// within the same second send the same numbers.
			tb.setTRACENO( TxnHelp.getTraceNo());
			
			tb.setINVOICENO( TxnHelp.getInoviceNo());

			tb.setTID("20000001");

			tb.setMID("200000000000001");
			
			tb.setTXNTYPE(TxnTypeCode.TXN_PAYMENTREVERSE);

		APIConfig.call(tb);

			// A null response code means call filled in no reply.
			if (tb.getRESPONSECODE() != null) {
				System.out.println("Response  found....");
				// Only "00" counts as success.
				if ("00".equals(tb.getRESPONSECODE())) {
					System.out.println("Successfully done....");

					System.out.println("Response code  " + tb.getRESPONSECODE());
					System.out.println("RRN " + tb.getRRN());
					System.out.println("Auth code  " + tb.getAUTHCODE());
					System.out.println("Time " + tb.getTIME());
					System.out.println("Date "+ tb.getDATE())	;

				} else {
					System.out.println("Fail ....");
					System.out.println("Response code  " + tb.getRESPONSECODE());
					System.out.println("RRN " + tb.getRRN());
					System.out.println("Auth code  " + tb.getAUTHCODE());
					System.out.println("Time " + tb.getTIME());
					System.out.println("Date "+ tb.getDATE());

				}
			} else {
				System.out.println("Response not found....");
			}
 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
