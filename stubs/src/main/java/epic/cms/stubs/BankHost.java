/*
 * A stand-in for the bank's ISO 8583 host, which cannot be had here; not the bank's software.
 * It listens on a port, reads each request in the API's framing (2-byte length, 5-byte TPDU)
 * and answers it from the request.
 */
package epic.cms.stubs;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.jpos.core.DefaultLUHNCalculator;
import org.jpos.core.SimpleConfiguration;
import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOServer;
import org.jpos.iso.ISOSource;
import org.jpos.iso.ISOUtil;
import org.jpos.iso.channel.NACChannel;
import org.jpos.iso.packager.ISO87BPackager;

public class BankHost {

	private static final AtomicLong RRN = new AtomicLong();

	/**
	 * @param port = port to listen on
	 * @return the server, once it listens; shutdown() stops it
	 */
	public static ISOServer start(int port) throws Exception {
		NACChannel channel = new NACChannel(new ISO87BPackager(), new byte[5]);
		CountDownLatch listening = new CountDownLatch(1);
		ISOServer server = new ISOServer(port, channel, null) {
			@Override
			public ServerSocket createServerSocket(int port) throws IOException {
				ServerSocket socket = super.createServerSocket(port);
				listening.countDown();
				return socket;
			}
		};
		server.setConfiguration(new SimpleConfiguration());
		server.addISORequestListener(BankHost::answer);
		new Thread(server).start();
		listening.await(10, TimeUnit.SECONDS);
		return server;
	}

	private static boolean answer(ISOSource source, ISOMsg request) {
		try {
			ISOMsg response = (ISOMsg) request.clone();
			response.setResponseMTI();
			Date now = new Date();
			response.set(12, ISODate.getTime(now));
			response.set(13, ISODate.getDate(now));
			String rrn = ISOUtil.zeropad(RRN.incrementAndGet(), 12);
			response.set(37, rrn);
			boolean approved = !request.hasField(2)
					|| new DefaultLUHNCalculator().verify(request.getString(2));
			response.set(39, approved ? "00" : "14");
			if (approved) {
				response.set(38, rrn.substring(6));
			}
			source.send(response);
			System.out.println(request.getMTI() + " " + request.getString(3) + " " + response.getString(39));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}
}
