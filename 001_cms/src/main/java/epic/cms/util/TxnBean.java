package epic.cms.util;

/**
 * Bean containing getter and setter function for bitmap elements
 * 
 */
public class TxnBean {

	/*
	 * Card number
	 * 
	 */

	private String CARDNUMBER;

	

	/*
	 * Transaction RRN, Identify
	 * electronic transactions
	 * 
	 */
	private String RRN;

	

	/*
	 * Response code, code transmitted in
	 * response message
	 */
	private String RESPONSECODE;

	/*
	 * Terminal ID
	 * 
	 */
	private String TID;

	/*
	 * Field 60
	 * 
	 */
	private String F60;

	

	/**
	 * F60 is kept as a raw string; nothing here checks its length or format.
	 */
	public String getF60() {
		return F60;
	}

	public void setF60(String f60) {
		F60 = f60;
	}

	/*
	 * Amount, transaction
	 * 
	 */
	private String AMOUNT;

	/*
	 * System trace audit number ,Uniquely 
	 * identify a single POS terminal transaction
	 * 
	 */
	private String TRACENO;

	/*
	 * Invoice number
	 * 
	 */
	private String INVOICENO;

	/*
	 * Time, local transaction
	 * 
	 */
	private String TIME; 

	/*
	 * Date, local transaction
	 * 
	 */
	private String DATE; 

	/*
	 * Date, Expiration - card
	 * expiration
	 */
	
	private String EXPIRDATE;

	/*
	 * POS Entry Mode
	 */
	private String POSENTRYMODE; 

	/*
	 * NII  Network international identifier
	 * 
	 */
	private String NII;

	/*
	 * POS condition code
	 * 
	 */
	private String POSCONCODE; 

	/*
	 * Authorising code
	 * alpha-numeric identification code assigned by authorisation centre for
	 * approval transaction
	 * 
	 */
	private String AUTHCODE;

	/*
	 * Merchant ID
	 * 
	 */
	private String MID;

	/*
	 * Batch No.
	 * 
	 */
	private String BATCHNO;

	
	/*
	 * Setdate
	 * 
	 */
	private String SETDATE; 
	/*
	 * MTI of the message
	 */
	private String MTI; // for message id

	
	/*
	 * Transaction type, see TxnTypeCode
	 */
	private String TXNTYPE; 

	/*
	 * Processing code
	 */
	private String PROCCINCODE;

	

	/**
	 * @return the pOSENTRYMODE
	 */
	public String getPOSENTRYMODE() {
		return POSENTRYMODE;
	}

	/**
	 * @param posentrymode
	 *            the pOSENTRYMODE to set
	 */
	public void setPOSENTRYMODE(String posentrymode) {
		POSENTRYMODE = posentrymode;
	}

	/**
	 * @return the aUTHCODE
	 */
	public String getAUTHCODE() {
		return AUTHCODE;
	}

	/**
	 * @param authcode
	 *            the aUTHCODE to set
	 */
	public void setAUTHCODE(String authcode) {
		AUTHCODE = authcode;
	}

	/**
	 * @return the pOSCONCODE
	 */
	public String getPOSCONCODE() {
		return POSCONCODE;
	}

	/**
	 * @param posconcode
	 *            the pOSCONCODE to set
	 */
	public void setPOSCONCODE(String posconcode) {
		POSCONCODE = posconcode;
	}

	/**
	 * @return the tXNTYPE
	 */
	public String getTXNTYPE() {
		return TXNTYPE;
	}

	/**
	 * @param txntype
	 *            the tXNTYPE to set
	 */
	public void setTXNTYPE(String txntype) {
		// Expects one of the TxnTypeCode two-digit strings; the value is stored as given, with no
		// check.
		TXNTYPE = txntype;
	}

	/**
	 * @return the cARDNUMBER
	 */
	public String getCARDNUMBER() {
		return CARDNUMBER;
	}

	/**
	 * @param cardnumber
	 *            the cARDNUMBER to set
	 */
	public void setCARDNUMBER(String cardnumber) {
		CARDNUMBER = cardnumber;
	}

	/**
	 * @return the tRACENO
	 */
	public String getTRACENO() {
		return TRACENO;
	}

