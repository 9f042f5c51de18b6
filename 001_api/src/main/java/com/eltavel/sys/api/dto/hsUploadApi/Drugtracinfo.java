/*
 * Holds one drug traceability code string, nested inside inventory requests; Lombok generates its
 * accessors and both constructors.
 */
package com.eltavel.sys.api.dto.hsUploadApi;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class Drugtracinfo {
       @ApiModelProperty("药品追溯码")
    private String drug_trac_codg;
    }
