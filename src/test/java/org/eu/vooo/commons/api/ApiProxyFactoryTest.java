/*
 * Calls a Hessian service on 127.0.0.1 through ApiProxyFactory: the answer and the tenant headers.
 */
package org.eu.vooo.commons.api;

import static org.junit.jupiter.api.Assertions.*;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.eu.vooo.commons.lang.context.TenantContext;
import org.junit.jupiter.api.Test;

public class ApiProxyFactoryTest {

	public interface Greeter {
		String greet(String name);
	}

	@Test
	public void callSendsTenantEntriesAsHeaders() throws Exception {
		// The handler runs on the server's own thread, so the header it sees is handed back
		// through an AtomicReference; the value stays null while no tenant-id header arrives.
		AtomicReference<String> header = new AtomicReference<>();
		HessianSkeleton skeleton = new HessianSkeleton((Greeter) name -> "hello " + name, Greeter.class);
		// Port 0 lets the OS pick a free port, which is read back from getAddress() when the proxy
		// URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			header.set(exchange.getRequestHeaders().getFirst("tenant-id"));
			// A length of 0 selects a chunked body of unknown size, so the skeleton can stream its
			// reply after the headers are sent.
			exchange.sendResponseHeaders(200, 0);
			try {
				skeleton.invoke(exchange.getRequestBody(), exchange.getResponseBody());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			exchange.close();
		});
		server.start();
		try {
			Greeter greeter = (Greeter) new ApiProxyFactory().create(Greeter.class, "http://127.0.0.1:" + server.getAddress().getPort());
			assertEquals("hello a", greeter.greet("a"));
			// The first call runs with an empty tenant map, so no tenant-id header is sent and the
			// handler stores null.
			assertNull(header.get());
			TenantContext.getTenant().put("tenant-id", "t1");
			assertEquals("hello b", greeter.greet("b"));
			assertEquals("t1", header.get());
		} finally {
			// The tenant map is per thread, so it is cleared here to keep "t1" from leaking into
			// later tests on the same thread.
			TenantContext.getTenant().clear();
			server.stop(0);
		}
	}

}
