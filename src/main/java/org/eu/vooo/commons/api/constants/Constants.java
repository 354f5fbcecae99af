/*
 * Property keys for API settings: client and server keys sit under the shared prefix, as in
 * org.eu.vooo.api.clients, with url and basePackages as leaf names.
 */
package org.eu.vooo.commons.api.constants;

public class Constants {

	public static final String API_PROPERTIES_PREFIX = "org.eu.vooo.api";
	public static final String API_CLIENT_PROPERTIES = API_PROPERTIES_PREFIX + ".clients";
	public static final String API_SERVER_PROPERTIES = API_PROPERTIES_PREFIX + ".server";
	public static final String URL_PROPERTY_NAME = "url";
	public static final String BASE_PACKAGES_PROPERTY_NAME = "basePackages";

}
