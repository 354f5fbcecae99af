/*
 * Class path scanner for API types: Spring's default filters are off, so only the types that a
 * subclass's registerFilters admits are registered; doScan is opened to BaseApiScannerConfigurer.
 */
package org.eu.vooo.commons.api;

import java.util.Set;

import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;

abstract public class BaseApiScanner extends ClassPathBeanDefinitionScanner {

	public BaseApiScanner(BeanDefinitionRegistry registry) {
		super(registry, false);
	}

	abstract public void registerFilters();

	@Override
	public Set<BeanDefinitionHolder> doScan(String... basePackages) {
		return super.doScan(basePackages);
	}

}