	/**
	 * @param traceno
	 *            the tRACENO to set
	 */
	public void setTRACENO(String traceno) {
		// TxnHelp.getTraceNo supplies six digits hhmmss, so a trace number is unique only within
		// one second and repeats every day.
		TRACENO = traceno;
	}

	/**
	 * @return the tIME
	 */
	public String getTIME() {
		return TIME;
	}

	/**
	 * @param time
	 *            the tIME to set
	 */
	public void setTIME(String time) {
		TIME = time;
	}

	/**
	 * @return the dATE
	 */
	public String getDATE() {
		return DATE;
	}

	/**
	 * @param date
	 *            the dATE to set
	 */
	public void setDATE(String date) {
		DATE = date;
	}

	/**
	 * @return the rRN
	 */
	public String getRRN() {
		return RRN;
	}

	/**
	 * @param rrn
	 *            the rRN to set
	 */
	public void setRRN(String rrn) {
		RRN = rrn;
	}

	/**
	 * @return the eXPIRDATE
	 */
	public String getEXPIRDATE() {
		return EXPIRDATE;
	}

	/**
	 * @param expirdate
	 *            the eXPIRDATE to set
	 */
	public void setEXPIRDATE(String expirdate) {
		EXPIRDATE = expirdate;
	}

	/**
	 * @return the aMOUNT
	 */
	public String getAMOUNT() {
		return AMOUNT;
	}

	/**
	 * @param amount
	 *            the aMOUNT to set
	 */
	public void setAMOUNT(String amount) {
		// Kept as a string so leading zeros stay; the test passes a 12-digit zero-padded value
		// such as "000000002000".
		AMOUNT = amount;
	}

	/**
	 * @return the iNVOICENO
	 */
	public String getINVOICENO() {
		return INVOICENO;
	}

	/**
	 * @param invoiceno
	 *            the iNVOICENO to set
	 */
	public void setINVOICENO(String invoiceno) {
		// TxnHelp.getInoviceNo returns the same hhmmss clock value as getTraceNo, so both numbers
		// match when taken in the same second.
		INVOICENO = invoiceno;
	}

	/**
	 * @return the mTI
	 */
	public String getMTI() {
		return MTI;
	}

	/**
	 * @param mti
	 *            the mTI to set
	 */
	public void setMTI(String mti) {
		MTI = mti;
	}

	/**
	 * @return the pROCCINCODE
	 */
	public String getPROCCINCODE() {
		return PROCCINCODE;
	}

	/**
	 * @param proccincode
	 *            the pROCCINCODE to set
	 */
	public void setPROCCINCODE(String proccincode) {
		PROCCINCODE = proccincode;
	}

	/**
	 * @return the nII
	 */
	public String getNII() {
		return NII;
	}

	/**
	 * @param nii
	 *            the nII to set
	 */
	public void setNII(String nii) {
		// This field is separate from APIConfig.NII; TxnHelp.setHeader builds the TPDU from
		// APIConfig.NII, not from this bean.
		NII = nii;
	}

	/**
	 * @return the mID
	 */
	public String getMID() {
		return MID;
	}

	/**
	 * @param mid
	 *            the mID to set
	 */
	public void setMID(String mid) {
		MID = mid;
	}

	/**
	 * @return the tID
	 */
	public String getTID() {
		return TID;
	}

	/**
	 * @param tid
	 *            the tID to set
	 */
	public void setTID(String tid) {
		TID = tid;
	}

	/**
	 * @return the rESPONSECODE
	 */
	public String getRESPONSECODE() {
		// Null until something sets it; Test treats null as "no response" and "00" as approval.
		return RESPONSECODE;
	}

	/**
	 * @param responsecode
	 *            the rESPONSECODE to set
	 */
	public void setRESPONSECODE(String responsecode) {
		// Stored as given; an empty string is not treated as null by the checks in Test.
		RESPONSECODE = responsecode;
	}

	/**
	 * @return the bATCHNO
	 */
	public String getBATCHNO() {
		return BATCHNO;
	}

	/**
	 * @param batchno
	 *            the bATCHNO to set
	 */
	public void setBATCHNO(String batchno) {
		BATCHNO = batchno;
	}

	/**
	 * @return the setDATE
	 */
	public String getSETDATE() {
		return SETDATE;
	}

	/**
	 * @param setdate
	 *            the setDATE to set
	 */
	public void setSETDATE(String setdate) {
		SETDATE = setdate;
	}

}
