/*
 * Refreshes a Spring context with a BaseApiScannerConfigurer subclass: only the scanned API types
 * become beans, named after their classes; an empty basePackages fails the refresh.
 */
package org.eu.vooo.commons.api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.stereotype.Component;

public class BaseApiScannerConfigurerTest {

	public interface EchoApi {
		String echo(String text);
	}

	public static class EchoService implements EchoApi {
		public String echo(String text) {
			return text;
		}
	}

	@Component
	public static class NotAnApi {
	}

	public static class EchoScannerConfigurer extends BaseApiScannerConfigurer {
		@Override
		protected BaseApiScanner getApiScanner(BeanDefinitionRegistry registry) {
			return new BaseApiScanner(registry) {
				@Override
				public void registerFilters() {
					addIncludeFilter(new AssignableTypeFilter(EchoApi.class));
				}
			};
		}
	}

	private static GenericApplicationContext refreshScanning(String... basePackages) {
		GenericApplicationContext context = new GenericApplicationContext();
		// A supplier builds the configurer so its packages are set before refresh runs it; an
		// empty varargs call yields an empty list for the failure case.
		context.registerBean(EchoScannerConfigurer.class, () -> {
			EchoScannerConfigurer configurer = new EchoScannerConfigurer();
			configurer.setBasePackages(Arrays.asList(basePackages));
			return configurer;
		});
		context.refresh();
		return context;
	}

	@Test
	public void scanRegistersApiBeansUnderClassNames() {
		// This scans the test's own package, which holds EchoApi, EchoService and NotAnApi. Spring
		// skips the interface as a candidate, leaving EchoService.
		GenericApplicationContext context = refreshScanning(getClass().getPackage().getName());
		// The bean name is the binary class name from getName, nested-class dollar sign included,
		// which is what the definition's class name returns.
		assertEquals("hi", ((EchoApi) context.getBean(EchoService.class.getName())).echo("hi"));
		assertFalse(context.containsBean(NotAnApi.class.getName()));
		context.close();

		// The configurer's failure reaches the caller wrapped in a BeanCreationException;
		// getMostSpecificCause unwraps it to the innermost message.
		BeanCreationException e = assertThrows(BeanCreationException.class, () -> refreshScanning());
		assertEquals("basePackages is required.", e.getMostSpecificCause().getMessage());
	}

}
