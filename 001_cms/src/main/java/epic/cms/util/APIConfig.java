package epic.cms.util;

import epic.cms.client.Sender;

/**
* Class: <b>APIConfig</b>
 */
public class APIConfig extends Sender {

	/*
	 * IP address of ISO Server where to connect the transactions to send
	 */
	public static String IP;

	/*
	 * Port number of ISO
	 */
	public static int PORT;

	/*
	 * Time-out in milliseconds
	 */
	public static int TIMEOUT;

	/*
	 * DEBUG flag type
	 */
	public static boolean ISDEBUG_ON;

	/*
	 * NII, placed inside the TPDU of the message header
	 */
	public static String NII;

	
	
	/**
	 * @param ip =IP address of ISO Server
	 * @param nii =NII used in the TPDU
	 * @param port =actual port no. 
	 * @param timeout =connection time out in milliseconds
	 * @param flag =Debug flag on  (TRUE)   off (FALSE)
	 * 
	 */
	public static void initAPI(String ip, String nii, int port, int timeout,
			boolean flag) throws Exception {
		
		// These are static settings shared by every later call in the process; run this before
		// call, since setHeader reads NII.
		APIConfig.IP = ip;
		APIConfig.PORT = port;
		APIConfig.NII = nii;
		APIConfig.TIMEOUT = timeout;
		APIConfig.ISDEBUG_ON = flag;
	}

	/**
	 * @param tb = transaction to send
	 * 
	 * */
	public static void call(TxnBean tb) throws Exception {
		// Each call uses whatever settings the last initAPI call stored.
		Sender.send(tb);
	}

}
