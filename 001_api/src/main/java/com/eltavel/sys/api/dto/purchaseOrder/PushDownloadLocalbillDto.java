/*
 * Lombok @Data carrier of five strings: two from-side fields, two to-side fields and bill_code.
 */
package com.eltavel.sys.api.dto.purchaseOrder;

import lombok.Data;

@Data
public class PushDownloadLocalbillDto {
    private String fromrefentid;
    private String fromentname;
    private String torefentid;
    private String toentname;
    private String bill_code;
}
