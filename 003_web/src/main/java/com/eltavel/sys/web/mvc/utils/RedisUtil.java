/*
 * Offers get, set-with-expiry and multi-key delete over the shared RedisTemplate, so values go
 * through its JDK serialization. Only set catches Redis errors and turns them into false; get and
 * del let them propagate.
 */
package com.eltavel.sys.web.mvc.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 读写（基于 RedisTemplate）
 */
@Component
public class RedisUtil {

    private static final Logger log = LoggerFactory.getLogger(RedisUtil.class);

    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * 取值；key 为 null 或不存在时返回 null
     */
    public Object get(String key) {
        return key == null ? null : redisTemplate.opsForValue().get(key);
    }

    /**
     * 存值并设置过期时间（秒）；time 不大于 0 时不过期。成功返回 true，Redis 出错时记日志并返回 false
     */
    public boolean set(String key, Object value, long time) {
        try {
            // For example, time 60 expires the key after one minute. A time of 0 or less stores
            // the value with no expiry, which also clears any TTL the key already had.
            if (time > 0) {
                redisTemplate.opsForValue().set(key, value, time, TimeUnit.SECONDS);
            } else {
                redisTemplate.opsForValue().set(key, value);
            }
            return true;
        } catch (Exception e) {
            log.error("redis set 异常, key={}", key, e);
            return false;
        }
    }

    /**
     * 删除一个或多个 key；null 的 key 跳过
     */
    public void del(String... keys) {
        if (keys == null) {
            return;
        }
        // Nulls are filtered out so the batch delete gets only real keys; an array of only nulls
        // skips the Redis call.
        List<String> list = Arrays.stream(keys).filter(Objects::nonNull).collect(Collectors.toList());
        if (!list.isEmpty()) {
            redisTemplate.delete(list);
        }
    }
}
