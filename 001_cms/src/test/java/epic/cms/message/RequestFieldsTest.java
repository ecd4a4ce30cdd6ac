/*
 * Builds request bytes with the message classes, strips the framing and unpacks them as ISO 8583
 * to check single fields, so no host or socket is needed. Each test takes a fresh bean from the
 * shared helper, which also sets the API configuration that the builders read.
 */
package epic.cms.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOUtil;
import org.jpos.iso.packager.ISO87BPackager;
import org.junit.Test;

import epic.cms.util.APIConfig;
import epic.cms.util.TxnBean;
import epic.cms.util.TxnHelp;

public class RequestFieldsTest {

	private static ISOMsg unpack(byte[] request) throws Exception {
		ISOMsg m = new ISOMsg();
		m.setPackager(new ISO87BPackager());
		// The builders return framed bytes, so the length and TPDU must come off before
		// ISO87BPackager can parse the MTI and bitmap.
		m.unpack(TxnHelp.removeHeader(request));
		return m;
	}

	private static TxnBean bean() throws Exception {
		APIConfig.initAPI("127.0.0.1", "878", 6000, 5000, false);
		TxnBean tb = new TxnBean();
		tb.setTRACENO("000001");
		tb.setBATCHNO("000007");
		tb.setSETDATE("1210");
		tb.setF60("000003");
		return tb;
	}

	@Test
	public void settlementsCarryBatchNumberAndPaddedSettlementDate() throws Exception {
		ISOMsg settlement = unpack(Settlement.getRequest(bean()));
		assertEquals("000007", settlement.getString(60));
		// Field 63 holds the settlement date 1210 followed by zeros up to 90 characters.
		assertEquals(ISOUtil.zeropadRight("1210", 90), settlement.getString(63));
		assertEquals("878", settlement.getString(24));

		ISOMsg force = unpack(ForceSettlement.getRequest(bean()));
		assertEquals("000007", force.getString(61));
		assertEquals(ISOUtil.zeropadRight("1210", 90), force.getString(63));
	}

	@Test
	public void voidAndBatchUploadCarrySaleTimeAndDateOnlyWhenSet() throws Exception {
		TxnBean tb = bean();
		// With TIME unset, field 12 is left out instead of being sent empty.
		assertFalse(unpack(Void.getRequest(tb)).hasField(12));
		tb.setTIME("101010");
		tb.setDATE("1209");
		ISOMsg voidRequest = unpack(Void.getRequest(tb));
		assertEquals("101010", voidRequest.getString(12));
		assertEquals("1209", voidRequest.getString(13));

		ISOMsg upload = unpack(BatchUpload.getRequest(tb));
		assertEquals("000003", upload.getString(60));
		assertEquals("101010", upload.getString(12));
		assertEquals("1209", upload.getString(13));
	}
}
