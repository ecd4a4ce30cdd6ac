/*
 * Checks that the framing helpers round-trip a message and that the date and time helpers return
 * digit strings of fixed length.
 */
package epic.cms.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.jpos.iso.ISOUtil;
import org.junit.Test;

public class TxnHelpTest {

	@Test
	public void setHeaderPutsLengthAndTpduInFrontAndRemoveHeaderTakesThemOff() throws Exception {
		APIConfig.initAPI("127.0.0.1", "878", 6000, 5000, false);
		byte[] message = ISOUtil.hex2byte("0100A1B2C3");
		byte[] framed = TxnHelp.setHeader(message);
		// 000A is 10: five TPDU bytes plus the five message bytes, so the length counts the TPDU
		// but not itself.
		assertArrayEquals(ISOUtil.hex2byte("000A" + "6008780000" + "0100A1B2C3"), framed);
		assertArrayEquals(message, TxnHelp.removeHeader(framed));
	}

	@Test
	public void dateAndTimeHaveTheirDigits() {
		assertTrue(TxnHelp.getDateTime().matches("\\d{10}"));
		assertTrue(TxnHelp.getDate().matches("\\d{4}"));
		assertTrue(TxnHelp.getTime().matches("\\d{6}"));
	}
}
