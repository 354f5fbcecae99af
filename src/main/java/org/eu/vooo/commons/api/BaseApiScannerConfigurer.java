/*
 * Spring registry post-processor that has a scanner supplied by a subclass scan the configured
 * base packages and register the API bean definitions it finds. Spring first injects basePackages
 * and the application context. afterPropertiesSet then rejects a null or empty package list before
 * the registry callback runs the scan.
 */
package org.eu.vooo.commons.api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.Assert;

abstract public class BaseApiScannerConfigurer implements BeanDefinitionRegistryPostProcessor, InitializingBean, ApplicationContextAware {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	protected List<String> basePackages;
	protected ApplicationContext applicationContext;

	public void setBasePackages(List<String> basePackages) {
		this.basePackages = basePackages;
	}

	public void afterPropertiesSet() throws Exception {
		Assert.notEmpty(this.basePackages, "basePackages is required.");
	}

	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		// NOTHING
	}

	public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
		BaseApiScanner scanner = getApiScanner(registry);
		scanner.setResourceLoader(applicationContext);
		scanner.setBeanNameGenerator(new ApiBeanNameGenerator());
		// Filters are registered after the resource loader and the ApiBeanNameGenerator are set
		// and before doScan, so the scan uses them.
		scanner.registerFilters();
		scanner.doScan(this.basePackages.toArray(new String[basePackages.size()]));
	}

	/**
	 * The returned scanner is used at once, so it must not be null.
	 */
	abstract protected BaseApiScanner getApiScanner(BeanDefinitionRegistry registry);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
