/*
 * Lombok @Data class that declares no fields, so instances carry no data.
 */
package com.eltavel.sys.api.vo.drug;

import lombok.Data;

@Data
public class SysDrugBatchVo
{
}
