/*
 * Runs one sale through the CMS API from the command line and prints the result. APIConfig.initAPI
 * must run first, reading the host from the cms.ip system property with a fallback. A TxnBean is
 * then filled with card, amount, terminal and trace data and passed to APIConfig.call. The
 * response fields are read back from that same bean.
 */
package epic.cms.test;

import epic.cms.util.APIConfig;
import epic.cms.util.TxnBean;
import epic.cms.util.TxnHelp;
import epic.cms.util.TxnTypeCode;

public class Test {

    public static void main(String[] arg) {
        try {
            // ******* Inisilize the CMS API  (first time you call) ********
            APIConfig.initAPI(System.getProperty("cms.ip", "192.168.1.77"), "878", 8001, 5000, true);
            
            // ******* Create TxnBean and Set values ********
            TxnBean tb = new TxnBean();
            tb.setCARDNUMBER("4216880000000114");
            // The amount is a fixed-width, twelve-character, zero-padded digit string, not a
            // number.
            tb.setAMOUNT("000000000100");
            // Only the trace and invoice numbers come from TxnHelp; the other fields are fixed
            // test values.
            tb.setTRACENO(TxnHelp.getTraceNo());
            tb.setINVOICENO(TxnHelp.getInoviceNo());
            tb.setTID("12345699");
            tb.setMID("123456999999123");
            tb.setTXNTYPE(TxnTypeCode.TXN_SALE);
            
            // ******* call  function for transection (this will call every time ) ********
            APIConfig.call(tb);
            
            
            // ******* After transectio ****************************
            if(tb.getRESPONSECODE()!=null){
                System.out.println("Response  found....");
                // Only "00" counts as success; any other non-null code takes the failure branch,
                // which prints the same fields.
                if("00".equals(tb.getRESPONSECODE())){
                    System.out.println("Successfully done....");
                    System.out.println("Respone code  "+tb.getRESPONSECODE());
                    System.out.println("RRN "+tb.getRRN());
                    System.out.println("Auth code  "+tb.getAUTHCODE());
                    System.out.println("Time "+tb.getTIME());
                    System.out.println("Date "+tb.getDATE());
                }else{
                    System.out.println("Fail ....");
                    System.out.println("Respone code  "+tb.getRESPONSECODE());
                    System.out.println("RRN "+tb.getRRN());
                    System.out.println("Auth code  "+tb.getAUTHCODE());
                    System.out.println("Time "+tb.getTIME());
                    System.out.println("Date "+tb.getDATE());
                }
            }else{
                // The call returned without setting a response code.
                System.out.println("Response not found....");
            }

        } catch (Exception e) {
            // Failures from initAPI or call are only printed, so main still returns normally.
            e.printStackTrace();
        }
    }

}
