/*
 * Refreshes a Spring context with a BaseApiScannerConfigurer subclass: the scanned API types become
 * beans named after their classes, and an empty basePackages list fails the refresh.
 */
package org.eu.vooo.commons.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.List;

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

	private static GenericApplicationContext contextScanning(List<String> basePackages) {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean(EchoScannerConfigurer.class, () -> {
			EchoScannerConfigurer configurer = new EchoScannerConfigurer();
			configurer.setBasePackages(basePackages);
			return configurer;
		});
		return context;
	}

	@Test
	public void scanRegistersApiBeansUnderClassNames() {
		try (GenericApplicationContext context = contextScanning(Collections.singletonList(getClass().getPackage().getName()))) {
			context.refresh();
			EchoApi api = (EchoApi) context.getBean(EchoService.class.getName());
			assertEquals("hi", api.echo("hi"));
			assertFalse(context.containsBean(NotAnApi.class.getName()));
		}

		GenericApplicationContext empty = contextScanning(Collections.emptyList());
		BeanCreationException e = assertThrows(BeanCreationException.class, empty::refresh);
		assertEquals("basePackages is required.", e.getMostSpecificCause().getMessage());
	}

}
