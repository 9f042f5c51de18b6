/*
 * Formats the statements p6spy intercepts by logging them through SLF4J at info level: the
 * execution timestamp, the complete SQL and the elapsed milliseconds, each on its own log line.
 */
package com.eltavel.sys.web.configure;

import com.p6spy.engine.spy.appender.MessageFormattingStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * sql打印日志
 */
public class SpySqlFormatConfigure implements MessageFormattingStrategy {

    private final static Logger log = LoggerFactory.getLogger(SpySqlFormatConfigure.class);
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public String formatMessage(final int connectionId, final String now, final long elapsed, final String category, final String prepared,
                                final String sql, final String url) {
        // The now argument arrives as epoch milliseconds in text form; a non-numeric value makes
        // parseLong throw.
        String date = dateFormat.format(new Date(Long.parseLong(now)));
        if (log.isInfoEnabled()) {
            log.info("执行时间： {}",date);
            log.info("完整sql： {}",sql);
            log.info("耗时：{} 毫秒", elapsed);
        }
        // Returns an empty string because the details have already been logged above.
        return "";

    }
}
