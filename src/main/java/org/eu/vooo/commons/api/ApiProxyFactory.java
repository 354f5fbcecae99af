/*
 * Hessian proxy factory whose proxies call through ApiProxy, so every remote call carries the
 * current tenant entries as HTTP headers.
 */
package org.eu.vooo.commons.api;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.HessianRemoteObject;

import java.lang.reflect.Proxy;
import java.net.URL;

public class ApiProxyFactory extends HessianProxyFactory {

	@Override
	public Object create(Class<?> api, URL url, ClassLoader loader) {
		return Proxy.newProxyInstance(loader, new Class<?>[] { api, HessianRemoteObject.class }, new ApiProxy(url, this, api));
	}

}
