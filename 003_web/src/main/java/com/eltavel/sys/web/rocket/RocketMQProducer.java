/*
 * Sends string messages to RocketMQ through RocketMQTemplate in one-way, synchronous,
 * asynchronous, ordered, delayed and transactional forms. Every public send method follows the
 * same three steps. When isolation is enabled it rewrites the topic to topic + "_" +
 * environmentName. Then idempotence wraps the payload with the key in the KEYS header. Finally the
 * template is called with the destination "topic:tag". The two properties match those
 * EnvironmentIsolationConfig uses to suffix listener topics, so producer and listener names line
 * up when both read the same configuration.
 */
package com.eltavel.sys.web.rocket;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.apache.rocketmq.spring.support.RocketMQHeaders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Component;

@Component
public class RocketMQProducer {

    private static final Logger logger = LoggerFactory.getLogger(RocketMQProducer.class);
    /**
     * Used as the tag only by the three-argument syncSend and by transactionSend; every other
     * method has a tag parameter that shadows this constant.
     */
    private static final String tag = "TAG1";

    @Autowired
    private RocketMQTemplate rocketMQTemplate;

    /**
     * Appended after an underscore to each outgoing topic while enabledIsolation is true.
     */
    @Value("${rocketmq.environment.name}")
    private String environmentName;
    /**
     * Defaults to true when unset, so topics are suffixed unless the property is set to false.
     */
    @Value("${rocketmq.environment.enabledIsolation:true}")
    private boolean enabledIsolation;

    @PostConstruct
    public void init() {
        logger.info("---RocketMq初始化---");
    }

    /**
     * 构建消息，并将 key 写入消息的 KEYS 头
     *
     * @param message 消息体
     * @param key     消息key
     * @return 消息
     */
    private Message<String> idempotence(String message, String key) {
        // Every send method builds its message here: the payload is the plain string and the key
        // goes into the KEYS header.
        Message<String> msg = MessageBuilder.withPayload(message)
                .setHeader(RocketMQHeaders.KEYS, key)
                .build();
        return msg;
    }

    /**
     * 简单：仅发送消息
     *
     * @param topic   主题
     * @param message 消息体
     */
    public void convertAndSend(String topic, String tag, String message, String key) {
        // Worked example: topic "order", environment "dev" and tag "pay" give the destination
        // "order_dev:pay"; with isolation off it is "order:pay".
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---简单【生产者 环境切换】---" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // RocketMQTemplate takes the text after the colon in the destination as the message tag.
        rocketMQTemplate.convertAndSend(topic + ":" + tag, msg);
    }

    /**
     * 单向消息
     *
     * @param topic   主题
     * @param message 消息体
     */
    public void sendOneWay(String topic, String tag, String message, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---单向消息【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // One-way sending waits for no broker reply and returns no result.
        rocketMQTemplate.sendOneWay(topic + ":" + tag, msg);
    }

    /**
     * 同步消息
     *
     * @param topic   主题
     * @param message 消息体
     */
    public void syncSend(String topic, String message, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---同步【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // Blocks until the send result comes back and only logs its status. The tag is the TAG1
        // constant because this overload has no tag parameter.
        SendResult sendResult = rocketMQTemplate.syncSend(topic + ":" + tag, msg);
        logger.info("---发送同步消息是否===---\n" + sendResult.getSendStatus());
    }

    // 发送异步消息
    public void asyncSend(String topic, String tag, String message, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---异步【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // Returns once the send is handed off; the anonymous callback later logs either the send
        // status or the exception message.
        rocketMQTemplate.asyncSend(topic+":"+tag, msg, new SendCallback() {
            @Override
            public void onSuccess(SendResult sendResult) {
                logger.info("【sendMsg发送成功】sendResult={}", sendResult.getSendStatus());
            }

            @Override
            public void onException(Throwable throwable) {
                logger.error("【sendMsg发送异常】sendResult={}", throwable.getMessage());
            }
        });
        // Logged right after asyncSend returns, which can be before either callback has run.
        logger.info("异步消息已发送完成");
    }

    /**
     * 异步发送： 带异步回调
     *
     * @param topic        主题
     * @param message      消息体
     * @param sendCallback 回调
     */
    public void asyncSendCallback(String topic, String tag, String message, SendCallback sendCallback, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---异步回调【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // The caller's callback receives the result or the error; nothing is logged here on
        // completion.
        rocketMQTemplate.asyncSend(topic + ":" + tag, msg, sendCallback);
    }

