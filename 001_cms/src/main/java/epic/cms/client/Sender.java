/*
 * Carries one transaction from a TxnBean to the host and back. send picks the message class that
 * matches the bean's transaction type, and that class builds the request bytes. sendAndRec
 * exchanges those bytes over a new TCP connection, and the same message class then parses the
 * reply into the bean. Host address, port and timeout come from APIConfig. Each exchange opens and
 * closes its own socket, so no connection state is kept between transactions.
 */
package epic.cms.client;

import epic.cms.message.Adjustment;
import epic.cms.message.BatchUpload;
import epic.cms.message.CashAdvance;
import epic.cms.message.EasyPaymentReverse;
import epic.cms.message.ForceSettlement;
import epic.cms.message.Payment;
import epic.cms.message.PaymentReverse;
import epic.cms.message.Sale;
import epic.cms.message.Settlement;
import epic.cms.util.APIConfig;
import epic.cms.util.TxnBean;
import epic.cms.util.TxnTypeCode;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;

public class Sender {
    /**
     * A method that sends the request to the Server.
     * It identifies the Transaction Type and executes the desired transaction.
     * First it constructs an ISO request message and then sends it to the Server.
     * It receives and processes the Server response to update the Transaction Bean with the Results.  
     * @param tb
     * @throws Exception
     */

	protected static void send(TxnBean tb) throws Exception {
		if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_SALE)) {
			byte[] respone = sendAndRec(Sale.getRequest(tb));
			// Only the sale branch checks for a missing reply; sendAndRec returns null when the
			// stream ends before any length byte arrives.
			if (respone != null)
				Sale.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_VOID)) {
			byte[] respone = sendAndRec(epic.cms.message.Void.getRequest(tb));
			epic.cms.message.Void.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_SETL)) {
			byte[] respone = sendAndRec(Settlement.getRequest(tb));
			Settlement.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_CASH)) {
			byte[] respone = sendAndRec(CashAdvance.getRequest(tb));
			CashAdvance.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_FSTL)) {
			byte[] respone = sendAndRec(ForceSettlement.getRequest(tb));
			ForceSettlement.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_BTUP)) {
			byte[] respone = sendAndRec(BatchUpload.getRequest(tb));
			BatchUpload.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_PAYMENT)) {
			byte[] respone = sendAndRec(Payment.getRequest(tb));
			Payment.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_ADJUSTMENT)) {
			byte[] respone = sendAndRec(Adjustment.getRequest(tb));
			Adjustment.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_EASYPAYMENT)) {
			byte[] respone = sendAndRec(EasyPaymentReverse.getRequest(tb));
			EasyPaymentReverse.getResponse(tb, respone);
		}

		else if (tb.getTXNTYPE().equals(TxnTypeCode.TXN_PAYMENTREVERSE)) {
			byte[] respone = sendAndRec(PaymentReverse.getRequest(tb));
			PaymentReverse.getResponse(tb, respone);
		}
	}

	private static byte[] sendAndRec(byte[] reqest) throws Exception {

		DataOutputStream os = null;
		DataInputStream is = null;
		Socket bankSocket = null;

		try {
			InetAddress addr = InetAddress.getByName(APIConfig.IP);
			SocketAddress sockaddr = new InetSocketAddress(addr, APIConfig.PORT);
			bankSocket = new Socket();
			// The same TIMEOUT bounds the connect and every later blocking read, so a host that
			// stops answering raises a timeout exception instead of blocking forever.
			bankSocket.connect(sockaddr, APIConfig.TIMEOUT);
			bankSocket.setSoTimeout(APIConfig.TIMEOUT);
			os = new DataOutputStream(bankSocket.getOutputStream());
			is = new DataInputStream(bankSocket.getInputStream());
			// The request goes out exactly as the message class returned it, so any framing the
			// host expects must already be in those bytes.
			os.write(reqest);
			os.flush();
			byte[] response = new byte[300];
			// read may deliver only one of the two length bytes, so readFully completes the pair;
			// a result of -1 means end of stream and falls through to the null return.
			int n = is.read(response, 0, 2);
			if (n > 0) {
				// the 2-byte length in front tells how many bytes follow
				is.readFully(response, n, 2 - n);
				// The prefix is an unsigned big-endian count of the bytes after it; for 0x01 0x2C
				// the body is 300 bytes and n becomes 302, the whole message including the prefix.
				n = 2 + ((response[0] & 0xFF) << 8 | response[1] & 0xFF);
				// copyOf resizes the 300-byte starting buffer to exactly n bytes, shrinking or
				// growing it while keeping the two prefix bytes at the front.
				response = Arrays.copyOf(response, n);
				is.readFully(response, 2, n - 2);
				return response;
			}

		} catch (Exception e) {
			throw e;
		} finally {
			// The streams are closed before the socket, and this runs on success, on an exception
			// and on the null return alike.
			if (os != null)
				os.close();
			if (is != null)
				is.close();
			if (bankSocket != null)
				bankSocket.close();
		}
		
		return null;

	}

}
