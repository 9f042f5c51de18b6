/*
 * Renames RocketMQ listener containers per environment before Spring initializes them. As a
 * BeanPostProcessor it sees every bean. When isolation is on and an environment name has text, it
 * appends "_" plus that name to each container's topic and consumer group. It reads the same two
 * properties as RocketMQProducer, which adds the same suffix when sending.
 */
package com.eltavel.sys.web.rocket;

import org.apache.rocketmq.spring.support.DefaultRocketMQListenerContainer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StringUtils;

@Configuration
public class EnvironmentIsolationConfig implements BeanPostProcessor {

    private static Logger logger = LoggerFactory.getLogger(EnvironmentIsolationConfig.class);

    /**
     * Defaults to true when the property is missing.
     */
    @Value("${rocketmq.environment.enabledIsolation:true}")
    private boolean enabledIsolation;

    @Value("${rocketmq.environment.name}")
    private String environmentName;


    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        logger.info("============rocketMQ切换环境==============" + this.enabledIsolation + "------" + this.environmentName);

        if (bean instanceof DefaultRocketMQListenerContainer) {
            logger.info("============开始进入==============");
            DefaultRocketMQListenerContainer container = (DefaultRocketMQListenerContainer) bean;
            if (enabledIsolation && StringUtils.hasText(this.environmentName)) {
                // Example: topic "order" with name "dev" becomes "order_dev", and the consumer
                // group gets the same suffix.
                container.setTopic(String.join("_", container.getTopic(), environmentName));
                container.setConsumerGroup(String.join("_", container.getConsumerGroup(), environmentName));
            }
            return container;
        } else {
            logger.info("============跳出==============");
            return bean;
        }
    }

}
