/*
 * Carries the parameters of a stock in/out request. These are one id or several ids, the movement
 * type and name, search text, tenant, warehouse, creator and query method. It also holds fastjson
 * objects for a drug trace code and a list of JSON records.
 */
package com.eltavel.sys.api.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 基础维出入库记录
 *
 */
@Data
public class SysEasyEntity implements Serializable {
    /**
     * A fixed serial version keeps serialized forms readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	private String id;
	/**
	 * 多个id
	 */
	private String[] ids;
	/**
	 * 出入库类型
	 */
	private String inOutType;
	/**
	 * 基础入库名称，基础出仓名称
	 */
	private String inOutName;
	/**
	 * 查询条件
	 */
	private String search;
	/**
	 * 租户id
	 */
	private Integer tenantId;
	/**
	 * 仓库
	 */
	private String warehouse;
	/**
	 * 药品追溯码
	 */
	private JSONObject drugTracCodg;
	/**
	 * 创建人id
	 */
	private String createId;
	/**
	 * 创建人姓名
	 */
	private String createName;
	/**
	 * JSON数据列表
	 */
	private List<JSONObject> jsonList;
	/**
	 * 查询方式
	 */
	private String methodType;
}
