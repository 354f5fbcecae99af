/*
 * Hessian client proxy that, on each remote call, sends the standard Hessian headers and then
 * copies every entry of the current tenant map from TenantContext into the request as an HTTP
 * header.
 */
package org.eu.vooo.commons.api;

import com.caucho.hessian.client.HessianConnection;
import com.caucho.hessian.client.HessianProxy;
import com.caucho.hessian.client.HessianProxyFactory;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eu.vooo.commons.lang.context.TenantContext;

public class ApiProxy extends HessianProxy {

	protected ApiProxy(URL url, HessianProxyFactory factory) {
		super(url, factory);
	}
	protected ApiProxy(URL url, HessianProxyFactory factory,Class<?> type) {
		super(url, factory,type);
	}

	@Override
	protected void addRequestHeaders(HessianConnection conn) {
		super.addRequestHeaders(conn);
		// Headers are added only for keys in the tenant map at call time, so an empty map adds
		// nothing.
		ConcurrentHashMap<String, String> tenantMap = TenantContext.getTenant();
		for(Map.Entry<String,String> entry:tenantMap.entrySet()){
			conn.addHeader(entry.getKey(), entry.getValue());
		}
	}
	
	

}
