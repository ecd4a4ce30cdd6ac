/*
 * Drives APIConfig.call for each transaction type against a BankHost on port 8001, then runs the
 * example program and a call to a port with no listener. The host lives for the whole class, and
 * every test first sets the API configuration, because initAPI holds static state shared across
 * tests.
 */
package epic.cms.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.jpos.iso.ISOServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import epic.cms.stubs.BankHost;
import epic.cms.util.APIConfig;
import epic.cms.util.TxnBean;
import epic.cms.util.TxnHelp;
import epic.cms.util.TxnTypeCode;

public class SenderTest {

	private static ISOServer host;

	@BeforeClass
	public static void startHost() throws Exception {
		host = BankHost.start(8001);
	}

	@AfterClass
	public static void stopHost() {
		host.shutdown();
	}

	private static TxnBean bean(String txnType) {
		TxnBean tb = new TxnBean();
		tb.setCARDNUMBER("4216880000000114");
		tb.setAMOUNT("000000000100");
		tb.setTRACENO(TxnHelp.getTraceNo());
		tb.setINVOICENO(TxnHelp.getInoviceNo());
		tb.setTID("12345699");
		tb.setMID("123456999999123");
		tb.setBATCHNO("000001");
		tb.setTXNTYPE(txnType);
		return tb;
	}

	@Test
	public void everyTransactionTypeRunsItsMessageClass() throws Exception {
		// Rows hold the transaction type and the MTI and processing code that the call must leave
		// in the bean.
		String[][] table = {
				{ TxnTypeCode.TXN_SALE, "0200", "000000" },
				{ TxnTypeCode.TXN_VOID, "0200", "024000" },
				{ TxnTypeCode.TXN_SETL, "0500", "920000" },
				{ TxnTypeCode.TXN_BTUP, "0320", "000001" },
				{ TxnTypeCode.TXN_CASH, "0200", "010000" },
				{ TxnTypeCode.TXN_FSTL, "0500", "960000" },
				// no classes of this part's own: 001_cms's payment classes
				{ "07", "0100", "530000" },
				{ "08", "0200", "530000" },
				{ "09", "0200", "000000" },
				{ "10", "0400", "000000" } };
		APIConfig.initAPI("127.0.0.1", "878", 8001, 5000, false);
		for (String[] row : table) {
			TxnBean tb = bean(row[0]);
			// The call fills the same bean from the host's answer, which is why the asserts read
			// RRN, auth code, time and date back from it.
			APIConfig.call(tb);
			assertEquals(row[0], row[1], tb.getMTI());
			assertEquals(row[0], row[2], tb.getPROCCINCODE());
			// BankHost approves only when field 2, if present, passes the Luhn check, and this
			// card number does.
			assertEquals(row[0], "00", tb.getRESPONSECODE());
			assertTrue(row[0], tb.getRRN().matches("\\d{12}"));
			assertEquals(row[0], 6, tb.getAUTHCODE().length());
			assertTrue(row[0], tb.getTIME().matches("\\d{6}"));
			assertTrue(row[0], tb.getDATE().matches("\\d{4}"));
		}
	}

	@Test
	public void theExamplePrintsSuccess() {
		System.setProperty("cms.ip", "127.0.0.1");
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			epic.cms.test.Test.main(new String[0]);
		} finally {
			// Restored in finally, so a failing main does not leave later tests writing into the
			// buffer.
			System.setOut(out);
		}
		assertTrue(buffer.toString(), buffer.toString().contains("Successfully done...."));
	}

	@Test(expected = Exception.class)
	public void callThrowsWhenNoHostListens() throws Exception {
		int port;
		// The OS-picked port is closed again before use, so the call finds no listener and must
		// throw.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		APIConfig.initAPI("127.0.0.1", "878", port, 2000, false);
		APIConfig.call(bean(TxnTypeCode.TXN_SALE));
	}
}
