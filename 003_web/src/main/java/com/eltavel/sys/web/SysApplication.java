package com.eltavel.sys.web;

import java.util.TimeZone;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * The scan starts at com.eltavel.sys rather than this class's package, so components under
 * com.eltavel.sys.api and com.eltavel.sys.data are picked up too.
 */
@SpringBootApplication(scanBasePackages = "com.eltavel.sys")
@MapperScan("com.eltavel.sys.data.repository")
@EnableFeignClients(basePackages = {"com.eltavel.sys.web.fegin", "com.eltavel.sys.api.interfaces"})
@EnableScheduling
@EnableAsync
public class SysApplication {

    public static void main(String[] args) {
        // The code reads and writes dates in GMT+8 (its @JsonFormat entities, DateUtils); the JVM runs in that zone too.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        SpringApplication.run(SysApplication.class, args);
    }
}
