/*
 * Holds the current thread's tenant map: entries a caller puts here are read by ApiProxy at call
 * time and sent as HTTP headers.
 */
package org.eu.vooo.commons.lang.context;

import java.util.concurrent.ConcurrentHashMap;

public class TenantContext {

	private static final ThreadLocal<ConcurrentHashMap<String, String>> TENANT = ThreadLocal.withInitial(ConcurrentHashMap::new);

	public static ConcurrentHashMap<String, String> getTenant() {
		return TENANT.get();
	}

}
