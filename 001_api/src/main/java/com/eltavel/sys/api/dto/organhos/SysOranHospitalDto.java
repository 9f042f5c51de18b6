package com.eltavel.sys.api.dto.organhos;

import java.io.Serializable;

import lombok.Data;

/**
 * 机构所属医院-查询（调用方未读取任何字段）
 */
@Data
public class SysOranHospitalDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
