/*
 * Binds settings under the projprops prefix to a Spring bean: a JWT secret, and a
 * verification-code switch that defaults to true.
 */
package com.eltavel.sys.web.mvc.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "projprops")
@Data
public class ProjProperties {

    private String jwtSecret;
    private Boolean vercodeEnabled = true;

}
