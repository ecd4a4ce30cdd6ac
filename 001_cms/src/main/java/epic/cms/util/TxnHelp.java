package epic.cms.util;

import java.util.Date;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOUtil;

/**
 * 
 *
 *POS/ATM TXN Helper class
 * 
 *
 */
public class TxnHelp {

	/**
	 * @return current date-time MMDDhhmmss
	 */
	public static String getDateTime(){
		return ISODate.getDateTime(new Date());
	} 
	
	/**
	 * @return current date MMDD
	 */
	public static String getDate(){
		return ISODate.getDate(new Date());
	}
	
	/**
	 * @return  current time hhmmss
	 * 
	 */
	public static String getTime(){
		return ISODate.getTime(new Date());
	}
	
	/**
	 * @return  current time hhmmss for trace No.
	 *  System trace audit number ,Uniquely  identify a single POS terminal transaction
	 */
	public static String getTraceNo(){
		return ISODate.getTime(new Date());
	}
	/**
	 * @return  current time hhmmss for Invoice No.
	 */
	public static String getInoviceNo(){
		return ISODate.getTime(new Date());
	}

	/**
	 * @param request
	 *            byte array message
	 * 
	 * setHeader used to set 2 bytes message length and than 5 bytes TPDU,the
	 * message will interpreted as <MESSAGE LENGTH> <TPDU> <REQUEST>
	 * 
	 * @return request byte request message with header set
	 */
	public static byte[] setHeader(byte[] request) throws Exception {

		byte[] header = new byte[7];
		
		// The TPDU must be ten hex digits (5 bytes), so NII must be exactly three digits, e.g.
		// "878" gives 6008780000.
		String tpdu = "600" + APIConfig.NII + "0000";
			
		// The length covers the 5 TPDU bytes plus the request, not the 2 length bytes: a 100-byte
		// request gives 105, sent as 0069.
		int len = request.length + 5;
		
		String requestHexLen = Integer.toHexString(len);


		
		// Padded to four hex digits for a 2-byte length, so lengths above 65535 do not fit.
		requestHexLen = ISOUtil.zeropad(requestHexLen, 4);

		header = ISOUtil.concat(ISOUtil.hex2byte(requestHexLen),
				ISOUtil.hex2byte(tpdu));

		header = ISOUtil.concat(header, request);

		return header;
	}

	/**
	 * @param response
	 *            byte array message
	 * 
	 * removeHeader used to remove 2 bytes message length and than 5 bytes TPDU,the
	 * message will interpreted as <REQUEST> from <MESSAGE LENGTH> <TPDU> <REQUEST>
	 * 
	 * @return byte response message with header removed
	 */
	public static byte[] removeHeader(byte[] response) {
		// The response must hold at least the 7 header bytes; a shorter array gives a negative
		// size and throws.
		byte[] result = new byte[response.length - 7];
		for(int i=0;i<response.length;i++){
			if(i>=7){
				result[i-7] = response[i];
			}
		}
		return result;
	}
	public static void printRawMessage(byte[] message,String msg) throws Exception{
		System.out.println(msg + "\n" +ISOUtil.hexString(message));
	}
	public static void printISOMessage(ISOMsg isoMsg,String msg) throws Exception{
		System.out.println("\t\t\n" + msg);
		// Covers field 0 (the MTI) through 128, so primary and secondary bitmap fields are
		// included.
		for(int i=0;i<=128;i++){
			if(isoMsg.hasField(i)){
				System.out.println("Element [" + i + "]  " + isoMsg.getValue(i).toString());
			}
		}
	}
}