    /**
     * 异步发送：带异步回调和超时时间
     *
     * @param topic        主题
     * @param message      消息体
     * @param sendCallback 回调
     * @param timeout      超时时间
     */
    public void asyncSendCallbackTimeout(String topic, String tag, String message, SendCallback sendCallback, long timeout, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---异步回调超时【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // timeout is passed to the template as the send timeout in milliseconds.
        rocketMQTemplate.asyncSend(topic + ":" + tag, msg, sendCallback, timeout);
    }

    /**
     * 异步发送: 带异步回调、超时时间、延迟级别
     *
     * @param topic        主题
     * @param message      消息体
     * @param sendCallback 回调
     * @param timeout      超时时间
     * @param delayLevel   消息延迟级别，0表示不延迟
     */
    public void asyncSendCallbackTimeoutLevel(String topic, String tag, String message, SendCallback sendCallback, long timeout,
                                              int delayLevel, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---异步延迟【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // Both timeout and delayLevel go to the template unchanged.
        rocketMQTemplate.asyncSend(topic + ":" + tag, msg, sendCallback, timeout, delayLevel);
    }

    /**
     * 同步发送顺序消息, key 相同的消息保持顺序
     *
     * @param topic   主题
     * @param message 消息体
     * @param key     参与hash的key
     */
    public void syncSendOrderly(String topic, String tag, String message, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---同步顺序【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        logger.info("发送顺序消息，topic:" + topic + ",hashKey:" + key);
        // key serves twice: as the KEYS header and as the hash key that picks the queue. Messages
        // with equal keys therefore go to one queue and keep their order.
        rocketMQTemplate.syncSendOrderly(topic + ":" + tag, msg, key);
    }

    /**
     * 异步发送顺序消息, key 相同的消息保持顺序
     *
     * @param topic        主题
     * @param message      消息体
     * @param key          参与hash的key
     * @param sendCallback 发送结果回调
     */
    public void syncSendOrderlyKeyCallback(String topic, String tag, String message, String key, SendCallback sendCallback) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---同步顺序回调【生产者 环境切换】" + topic);
        }
        Message<String> msg = idempotence(message, key);
        logger.info("发送顺序消息，topic:" + topic + ",key:" + sendCallback);
        // Uses the template's asynchronous ordered send, so the method returns before the broker
        // answers and the result arrives only through sendCallback.
        rocketMQTemplate.asyncSendOrderly(topic + ":" + tag, msg, key, sendCallback);
    }

    /**
     * 同步发送延迟消息，发送超时时长为3秒
     *
     * @param topic      主题
     * @param message    消息体
     * @param delayLevel 消息延迟级别，0表示不延迟
     */
    public void syncSendDelay(String topic,String tag,String message,Integer delayLevel,String key){
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---同步延迟【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        logger.info("发送顺序消息，topic:" + topic + ",delayLevel:" + delayLevel);
        // Synchronous send with a fixed 3000 ms timeout. delayLevel is unboxed to int, so a null
        // value throws NullPointerException.
        rocketMQTemplate.syncSend(topic + ":" + tag, msg,3000,delayLevel);
    }
    /**
     * 带TAG发送, 发送后不管结果
     *
     * @param topic 主题
     * @param message 消息体
     */
    public void syncSend(String topic,String tag,String message,String key){
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---带TAG消息【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // Goes through convertAndSend, like the first send method, so no SendResult is returned or
        // logged.
        rocketMQTemplate.convertAndSend(topic+":"+tag,msg);
    }


    // 发送事务消息
    public void transactionSend(String topic, String message, String key) {
        if (this.enabledIsolation) {
            topic = String.join("_", topic, environmentName);
            logger.info("---同步顺序息【生产者 环境切换】---{topic}" + topic);
        }
        Message<String> msg = idempotence(message, key);
        // Sends to topic:TAG1 as a transactional message. key is the extra argument
        // RocketMQTemplate hands to the local transaction listener's execute call.
        rocketMQTemplate.sendMessageInTransaction(topic+":"+tag, msg, key);
    }

    @PreDestroy
    public void destroy() {
        logger.info("---RocketMq助手注销---");
    }
}
