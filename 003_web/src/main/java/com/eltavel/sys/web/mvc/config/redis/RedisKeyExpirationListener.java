/*
 * Subscribes to Redis expired-key notifications through the shared listener container. Its handler
 * has an empty body, so each expiry event is received and dropped.
 */
package com.eltavel.sys.web.mvc.config.redis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.listener.KeyExpirationEventMessageListener;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.stereotype.Component;

/**
 * @Description: 基于 keyspace notifications 实现的过期事件监听器
 */
@Component
public class RedisKeyExpirationListener extends KeyExpirationEventMessageListener {

    private static final Logger log = LoggerFactory.getLogger(RedisKeyExpirationListener.class);
    private static final Logger logger = LoggerFactory.getLogger(RedisKeyExpirationListener.class);

    /**
     * The parent class subscribes this listener to expired-key events on the given container.
     */
    public RedisKeyExpirationListener(RedisMessageListenerContainer listenerContainer) {
        super(listenerContainer);
    }

    /**
     * Overriding onMessage with an empty body bypasses the parent's handling, so no expiry event
     * is passed on.
     */
    @Override
    public void onMessage(Message message, byte[] pattern) {
        // 暂不处理过期事件
    }

}
