/*
 * Runs every transaction type through APIConfig.call against a BankHost on port 6000 and checks
 * what each call leaves in the bean; it also checks the debug print, the example program and a
 * failed connection. The host is shared by all tests, so each test re-runs initAPI with its own
 * port and debug flag first.
 */
package epic.cms.util;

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

public class APIConfigTest {

	private static ISOServer host;

	@BeforeClass
	public static void startHost() throws Exception {
		host = BankHost.start(6000);
	}

	@AfterClass
	public static void stopHost() {
		host.shutdown();
	}

	static TxnBean bean(String txnType) {
		TxnBean tb = new TxnBean();
		tb.setCARDNUMBER("6835580000000017");
		tb.setAMOUNT("000000002000");
		tb.setTRACENO(TxnHelp.getTraceNo());
		tb.setINVOICENO(TxnHelp.getInoviceNo());
		tb.setTID("20000001");
		tb.setMID("200000000000001");
		tb.setBATCHNO("000001");
		tb.setSETDATE("1210");
		tb.setF60("000001");
		tb.setTXNTYPE(txnType);
		return tb;
	}

	/**
	 * Restores System.out in finally, so the original stream comes back even when the action
	 * throws.
	 */
	static String captureOut(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void everyTransactionTypeSendsItsMessageAndTakesTheHostAnswer() throws Exception {
		// Each row holds the transaction type, the expected MTI and the expected processing code.
		String[][] table = {
				{ TxnTypeCode.TXN_SALE, "0100", "000000" },
				{ TxnTypeCode.TXN_VOID, "0200", "024000" },
				{ TxnTypeCode.TXN_SETL, "0500", "920000" },
				{ TxnTypeCode.TXN_BTUP, "0320", "000001" },
				{ TxnTypeCode.TXN_CASH, "0200", "010000" },
				{ TxnTypeCode.TXN_FSTL, "0500", "960000" },
				{ TxnTypeCode.TXN_PAYMENT, "0100", "530000" },
				{ TxnTypeCode.TXN_ADJUSTMENT, "0200", "530000" },
				{ TxnTypeCode.TXN_EASYPAYMENT, "0200", "000000" },
				{ TxnTypeCode.TXN_PAYMENTREVERSE, "0400", "000000" } };
		APIConfig.initAPI("127.0.0.1", "878", 6000, 5000, false);
		for (String[] row : table) {
			TxnBean tb = bean(row[0]);
			APIConfig.call(tb);
			assertEquals(row[0], row[1], tb.getMTI());
			assertEquals(row[0], row[2], tb.getPROCCINCODE());
			assertEquals(row[0], "00", tb.getRESPONSECODE());
			// BankHost answers 00 only when field 2, if sent, passes the Luhn check, so this card
			// number must keep its check digit; the auth code is the last six digits of the
			// twelve-digit RRN.
			assertTrue(row[0], tb.getRRN().matches("\\d{12}"));
			assertEquals(row[0], 6, tb.getAUTHCODE().length());
			assertTrue(row[0], tb.getTIME().matches("\\d{6}"));
			assertTrue(row[0], tb.getDATE().matches("\\d{4}"));
		}
	}

	@Test
	public void theExamplePrintsSuccess() {
		System.setProperty("cms.ip", "127.0.0.1");
		String out = captureOut(() -> epic.cms.test.Test.main(new String[0]));
		assertTrue(out, out.contains("Successfully done...."));
	}

	@Test
	public void debugPrintsRequestAndResponseAsElementsAndHex() throws Exception {
		APIConfig.initAPI("127.0.0.1", "878", 6000, 5000, true);
		String out = captureOut(() -> {
			try {
				APIConfig.call(bean(TxnTypeCode.TXN_SALE));
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so the failure is wrapped to still
				// fail the test.
				throw new RuntimeException(e);
			}
		});
		assertTrue(out, out.contains("Element [0]  0100"));
		assertTrue(out, out.contains("Element [0]  0110"));
		// 60 0878 0000 is the request TPDU before MTI 0100; the reply has the two address halves
		// swapped before 0110.
		assertTrue(out, out.contains("60087800000100"));
		assertTrue(out, out.contains("60000008780110"));
	}

	@Test(expected = Exception.class)
	public void callThrowsWhenNoHostListens() throws Exception {
		int port;
		// Port 0 lets the OS pick a free port, and closing the socket before use leaves nothing
		// listening there.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		APIConfig.initAPI("127.0.0.1", "878", port, 2000, false);
		APIConfig.call(bean(TxnTypeCode.TXN_SALE));
	}
}
