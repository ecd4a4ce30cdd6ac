/*
 * Builds and parses the void message, which uses the same MTI 0200 as a sale but processing code
 * 024000. getRequest stamps those codes, condition code 00, entry mode 012 and the NII into the
 * bean and the fields. It then adds card, amount, trace, terminal, merchant and invoice when set,
 * and, unlike Sale, the time and date in fields 12 and 13. The packed message is framed by
 * TxnHelp. getResponse unframes and unpacks the reply and copies fields 37, 38, 39, 12 and 13 back
 * into the bean.
 */
package epic.cms.message;

import epic.cms.util.APIConfig;
import epic.cms.util.TxnBean;
import epic.cms.util.TxnHelp;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.packager.ISO87BPackager;

public class Void {

	public static byte[] getRequest(TxnBean tbean) throws Exception{
	    ISOMsg m = new ISOMsg();
	    ISO87BPackager packeger = new ISO87BPackager();
	    m.setPackager(packeger);
	    byte[] requst = null;
	    try{
			tbean.setMTI("0200");
			tbean.setPROCCINCODE("024000");
			tbean.setPOSCONCODE("00");
			tbean.setNII(APIConfig.NII);
			tbean.setPOSENTRYMODE("012");
	        m.set(0, tbean.getMTI());
	        m.set(3, tbean.getPROCCINCODE());
	        m.set(22, tbean.getPOSENTRYMODE());
			m.set(24, tbean.getNII());
			m.set(25, tbean.getPOSCONCODE()); 
			if (tbean.getCARDNUMBER()!=null){
	            m.set(2, tbean.getCARDNUMBER());
	        } 
			if (tbean.getAMOUNT()!=null){
				m.set(4, tbean.getAMOUNT());
			} 
			if (tbean.getTRACENO()!=null){
	            m.set(11, tbean.getTRACENO());
	        }
			if (tbean.getTID()!=null){
				m.set(41,tbean.getTID());
			}
			if (tbean.getMID()!=null){
				m.set(42,tbean.getMID());
			}
			if(tbean.getINVOICENO()!=null){
	            m.set(62 , tbean.getINVOICENO());
	        }
			// Time and date come from the bean. If an earlier reply on the same bean was parsed,
			// they hold the host's values from fields 12 and 13 of that reply.
			if(tbean.getTIME()!=null){
	            m.set(12 , tbean.getTIME());
	        }
			if(tbean.getDATE()!=null){
	            m.set(13 , tbean.getDATE());
	        }
	        requst = m.pack();
	        if (APIConfig.ISDEBUG_ON) {
				TxnHelp.printISOMessage(m, "Void request elements");
			}
			requst = TxnHelp.setHeader(requst);
			if (APIConfig.ISDEBUG_ON) {
				TxnHelp.printRawMessage(requst,"Void request");
			}
			return requst;
	    }catch (ISOException e) {
			throw e;
		}
	}

	public static void getResponse(TxnBean tbean,byte[] response) throws Exception{
		 ISOMsg m = new ISOMsg();
		 ISO87BPackager packeger = new ISO87BPackager();
		 m.setPackager(packeger);
		 try{
			 if (APIConfig.ISDEBUG_ON) {
					TxnHelp.printRawMessage(response, "Void response");
			}
			response=TxnHelp.removeHeader(response);
		    m.unpack(response);
			if (m.hasField(37)) {
				tbean.setRRN(m.getValue(37).toString());
			}
			if (m.hasField(38)) {
				tbean.setAUTHCODE(m.getValue(38).toString());
			}
			if (m.hasField(39))	{
				tbean.setRESPONSECODE(m.getValue(39).toString());
			}
			if (m.hasField(12)) {
				tbean.setTIME(m.getValue(12).toString());
			}
			if (m.hasField(13)) {
				tbean.setDATE(m.getValue(13).toString());
			}
			if (APIConfig.ISDEBUG_ON) {
					TxnHelp.printISOMessage(m, "Void response elements");
			}
	    }catch (ISOException e) {
	    	throw e;
	    }
	}
}
