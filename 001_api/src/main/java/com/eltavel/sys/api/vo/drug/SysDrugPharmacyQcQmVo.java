/*
 * Serializable holder for one drug's opening and terminal amounts and in and out counts on a given
 * year, month and day, with tenant, creator, updater and warehouse.
 */
package com.eltavel.sys.api.vo.drug;

import lombok.Data;

import java.io.Serializable;

@Data
public class SysDrugPharmacyQcQmVo implements Serializable {

    private static final long serialVersionUID = 1L;

	private String id;
	private String drugId;
	private String drugName;
	private String drugYear;
	private String drugMonth;
	private String drugDay;
	private Integer drugOpening;
	private Integer drugTerminal;
	private Integer inNum;
	private Integer outNum;
	private Integer tenantId;
	private Integer createId;
	private Integer updateId;
	private String warehouse;
}
