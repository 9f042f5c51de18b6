/*
 * Adds no fields to the doctor entity; Lombok equality and hashing still cover the inherited
 * fields because callSuper is true.
 */
package com.eltavel.sys.api.vo;

import com.eltavel.sys.api.model.SysDoctorEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 医生详情（按id、按科室查询的结果）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDoctorIdVo extends SysDoctorEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
